package com.valvofen.host

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.navigationevent.DirectNavigationEventInput
import androidx.navigationevent.NavigationEventDispatcher
import androidx.navigationevent.NavigationEventDispatcherOwner
import androidx.navigationevent.OnBackCompletedFallback
import app.navigation.ScreenBuilder
import app.screens.ThemedSurface
import launcher.AppSession
import launcher.Hosted
import launcher.SceneDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Every route of ScreenBuilder's graph (kind 0, as the NavHost builder) opens against the stub server
 * without a crash and shows some text.
 */
@RunWith(RobolectricTestRunner::class)
class RouteGraphTest {
    private val routes = listOf(
        "home", "chats", "reels", "earnings", "profile", "signin", "onboarding", "ob/profile", "ob/kyc",
        "ob/payout", "ob/agreement", "ob/training", "review", "missed-calls", "quick-replies", "statements",
        "payout-method", "pan", "photos", "rate-card", "level", "schedule", "blocks", "privacy",
        "delete-account", "devices", "notification-settings", "safety", "policy/guidelines", "notifications",
        "tickets", "new-ticket?category=payout&call=", "reported", "kyc-recheck", "withdraw", "payouts",
        "earning", "suspended", "call", "report/p7/A%20B?call=",
    )

    @Test
    fun everyRouteOpens() {
        val failures = mutableListOf<String>()
        AppSession(signedIn = true).use { app ->
            // A composition failure after navigating ends up in the main thread's handler, as a crash would.
            var crash: Throwable? = null
            val previous = Thread.currentThread().uncaughtExceptionHandler
            Thread.currentThread().uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> if (crash == null) crash = e }
            for (route in routes) {
                crash = null
                val backOwner = object : NavigationEventDispatcherOwner {
                    override val navigationEventDispatcher = NavigationEventDispatcher(OnBackCompletedFallback { })
                }
                backOwner.navigationEventDispatcher.addInput(DirectNavigationEventInput())
                val driver = SceneDriver(idle = { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) }) {
                    Hosted(app.activity, app.activity, backOwner) {
                        CompositionLocalProvider(LocalContext provides app.activity) { ThemedSurface {
                            val nav = rememberNavController()
                            NavHost(nav, startDestination = "reported", builder = ScreenBuilder(nav, { nav.navigateUp() }, app.activity, null, 0))
                            LaunchedEffect(Unit) { if (route != "reported") nav.navigate(route) }
                        } }
                    }
                }
                try {
                    repeat(30) { Thread.sleep(20); driver.advance(50) }
                    crash?.let { throw it }
                    if (driver.texts().isEmpty()) failures += "$route: no text"
                } catch (e: Throwable) {
                    failures += "$route: $e\n  " + e.stackTrace.take(12).joinToString("\n  ")
                } finally {
                    driver.close()
                }
            }
            Thread.currentThread().uncaughtExceptionHandler = previous
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
