/*
 * Composable bodies without captures that the support and account holders (AccountComposables,
 * ModerationComposables, ProfileComposables) wrap once at class load.
 */
package app.chat

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.screens.AppComponents
import app.screens.LocalPalette

object SupportContentLambdas {
    /** The label of a dialog's confirming text button. */
    @JvmField val OK_BUTTON: @Composable RowScope.() -> Unit = { Text("OK") }

    /** The label of a clear action. */
    @JvmField val CLEAR_ITEM: @Composable () -> Unit = { AppComponents.Label("Clear") }

    /** The card leading to a conversation with support. */
    @JvmField val CONTACT_SUPPORT_CARD: @Composable () -> Unit = {
        Text("Contact support", style = MaterialTheme.typography.labelLarge)
    }

    /** The note shown in the middle of an empty support list. */
    @JvmField val CENTER_MESSAGE: @Composable () -> Unit = {
        AppComponents.Label("No tickets yet", color = LocalPalette.current.mutedText.value.toLong())
    }

    /** The help-articles card, as at the top of the support home. */
    @JvmField val FAQ_CARD: @Composable () -> Unit = {
        Column {
            Text("Browse help articles", style = MaterialTheme.typography.labelLarge)
            Text("Instant answers without waiting", style = MaterialTheme.typography.bodySmall, color = LocalPalette.current.mutedText)
        }
    }

    /** The heading over the ticket list. */
    @JvmField val TICKETS_HEADER: @Composable () -> Unit = { AppComponents.Label("Your tickets") }

    /** The label of a ticket row's open action. */
    @JvmField val TICKET_ITEM: @Composable () -> Unit = { AppComponents.Label("View ticket") }
}
