/*
 * Compiled-form entry points for the navigation route classes (app.navigation's
 * ArgScreenRouteLambda and StateRouteLambda): each screen call there passes the Composer and a
 * changed mask, and each entry point here draws the screen's source composable in that composer.
 * Also the route content types the route classes implement, and NavGraphBuilder.composable taking them.
 */
package app.compose

import screens.ReelAndAccountScreens
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.savedstate.SavedState
import androidx.navigation.compose.composable
import app.host.RecordedReel
import app.routes.ConversationScreens
import app.routes.HostRouteScreens
import app.routes.KycScreens
import app.routes.MoneyScreens
import com.valvofen.core.api.EarningItem

/**
 * A destination's content in compiled form: the scope, the back stack entry, the Composer and the
 * changed mask. An interface with a composable member, because a class implementing a composable
 * function type gets no invoke the runtime can call.
 */
interface RouteContent {
    @Composable
    fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int)
}

/** A destination's content in source form: the scope and the back stack entry. */
interface RouteBody {
    @Composable
    fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry)
}

/** Registers [route] with [content] drawn in the destination's composer. */
fun NavGraphBuilder.composable(route: String, content: RouteContent) {
    val body: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry -> content.invoke(this, entry, currentComposer, 0) }
    composable(route, pathArguments(route), content = body)
}

/** Registers [route] with [content]. */
fun NavGraphBuilder.composable(route: String, content: RouteBody) {
    val body: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry -> content.invoke(this, entry) }
    composable(route, pathArguments(route), content = body)
}

/** The routes without arguments registered so far (reel/camera, reel/editor, ...). */
private val literalRoutes = mutableSetOf<String>()

/**
 * The route's path arguments as strings that refuse a value naming a literal route: the desktop
 * build of navigation never counts a literal route as an exact match, so reel/{id} would win
 * over reel/camera.
 */
private fun pathArguments(route: String): List<NamedNavArgument> {
    if ('{' !in route) literalRoutes += route
    val prefix = route.substringBefore('{')
    return Regex("\\{(\\w+)}").findAll(route.substringBefore('?')).map { match ->
        navArgument(match.groupValues[1]) {
            type = object : NavType<String?>(false) {
                override fun put(bundle: SavedState, key: String, value: String?) = StringType.put(bundle, key, value)
                override fun get(bundle: SavedState, key: String) = StringType[bundle, key]
                override fun parseValue(value: String): String = value.also { require(prefix + it !in literalRoutes) }
            }
        }
    }.toList()
}

// Screens that only take the back callback.
fun MissedCallsScreen(onBack: () -> Unit, composer: Composer, changed: Int) = composer.draw { app.host.MissedCallsScreen(onBack) }
fun LevelRankingScreen(onBack: () -> Unit, composer: Composer, changed: Int) = composer.draw { app.host.LevelRankingScreen(onBack) }
fun ScheduleScreen(onBack: () -> Unit, composer: Composer, changed: Int) = composer.draw { app.host.ScheduleScreen(onBack) }
fun BlockedUsersScreen(onBack: () -> Unit, composer: Composer, changed: Int) = composer.draw { app.chat.BlockedUsersScreen(onBack) }
fun DevicesScreen(onBack: () -> Unit, composer: Composer, changed: Int) = composer.draw { app.chat.DevicesScreen(onBack) }
fun ReelAndAccountScreens.Companion.DeleteAccountScreen(onBack: () -> Unit, composer: Composer, changed: Int) = composer.draw { ReelAndAccountScreens.DeleteAccountScreen(onBack) }
fun ReelAndAccountScreens.Companion.NotificationSettingsScreen(onBack: () -> Unit, composer: Composer, changed: Int) = composer.draw { ReelAndAccountScreens.NotificationSettingsScreen(onBack) }
fun ConversationScreens.QuickReplies(onBack: () -> Unit, composer: Composer, changed: Int) = composer.draw { ConversationScreens.QuickReplies(onBack) }
fun MoneyScreens.Statements(onBack: () -> Unit, composer: Composer, changed: Int) = composer.draw { MoneyScreens.Statements(onBack) }
fun MoneyScreens.PayoutMethod(onBack: () -> Unit, composer: Composer, changed: Int) = composer.draw { MoneyScreens.PayoutMethod(onBack) }
fun MoneyScreens.Pan(onBack: () -> Unit, composer: Composer, changed: Int) = composer.draw { MoneyScreens.Pan(onBack) }
fun HostRouteScreens.Photos(onBack: () -> Unit, composer: Composer, changed: Int) = composer.draw { HostRouteScreens.Photos(onBack) }
fun HostRouteScreens.RateCard(onBack: () -> Unit, composer: Composer, changed: Int) = composer.draw { HostRouteScreens.RateCard(onBack) }

// Screens with a slug or id from the route.
fun LegalPageScreen(slug: String, onBack: () -> Unit, composer: Composer, changed: Int) = composer.draw { app.chat.LegalPageScreen(slug, onBack) }
fun TicketDetailScreen(id: String, onBack: () -> Unit, composer: Composer, changed: Int) = composer.draw { app.chat.TicketDetailScreen(id, onBack) }

// Onboarding steps: back and done.
fun ProfileScreen(onBack: () -> Unit, onDone: () -> Unit, composer: Composer, changed: Int) = composer.draw { app.host.ProfileScreen(onBack, onDone) }
fun PayoutScreen(onBack: () -> Unit, onDone: () -> Unit, composer: Composer, changed: Int) = composer.draw { app.host.PayoutScreen(onBack, onDone) }
fun AgreementScreen(onBack: () -> Unit, onDone: () -> Unit, composer: Composer, changed: Int) = composer.draw { app.host.AgreementScreen(onBack, onDone) }
fun TrainingScreen(onBack: () -> Unit, onDone: () -> Unit, composer: Composer, changed: Int) = composer.draw { app.host.TrainingScreen(onBack, onDone) }
fun KycScreens.IdentityStep(onBack: () -> Unit, onDone: () -> Unit, composer: Composer, changed: Int) = composer.draw { KycScreens.IdentityStep(onBack, onDone) }

// Screens whose callbacks also navigate.
fun ConversationScreens.Chat(id: String, onBack: () -> Unit, onReport: (Any?, Any?) -> Unit, composer: Composer, changed: Int) =
    composer.draw { ConversationScreens.Chat(id, onBack, onReport) }

/** The reel recorder; the changed mask comes first and the Composer second. */
fun ReelAndAccountScreens.Companion.ReelRecorderScreen(changed: Int, composer: Composer, onClose: () -> Unit, onRecorded: (RecordedReel) -> Unit) =
    composer.draw { ReelAndAccountScreens.ReelRecorderScreen(onClose, onRecorded) }

fun ReelAndAccountScreens.Companion.PostReelScreen(video: RecordedReel?, onBack: () -> Unit, onUploaded: (String) -> Unit, composer: Composer, changed: Int) =
    composer.draw { ReelAndAccountScreens.PostReelScreen(video, onBack, onUploaded) }

fun ReelAndAccountScreens.Companion.ReelDetailScreen(reelId: String, onBack: () -> Unit, onEdit: () -> Unit, composer: Composer, changed: Int) =
    composer.draw { ReelAndAccountScreens.ReelDetailScreen(reelId, onBack, onEdit) }

fun ReelAndAccountScreens.Companion.PrivacyScreen(
    onBack: () -> Unit, onDevices: () -> Unit, onNotificationSettings: () -> Unit, onPolicy: (String) -> Unit, onDelete: () -> Unit,
    composer: Composer, changed: Int,
) = composer.draw { ReelAndAccountScreens.PrivacyScreen(onBack, onDevices, onNotificationSettings, onPolicy, onDelete) }

fun MoneyScreens.Earning(item: EarningItem?, onBack: () -> Unit, onQuery: (Any?) -> Unit, composer: Composer, changed: Int) =
    composer.draw { MoneyScreens.Earning(item, onBack, onQuery) }

fun MoneyScreens.Withdraw(onBack: () -> Unit, onMethod: () -> Unit, onPayouts: () -> Unit, composer: Composer, changed: Int) =
    composer.draw { MoneyScreens.Withdraw(onBack, onMethod, onPayouts) }

fun MoneyScreens.Payouts(onBack: () -> Unit, onStatements: () -> Unit, onHelp: () -> Unit, composer: Composer, changed: Int) =
    composer.draw { MoneyScreens.Payouts(onBack, onStatements, onHelp) }

fun HostRouteScreens.Safety(onBack: () -> Unit, onPolicy: (Any?) -> Unit, onTickets: () -> Unit, composer: Composer, changed: Int) =
    composer.draw { HostRouteScreens.Safety(onBack, onPolicy, onTickets) }

/** The notification inbox; the changed mask comes first and the Composer second. */
fun NotificationsScreen(changed: Int, composer: Composer, onBack: () -> Unit, onOpenLink: (String) -> Unit) =
    composer.draw { app.chat.NotificationsScreen(onBack, onOpenLink) }

/** Support home, with its callbacks in the route's order: back, new ticket, FAQ (safety), open a ticket. */
fun SupportHomeScreen(changed: Int, composer: Composer, onBack: () -> Unit, onNew: () -> Unit, onFaq: () -> Unit, onOpen: (String) -> Unit) =
    composer.draw { app.chat.SupportHomeScreen(onBack, onNew, onOpen, onFaq) }

/** A new ticket; a null [initialMessage] starts the message empty. */
fun NewTicketScreen(
    onBack: () -> Unit, onCreated: (String) -> Unit, category: String, relatedId: String?, initialMessage: String?,
    composer: Composer, changed: Int,
) = composer.draw { app.chat.NewTicketScreen(onBack, onCreated, category, relatedId, initialMessage ?: "") }

/** The report form; a null [source] (no call behind the report) is sent as empty. */
fun ReportScreen(
    userId: String, name: String, onBack: () -> Unit, onDone: () -> Unit, source: String?, blockUser: Boolean,
    composer: Composer, changed: Int,
) = composer.draw { app.chat.ReportScreen(userId, name, onBack, onDone, source ?: "", blockUser) }
