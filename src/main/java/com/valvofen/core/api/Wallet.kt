// Wire type: the sender's wallet snapshot sent with chat acks and refunds; nothing reads its fields.
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
class Wallet
