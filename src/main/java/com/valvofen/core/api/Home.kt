/*
 * Serializable home screen data: banners, host sections, and wallet-coin and unread-chat counts
 * under snake_case keys.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class Home(
    val banners: List<Banner>,
    val sections: List<HomeSection>,
    @kotlinx.serialization.SerialName("wallet_coins") val walletCoins: Long,
    @kotlinx.serialization.SerialName("unread_chats") val unreadChats: Long,
)
