// Wire type: a host as listed to users (favourites, host lists, home sections); nothing reads its fields.
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
class HostCard
