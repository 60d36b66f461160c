/*
 * Builds three kinds of Compose content from one callback type, and its four untyped constructor
 * slots mean different things for each kind. Kind 1 fills a lazy list for a paged feed. Kind 0
 * registers every app route on the navigation graph. Any other kind starts the camera for a KYC
 * photo. Callers must pass slot values of the types each branch casts to, because a mismatch shows
 * up only as a ClassCastException when invoke runs.
 */
package app.navigation

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.compose.composable
import app.chat.CallbackLambda
import app.chat.ChatListHeader
import app.chat.EmptyStateItem
import app.chat.FeedItemContent
import app.chat.ItemContentType
import app.chat.LoadState
import app.screens.PagedViewModel
import app.compose.items
import com.valvofen.host.MainActivity
import java.io.File

/**
 * The slots are typed Any? so a single class can carry the dependencies of every kind, and invoke
 * casts them back.
 */
class ScreenBuilder(
    private val first: Any?, private val second: Any?,
    private val third: Any?, private val fourth: Any?,
    private val kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            // Paged feed layout: a status header, one row per loaded item, then a trailing
            // empty-state or footer item.
            1 -> {
                val viewModel = first as PagedViewModel
                val state = second as LoadState
                val retryStatus = third as MutableState<*>
                val row = fourth as (Any?) -> Unit
                val listScope = p1 as LazyListScope
                listScope.item(content = ChatListHeader(state, 2, retryStatus))
                // The list is read once, so the count and the key, content-type and row lambdas
                // all index the same snapshot.
                val items = viewModel.items
                listScope.items(
                    count = items.size,
                    key = CallbackLambda(IndexedLambda(15), 10, items),
                    contentType = ItemContentType(6, items),
                    itemContent = FeedItemContent(items, row, 3),
                )
                listScope.item(content = EmptyStateItem(viewModel, 2))
            }

            // Every route passed to navigate in NavigationAction and NavCallback must match one of
            // these patterns. For example, "report/p7/A%20B?call=" matches
            // report/{id}/{name}?call={call}.
            0 -> {
                val nav = first as NavController
                val back = second as () -> Unit
                val activity = third as MainActivity
                // Left untyped here and handed unchanged to the suspended screen's content.
                val suspendedDeps = fourth
                val graph = p1 as NavGraphBuilder
                graph.composable("splash", content = ScreenRouteLambda(nav, 4))
                graph.composable("signin", content = ScreenRouteLambda(nav, 7))
                graph.composable("onboarding", content = ScreenRouteLambda(nav, 8))
                // The onboarding wizard steps get only the back callback, not the NavController.
                graph.composable("ob/profile", content = ArgScreenRouteLambda(back, 15))
                graph.composable("ob/kyc", content = ArgScreenRouteLambda(back, 16))
                graph.composable("ob/payout", content = ArgScreenRouteLambda(back, 17))
                graph.composable("ob/agreement", content = ArgScreenRouteLambda(back, 18))
                graph.composable("ob/training", content = ArgScreenRouteLambda(back, 19))
                graph.composable("review", content = ScreenRouteLambda(nav, 11))
                graph.composable("home", content = ScreenRouteLambda(nav, 0))
                graph.composable("call", content = CallRouteLambda(activity, nav, 0))
                graph.composable("post-call/{id}", content = ScreenRouteLambda(nav, 1))
                graph.composable("missed-calls", content = ArgScreenRouteLambda(back, 0))
                graph.composable("chats", content = ScreenRouteLambda(nav, 2))
                graph.composable("chat/{id}", content = StateRouteLambda(back, nav, 0))
                graph.composable("quick-replies", content = ArgScreenRouteLambda(back, 1))
                graph.composable("reels", content = ScreenRouteLambda(nav, 3))
                graph.composable("reel/camera", content = StateRouteLambda(back, nav, 1))
                graph.composable("reel/editor", content = StateRouteLambda(back, nav, 2))
                graph.composable("reel/{id}", content = StateRouteLambda(back, nav, 3))
                graph.composable("earnings", content = ScreenRouteLambda(nav, 5))
                graph.composable("earning", content = StateRouteLambda(back, nav, 4))
                graph.composable("withdraw", content = StateRouteLambda(back, nav, 5))
                graph.composable("payouts", content = StateRouteLambda(back, nav, 6))
                graph.composable("statements", content = ArgScreenRouteLambda(back, 2))
                graph.composable("payout-method", content = ArgScreenRouteLambda(back, 3))
                graph.composable("pan", content = ArgScreenRouteLambda(back, 4))
                graph.composable("profile", content = ScreenRouteLambda(nav, 6))
                graph.composable("photos", content = ArgScreenRouteLambda(back, 5))
                graph.composable("rate-card", content = ArgScreenRouteLambda(back, 6))
                graph.composable("level", content = ArgScreenRouteLambda(back, 7))
                graph.composable("schedule", content = ArgScreenRouteLambda(back, 8))
                graph.composable("blocks", content = ArgScreenRouteLambda(back, 9))
                graph.composable("privacy", content = StateRouteLambda(back, nav, 7))
                graph.composable("delete-account", content = ArgScreenRouteLambda(back, 10))
                graph.composable("devices", content = ArgScreenRouteLambda(back, 11))
                graph.composable("notification-settings", content = ArgScreenRouteLambda(back, 12))
                graph.composable("safety", content = StateRouteLambda(back, nav, 8))
                graph.composable("policy/{slug}", content = ArgScreenRouteLambda(back, 13))
                graph.composable("notifications", content = StateRouteLambda(back, nav, 9))
                graph.composable("tickets", content = StateRouteLambda(back, nav, 10))
                // Both query arguments are always present in the built routes, and often empty, as
                // in new-ticket?category=payout&call=.
                graph.composable("new-ticket?category={category}&call={call}", content = StateRouteLambda(back, nav, 11))
                graph.composable("ticket/{id}", content = ArgScreenRouteLambda(back, 14))
                graph.composable("report/{id}/{name}?call={call}", content = StateRouteLambda(back, nav, 12))
                graph.composable("reported", content = ScreenRouteLambda(nav, 9))
                // The suspended route reuses CallRouteLambda but gets the extra dependency instead
                // of the activity.
                graph.composable("suspended", content = CallRouteLambda(suspendedDeps, nav, 1))
                graph.composable("kyc-recheck", content = ScreenRouteLambda(nav, 10))
            }

            else -> {
                // Camera capture: p1 is a Boolean, and nothing happens when it is false.
                val ctx = first as Context
                val role = second as String
                val cameraLauncher = third as ManagedActivityResultLauncher<Uri, Boolean>
                val photoUri = fourth as MutableState<Uri?>
                if (p1 as Boolean) {
                    // Worked example: role "Selfie Photo" gives slug selfie_photo and a file named
                    // selfie_photo-<millis>.jpg. The timestamp keeps repeated captures from
                    // overwriting each other.
                    val slug = role.lowercase().replace(' ', '_')
                    // mkdirs returns false when the directory already exists, and that result is
                    // ignored.
                    val dir = File(ctx.cacheDir, "kyc").apply { mkdirs() }
                    val file = File(dir, "$slug-${System.currentTimeMillis()}.jpg")
                    // FileProvider throws IllegalArgumentException unless the manifest declares a
                    // provider with this authority whose paths cover cache/kyc.
                    val uri = FileProvider.getUriForFile(
                        ctx,
                        "${ctx.packageName}.files",
                        file,
                    )
                    // The URI is stored before launching so the result handler can find where the
                    // camera wrote the image.
                    photoUri.value = uri
                    cameraLauncher.launch(uri)
                }
            }
        }
    }
}
