/*
 * Body for the signed-in user's reply on a support ticket.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class TicketReply(val message: String)
