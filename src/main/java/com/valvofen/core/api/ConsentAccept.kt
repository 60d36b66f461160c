/*
 * Serializable document and version pair, carrying no acceptance time.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class ConsentAccept(val document: String, val version: String)
