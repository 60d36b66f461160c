/*
 * Lays out the main app frame for the current route. A background Box holds a column with the
 * screen content, then either the tab bar or a navigation-bar spacer. A snackbar host floats over
 * the bottom. The route decides the insets: "call" and "reel/camera" draw without status-bar
 * padding and without the bottom spacer. Tab routes show the tab bar instead of the spacer.
 */
package app.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.screens.LocalPalette
import app.upload.BlockedState
import com.valvofen.host.MainActivity

internal class MainFrame(
    private val snackbarHostState: SnackbarHostState,
    private val route: String?,
    private val navController: NavHostController,
    private val activity: MainActivity,
    private val startupState: MutableState<BlockedState?>,
) {
    @Composable
    operator fun invoke() {
        val palette = LocalPalette.current
        // Only "call" counts here; "reel/camera" is checked separately at each use.
        val noBottomBar = route == "call"

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(palette.background),
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
            ) {
                // Full-screen routes skip the status bar inset.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .then(if (!noBottomBar && route != "reel/camera") Modifier.statusBarsPadding() else Modifier),
                ) {
                    // Reading `startupState.value` here makes a change to that state recompose the
                    // screen.
                    showNavHost(navController, activity, startupState.value)
                }
                // A null route matches no tab, so it gets the spacer and status-bar padding.
                if (tabs.map { it.route }.contains(route)) {
                    renderBottomBar(navController, route)
                } else if (!noBottomBar && route != "reel/camera") {
                    // Reserves the navigation-bar inset so content on other routes stays above the
                    // system bar.
                    Spacer(Modifier.navigationBarsPadding())
                }
            }
            // Declared after the column inside the Box, so it draws on top. The 90 dp bottom
            // padding lifts it above the bottom of the screen.
            SnackbarHost(
                snackbarHostState,
                modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 90.dp),
            )
        }
    }
}
