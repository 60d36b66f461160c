/*
 * Serializable home section holding a key, a title and its host cards.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class HomeSection(val key: String, val title: String, val hosts: List<HostCard>)
