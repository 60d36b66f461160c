/*
 * Sends one notifications-read request, built from a default NotificationRead, through the API.
 */
package app.chat

import com.valvofen.core.api.Api
import com.valvofen.core.api.NotificationRead

internal suspend fun NotificationReadMarker(api: Api) {
  api.postNotificationsRead(NotificationRead())
}
