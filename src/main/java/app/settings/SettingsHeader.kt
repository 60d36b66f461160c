/*
 * The profile page's header item (the host's picture, name and status, and an edit button that
 * opens "Photos & bio") and the statuses the host can set.
 */
package app.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import app.compose.draw
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.core.AppContainer
import app.screens.UserAvatarRow
import app.screens.capitalize
import androidx.navigation.NavController
import app.ui.RequestRunner
import ui.collectState

/** The statuses the host can set from the app. */
object StatusOptions {
    val all = listOf("ONLINE", "OFFLINE")
}

/**
 * The header item: avatar, name and the status in [status] (a status string, or null before it is
 * known); the edit button opens "photos" through [navigator]. [runner] is the page's request runner.
 */
class SettingsHeader(
    private val status: MutableState<Any?>,
    private val runner: RequestRunner,
    private val navigator: NavController,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = composer.draw {
        val user by AppContainer.repository.user.collectState()
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.weight(1f)) {
                UserAvatarRow(user?.avatarUrl, user?.displayName ?: "", 56f, (status.value as String?)?.let { capitalize(it) })
            }
            IconButton(onClick = { navigator.navigate("photos") }) { Icon(Icons.Filled.Edit, contentDescription = "Edit profile") }
        }
    }
}
