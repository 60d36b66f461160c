/*
 * The launcher's stand-in for what ComponentActivity.setContent provides on Android: the activity's
 * lifecycle and view-model owners, and a navigation-event dispatcher owner through which the
 * launcher's system back reaches BackHandler and NavHost.
 */
package launcher

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigationevent.NavigationEventDispatcherOwner
import androidx.navigationevent.compose.LocalNavigationEventDispatcherOwner

@Composable
fun Hosted(
    lifecycleOwner: LifecycleOwner,
    viewModelStoreOwner: ViewModelStoreOwner,
    backOwner: NavigationEventDispatcherOwner,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        LocalLifecycleOwner provides lifecycleOwner,
        LocalViewModelStoreOwner provides viewModelStoreOwner,
        LocalNavigationEventDispatcherOwner provides backOwner,
    ) { content() }
}
