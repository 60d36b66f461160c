// Wire type: the account's notification switches (tips and announcements, lock-screen message preview); calls and payouts stay on.
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Java reads the two switches as fields and copies through [copyWith]. */
@Serializable
data class NotificationPrefs(
    @JvmField @SerialName("announcements") val primaryEnabled: Boolean = true,
    @SerialName("calls") val callsEnabled: Boolean = true,
    @SerialName("payouts") val payoutsEnabled: Boolean = true,
    @JvmField @SerialName("lock_screen_preview") val secondaryEnabled: Boolean = true,
) {
    companion object {
        /**
         * A copy with the switches whose bit is clear in [mask] set to the given values: bit 0 is
         * [primaryEnabled], bit 3 [secondaryEnabled]; bits 1 and 2 always keep the old values.
         */
        @JvmStatic
        fun copyWith(prefs: NotificationPrefs, primaryEnabled: Boolean, secondaryEnabled: Boolean, mask: Int): NotificationPrefs =
            prefs.copy(
                primaryEnabled = if (mask and 1 != 0) prefs.primaryEnabled else primaryEnabled,
                secondaryEnabled = if (mask and 8 != 0) prefs.secondaryEnabled else secondaryEnabled,
            )
    }
}
