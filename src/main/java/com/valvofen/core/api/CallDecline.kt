// Wire type: the body of POST /calls/{call_id}/decline.
package com.valvofen.core.api

import kotlinx.serialization.Serializable

/** Whether the host declines because it is busy (the only caller sends false). */
@Serializable
data class CallDecline(val busy: Boolean)
