/*
 * Holds a required reason, while until and notify default to null and may be absent when decoding.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable data class Suspend(
  val until: String? = null,
  val reason: String,
  val notify: Boolean? = null
)
