/*
 * Section slots of the settings screens: the account section's rows, each opening its screen.
 */
package app.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.screens.ListRow

object SettingsParts {
    /** Privacy and data, signed-in devices, notifications and account deletion. */
    val sectionBody: @Composable (NavController) -> Unit = { navigator ->
        Column {
            ListRow(title = "Privacy & your data", onClick = { navigator.navigate("privacy") })
            ListRow(title = "Signed-in devices", onClick = { navigator.navigate("devices") })
            ListRow(title = "Notifications", onClick = { navigator.navigate("notification-settings") })
            ListRow(title = "Delete account", onClick = { navigator.navigate("delete-account") })
        }
    }
}
