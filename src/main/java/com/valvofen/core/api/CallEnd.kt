// Wire type: the body of POST /calls/{call_id}/end.
package com.valvofen.core.api

import kotlinx.serialization.Serializable

/** `reason` is e.g. "hangup". */
@Serializable
data class CallEnd(val reason: String)
