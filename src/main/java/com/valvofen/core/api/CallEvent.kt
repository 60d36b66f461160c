// Wire type: one entry of a call's timeline (CallTimeline); nothing reads its fields.
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
class CallEvent
