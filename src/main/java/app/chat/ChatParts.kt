/*
 * Section slots of the account screens in app.chat: the head of the account-deletion content.
 */
package app.chat

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.screens.ListRow

object ChatParts {
    /** Before deleting: a row that opens the withdrawal of the available earnings. */
    val deletionHeader: @Composable (NavController) -> Unit = { navigator ->
        ListRow(
            title = "Withdraw earnings",
            subtitle = "Move your available balance out before deleting",
            onClick = { navigator.navigate("withdraw") },
        )
    }
}
