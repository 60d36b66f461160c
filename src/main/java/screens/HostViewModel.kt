/*
 * The host's own account and status, for the profile menu's header and the "Back online" button.
 */
package screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.AppContainer
import app.network.apiCall
import app.screens.UserAvatarRow
import app.screens.capitalize
import com.valvofen.core.api.HostStatusUpdate
import kotlinx.coroutines.launch
import ui.collectState

class HostViewModel : ViewModel() {
    /** The host's status (ONLINE, OFFLINE, ...) as the server last answered it. */
    val status = mutableStateOf<String?>(null)

    /** Sets the host's status on the server. */
    fun setStatus(value: String) {
        viewModelScope.launch { status.value = apiCall { it.putHostStatus(HostStatusUpdate(value)) }.status }
    }
}

/** The profile menu's header: the host's picture, name and status, then [trailing]. */
object HostHeader {
    @Composable
    fun Content(vm: HostViewModel, trailing: @Composable () -> Unit) {
        val user by AppContainer.repository.user.collectState()
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
            Box(Modifier.weight(1f)) {
                UserAvatarRow(user?.avatarUrl, user?.displayName ?: "", 56f, vm.status.value?.let { capitalize(it) })
            }
            trailing()
        }
    }
}
