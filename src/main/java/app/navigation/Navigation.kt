/*
 * Builds the app's top-level screen: an access check can replace everything with a maintenance or
 * suspended screen, and otherwise a scaffold shows a bottom bar and a navigation host built from
 * the same tab list. Deep links from the activity are parsed into route strings, navigated to,
 * then reported as consumed. Tab clicks and the home shortcut share navigation options, so each
 * tab keeps its saved back stack. The current route, read from the back stack, marks the selected
 * tab and keys the deep-link effect.
 */
@file:JvmName("NavigationKt")

package app.navigation

import access.AccessState
import app.upload.BlockedState
import app.upload.MaintenanceState
import app.upload.SuspendedState

import android.net.Uri

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.SmartDisplay
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.savedstate.getString

import com.valvofen.host.MainActivity

import app.core.AppContainer

import app.chat.MaintenanceScreen
import app.chat.SuspendedScreen
import app.chat.UpdateRequiredScreen
import app.chat.LegalPageScreen
import app.chat.NewTicketScreen

import screens.ScreenContentLambda

import ui.LocalAppColors
import ui.LocalSnackbarHostState
import ui.collectState

/**
 * Fills the screen with a centred button showing the title, and tapping it pops one back-stack
 * entry.
 */
@Composable
fun PlaceholderScreen(navController: NavHostController, title: String) {
    val colors = LocalAppColors.current
    Surface(modifier = Modifier.fillMaxSize(), color = colors.background) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            TextButton(onClick = { navController.popBackStack() }) {
                Text(text = title)
            }
        }
    }
}

/**
 * Yields null when the entry has no arguments, lacks the key or holds a blank value, so callers
 * never receive an empty string.
 */
fun getRouteArgument(entry: NavBackStackEntry, name: String): String? =
    entry.arguments?.getString(name)?.takeIf { it.isNotBlank() }

/**
 * Pops back to home (the root once start-up routing has cleared splash) while saving its state,
 * keeps a second copy of home off the stack, and restores any state saved for home; the bottom
 * bar's tab clicks use the same options.
 */
fun NavHostController.navigateToHome() {
    navigate("home") {
        popUpTo("home") { saveState = true }
        launchSingleTop = true
        restoreState = true
    }
}

/**
 * Builds a route from the link's host and path segments. For example, host tickets with path /42
 * gives parts [tickets, 42] and navigates to ticket/42, while tickets with no id goes to tickets.
 * Chat or conversations links without an id, and unknown first parts, navigate nowhere.
 */
fun handleDeepLink(nav: NavController, link: String) {
    val parsed = Uri.parse(link)
    val host = parsed.host
    // The host counts as the first route part, followed by the path segments.
    val hostParts = if (host != null) listOf(host) else emptyList()
    // Dropping blank parts keeps empty segments from moving the id out of the second position.
    val all = (hostParts + parsed.pathSegments).filter { it.isNotBlank() }
    when (all.firstOrNull()) {
        "tickets" -> all.getOrNull(1)
            ?.let { nav.navigate("ticket/$it") }
            ?: run { nav.navigate("tickets") }
        "reels" -> all.getOrNull(1)
            ?.let { nav.navigate("reel/$it") }
            ?: run { nav.navigate("reels") }
        "chat", "conversations" -> all.getOrNull(1)
            ?.let { nav.navigate("chat/$it") }
        "earnings" -> nav.navigate("earnings")
        "payouts" -> nav.navigate("payouts")
        "notifications" -> nav.navigate("notifications")
        "kyc" -> nav.navigate("kyc-recheck")
        "rate-card" -> nav.navigate("rate-card")
    }
}

/** Leaves the current screen for home, clearing the whole back stack. */
fun closeScreen(nav: NavController) {
    nav.navigate("home") {
        popUpTo(0) { inclusive = true }
    }
}

/** Opens a notification's link: the same routes as a deep link. */
fun openNotificationLink(nav: NavController, link: String) {
    handleDeepLink(nav, link)
}

/**
 * The bottom bar over [tabs], in the palette's colours: the tab whose route is [currentRoute] is
 * selected, and a click keeps each tab's saved back stack (the items are ScreenContentLambda kind 4).
 */
@Composable
fun renderBottomBar(nav: NavController, currentRoute: String?) {
    val colors = LocalAppColors.current
    NavigationBar(containerColor = colors.surface) {
        ScreenContentLambda(currentRoute, nav, colors, 4)(this)
    }
}

@Composable
fun showNavHost(
    navController: NavHostController,
    activity: MainActivity,
    startupState: BlockedState?
) {
    // Start-up routing on "splash" sends the user on to sign-in, onboarding, review or home; every
    // route of the app is registered by ScreenBuilder kind 0.
    NavHost(
        navController = navController,
        startDestination = "splash",
        builder = ScreenBuilder(navController, { navController.popBackStack() }, activity, startupState, 0),
    )
}

@Composable
fun renderAppContent(activity: MainActivity) {
    val navController = rememberNavController()
    val snackbarHostState = remember { SnackbarHostState() }
    val blockedState = remember { mutableStateOf<AccessState?>(null) }
    val startupState = remember { mutableStateOf<BlockedState?>(null) }
    val suspendedPage = remember { mutableStateOf<String?>(null) }
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    val currentRoute = navBackStackEntry?.destination?.route
    val userState = AppContainer.repository.user.collectState()
    // Signing out (AppContainer.reset, e.g. the deletion banner's action) clears the user: a screen
    // left signed out gives way to sign-in.
    LaunchedEffect(userState.value == null) {
        val route = navController.currentDestination?.route
        if (userState.value == null && AppContainer.tokenStore().accessToken == null && route != null && route != "splash" && route != "signin") {
            NavigationAction(navController, 1)()
        }
    }

    // Runs once when this content enters composition, and the result decides below whether the
    // normal UI is shown.
    LaunchedEffect(Unit) {
        blockedState.value = AppContainer.repository.checkAccess()
    }

    // Reruns whenever the user's status or the alerted call changes, and hands the call id of an
    // incoming-call alert to the lookup.
    val incomingCallId by activity.incomingCallId.collectState()
    LaunchedEffect(userState.value?.status, incomingCallId) {
        incomingCallId?.let { lookUpIncomingCall(it) }
    }

    // The call session's state: a ringing or running call opens the call screen, and the app-wide
    // events are collected for as long as the content is shown.
    val callState = remember { mutableStateOf(AppContainer.callManager().stateFlow.value) }
    LaunchedEffect(Unit) { AppContainer.callManager().stateFlow.collect { callState.value = it } }
    LaunchedEffect(callState.value.phase, currentRoute, block = CallStateLambda(currentRoute, navController, callState))
    LaunchedEffect(Unit, block = AppEventsLambda(navController, callState, startupState))
    // The online heartbeat runs while the content is shown; it reports only while signed in and online.
    LaunchedEffect(Unit) { with(app.host.HostStatusPoller) { invoke() } }

    val deepLink by activity.deepLinkUri.collectState()

    // Because the effect is also keyed on the route, it runs again after navigation. The activity
    // is told the link was consumed only when a link was present.
    LaunchedEffect(deepLink, currentRoute) {
        // No route yet means the navigation host has not set its graph, and start-up routing on
        // splash clears the back stack when it leaves: wait until it has.
        if (currentRoute == null || currentRoute == "splash") return@LaunchedEffect
        deepLink?.let { uri -> handleDeepLink(navController, uri) }
        if (deepLink != null) {
            activity.onDeepLinkConsumed()
        }
    }

    // Start-up routing (HostOnboardingRouter) found this app blocked by the config: only an update
    // lets the host in again.
    if (AppContainer.screenState.value == BlockedState) {
        UpdateRequiredScreen()
        return
    }

    // Returning early skips the scaffold, so neither the bottom bar nor the navigation host exists
    // while a blocking screen is shown.
    // Maintenance comes from the access check or from start-up routing (AppContainer.screenState).
    when (val access = blockedState.value ?: AppContainer.screenState.value) {
        is MaintenanceState -> {
            // Clearing both states lets the next composition reach the scaffold, whose splash
            // runs start-up routing again.
            MaintenanceScreen(message = access.message, onRetry = {
                blockedState.value = null
                AppContainer.screenState.value = null
            })
            return
        }
        SuspendedState -> {
            val suspension = AppContainer.repository.suspension.value
            // Without the navigation host, the appeal (a new account ticket) and the guidelines open
            // inside the gate and return to it; logging out lifts the gate, and start-up routing
            // goes to sign-in.
            when (suspendedPage.value) {
                "appeal" -> NewTicketScreen({ suspendedPage.value = null }, { suspendedPage.value = null }, "account", null)
                "guidelines" -> LegalPageScreen("guidelines") { suspendedPage.value = null }
                else -> SuspendedScreen(reason = suspension?.reason ?: "", until = suspension?.until, onAppeal = { suspendedPage.value = "appeal" },
                    onGuidelines = { suspendedPage.value = "guidelines" }, onLogout = { AppContainer.reset(); blockedState.value = null })
            }
            return
        }
        else -> {}
    }

    // Descendants read the snackbar host through LocalSnackbarHostState instead of receiving it as
    // a parameter.
    CompositionLocalProvider(LocalSnackbarHostState provides snackbarHostState) {
        MainFrame(snackbarHostState, currentRoute, navController, activity, startupState)()
    }
}

/**
 * List order sets the bottom-bar order, and each route serves both as a navigation destination and
 * as a tab target.
 */
val tabs = listOf(
    Tab("home", "Home", Icons.Filled.Home),
    Tab("chats", "Chats", Icons.Filled.Chat),
    Tab("reels", "Reels", Icons.Filled.SmartDisplay),
    Tab("earnings", "Earnings", Icons.Filled.AccountBalanceWallet),
    Tab("profile", "Profile", Icons.Filled.Person)
)
