// Wire type: the audience rules of a push campaign or segment; nothing reads its fields.
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
class AudienceFilter
