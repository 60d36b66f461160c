/*
 * Builds lazy list and grid content, a WebView and an online-status request from one callback
 * class whose three untyped fields mean different things per kind. The invoke argument is a list
 * scope, grid scope, Context or Boolean depending on kind, and each branch casts its fields back
 * to the types it expects. A kind that does not match the constructor arguments therefore fails
 * with ClassCastException. List and grid branches add header items, one item per model entry and a
 * footer. Kind 1 returns the new WebView and every other kind returns Unit.
 */
package app.chat

import android.content.Context
import android.webkit.WebView
import app.common.GridLambda
import app.settings.SettingsHeader
import app.settings.StatusOptions
import app.ui.HeaderContent
import app.screens.DashboardSlotRenderer
import app.ui.ItemsModel
import androidx.navigation.NavController
import app.ui.RequestRunner
import app.calls.HostStatusUpdateCall
import app.screens.BlockViewModel
import app.screens.MultiLambda
import app.screens.SnackState
import app.upload.ApiException
import app.compose.GridItems
import app.compose.ListItems
import app.compose.composableLambda
import app.compose.items
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import com.valvofen.core.api.Conversation

/** Lazy list and grid content, a WebView factory and a status toggle callback, picked by [kind]. */
class ChatListContent(
    private val chatState: Any?,
    private val scrollState: Any?,
    private val stateHolder: Any?,
    private val kind: Int,
) : (Any?) -> Any? {

    /**
     * Reorders the arguments so runner lands in chatState and state in scrollState, matching the
     * casts in kind 3.
     */
    constructor(state: ValueState, runner: RequestRunner, navigator: NavController) : this(runner, state, navigator, 3)

    /**
     * Fills the fields in order for kind 0: view model, item state, conversation.
     */
    constructor(chatVm: ConversationViewModel, state: ValueState, conversation: Conversation) : this(chatVm, state, conversation, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> {
                val chatVm = chatState as ConversationViewModel
                val itemState = scrollState as ValueState
                val conversation = stateHolder as Conversation
                val listScope = obj as LazyListScope

                // The header and footer are optional items around the message rows, each added
                // only while its flag is true, so an empty thread can still show them.
                if (chatVm.hasMore.value) {
                    ListItems.item(listScope, composableLambda(DashboardSlotRenderer(2, chatVm), true, 1663016179))
                }
                // The list is read once, and that same instance feeds the count, key and content
                // lambdas so they stay in step.
                val items = chatVm.items()
                val keyOf = ItemKey(8)
                listScope.items(items.size,
                    IndexedKey(keyOf, 29, items),
                    ItemContentType(1, items),
                    composableLambda(ChatRowContent(items, chatVm, itemState), true, -632812321))
                if (chatVm.peerTyping.value) {
                    ListItems.item(listScope, composableLambda(DashboardSlotRenderer(3, conversation), true, -1727114596))
                }
            }
            1 -> {
                val linkFilter = chatState as Regex
                val onLink = scrollState as (String) -> Unit
                val appContext = stateHolder as Context
                val context = obj as Context
                val view = WebView(context)
                // Script execution is turned off, and link handling goes to DeepLinkWebViewClient,
                // which receives the filter, the callback and the application context.
                view.settings.javaScriptEnabled = false
                view.setBackgroundColor(0)
                view.webViewClient = DeepLinkWebViewClient(linkFilter, onLink, appContext)
                return view
            }
            2 -> {
                val model = chatState as ItemsModel
                val onAction = scrollState as () -> Unit
                val onSelect = stateHolder as (Any?) -> Any?
                val listScope = obj as LazyListScope
                ListItems.item(listScope, composableLambda(ActionRowContent(onAction, 3), true, -592751166))
                ListItems.item(listScope, ListParts.sectionTitle)
                val items = model.items()
                val keyOf = ItemKey(10)
                listScope.items(items.size,
                    IndexedKey(keyOf, 2, items),
                    ItemContentType(4, items),
                    composableLambda(ItemRowContent(items, onSelect, 2), true, -632812321))
                ListItems.item(listScope, composableLambda(FooterContent(model, 1), true, 1917974922))
            }
            3 -> {
                val state = scrollState as ValueState
                val runner = chatState as RequestRunner
                val navigator = stateHolder as NavController
                val listScope = obj as LazyListScope
                ListItems.item(listScope, composableLambda(SettingsHeader(state, runner, navigator), true, -1366015237))
                ListItems.item(listScope, composableLambda(NavRowContent(navigator, runner, 8), true, -1568148700))
            }
            4 -> {
                val snackState = chatState as SnackState
                val onResult = scrollState as (Any?) -> Any?
                val statusModel = stateHolder as BlockViewModel
                val online = obj as Boolean
                // true maps to ONLINE and false to OFFLINE; a KYC_REQUIRED refusal reaches
                // onResult ("kyc-recheck") through MultiLambda kind 1, as the status picker's does.
                val status = if (online) "ONLINE" else "OFFLINE"
                val statusOptions = StatusOptions.all
                snackState.show(MultiLambda(1, onResult) as (ApiException) -> Boolean, HostStatusUpdateCall(statusModel, status, null, null, 7))
            }
            else -> {
                val model = chatState as ItemsModel
                val cards = scrollState as ArrayList<*>
                val onSelect = stateHolder as (Any?) -> Any?
                val gridScope = obj as LazyGridScope
                GridItems.item(gridScope, GridLambda(26), composableLambda(HeaderContent(7, cards), true, -2100489839))
                val items = model.items()
                val itemKey = GridLambda(27)
                val size = items.size
                val keyOf = IndexedKey(itemKey, 14, items)
                val contentType = ItemContentType(10, items)
                val content = composableLambda(ItemRowContent(items, onSelect, 4), true, 699646206)
                // Grid items are added with the size, keys and content all built from the single
                // items list.
                gridScope.items(size, keyOf, null, contentType, content)
                GridItems.item(gridScope, GridLambda(28), composableLambda(FooterContent(model, 6), true, 1925082874))
            }
        }
        return Unit
    }
}
