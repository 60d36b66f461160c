/*
 * Serializable subset of Segment's fields that leaves out the id and both timestamps.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
data class SegmentUpsert(val name: String, val app: String, val audience: AudienceFilter)
