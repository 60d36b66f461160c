/*
 * The reply to the block list request: every user the signed-in host has blocked.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class BlockList(val blocks: List<Block>)
