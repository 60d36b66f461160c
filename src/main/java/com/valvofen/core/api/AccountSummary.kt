// Wire type: the signed-in account as returned with AuthResult.
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class AccountSummary(val id: String)
