// Wire type: a reference to one uploaded KYC document (KycDetail); nothing reads its fields.
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
class KycDocumentRef
