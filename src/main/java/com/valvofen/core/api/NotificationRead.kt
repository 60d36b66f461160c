/*
 * Body for marking every notification read; it carries no fields and is sent as an empty object.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable
class NotificationRead
