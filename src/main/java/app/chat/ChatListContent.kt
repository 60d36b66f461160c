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
import app.ui.ItemsModel
import app.ui.Navigator
import app.ui.RequestRunner
import app.ui.ResultCallback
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
    constructor(state: D0.b0_2, runner: RequestRunner, navigator: Navigator) : this(runner, state, navigator, 3)

    /**
     * Fills the fields in order for kind 0: view model, item state, conversation.
     */
    constructor(chatVm: ChatViewModel, state: D0.b0_2, conversation: Conversation) : this(chatVm, state, conversation, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> {
                val chatVm = chatState as ChatViewModel
                val itemState = scrollState as D0.b0_2
                val conversation = stateHolder as Conversation
                val listScope = obj as m0.g_2

                // The header and footer are optional items around the message rows, each added
                // only while its flag is true, so an empty thread can still show them.
                if (chatVm.headerVisible.value as Boolean) {
                    m0.g_2.P(listScope, L0.b_2(HeaderContent(2, chatVm), true, 1663016179))
                }
                // The list is read once, and that same instance feeds the count, key and content
                // lambdas so they stay in step.
                val items = chatVm.items()
                val keyOf = I5.q_2(8)
                listScope.Q(items.size,
                    A0.S0_2(keyOf, 29, items),
                    N0.a(1, items),
                    L0.b_2(G2.B_2(items, chatVm, itemState), true, -632812321))
                if (chatVm.footerVisible.value as Boolean) {
                    m0.g_2.P(listScope, L0.b_2(HeaderContent(3, conversation), true, -1727114596))
                }
            }
            1 -> {
                val linkFilter = chatState as F5.i_2
                val onLink = scrollState as (Any?) -> Any?
                val appContext = stateHolder as Context
                val context = obj as Context
                val view = WebView(context)
                // Script execution is turned off, and link handling goes to LinkWebViewClient,
                // which receives the filter, the callback and the application context.
                view.settings.javaScriptEnabled = false
                view.setBackgroundColor(0)
                view.webViewClient = LinkWebViewClient(linkFilter, onLink, appContext)
                return view
            }
            2 -> {
                val model = chatState as ItemsModel
                val onAction = scrollState as x5.a
                val onSelect = stateHolder as (Any?) -> Any?
                val listScope = obj as m0.g_2
                m0.g_2.P(listScope, L0.b_2(ActionRowContent(onAction, 3), true, -592751166))
                m0.g_2.P(listScope, ListParts.sectionTitle)
                val items = model.items()
                val keyOf = I5.q_2(10)
                listScope.Q(items.size,
                    IndexedKey(keyOf, 2, items),
                    N0.a(4, items),
                    L0.b_2(ItemRowContent(items, onSelect, 2), true, -632812321))
                m0.g_2.P(listScope, L0.b_2(FooterContent(model, 1), true, 1917974922))
            }
            3 -> {
                val state = scrollState as D0.b0_2
                val runner = chatState as RequestRunner
                val navigator = stateHolder as Navigator
                val listScope = obj as m0.g_2
                m0.g_2.P(listScope, L0.b_2(SettingsHeader(state, runner, navigator), true, -1366015237))
                m0.g_2.P(listScope, L0.b_2(NavRowContent(navigator, runner, 8), true, -1568148700))
            }
            4 -> {
                val runner = chatState as RequestRunner
                val onResult = scrollState as (Any?) -> Any?
                val navigator = stateHolder as Navigator
                val online = obj as Boolean
                // true maps to ONLINE and false to OFFLINE, and the request result reaches
                // onResult through ResultCallback.
                val status = if (online) "ONLINE" else "OFFLINE"
                val statusOptions = StatusOptions.all
                runner.launch(ResultCallback(1, onResult), B0.p_2(navigator, status, null, null, 7))
            }
            else -> {
                val model = chatState as ItemsModel
                val cards = scrollState as ArrayList<*>
                val onSelect = stateHolder as (Any?) -> Any?
                val gridScope = obj as n0.h_2
                n0.h_2.P(gridScope, GridLambda(26), L0.b_2(HeaderContent(7, cards), true, -2100489839))
                val items = model.items()
                val itemKey = GridLambda(27)
                val size = items.size
                val keyOf = IndexedKey(itemKey, 14, items)
                val contentType = N0.a(10, items)
                val content = L0.b_2(ItemRowContent(items, onSelect, 4), true, 699646206)
                // Grid items are added with the size, keys and content all built from the single
                // items list.
                gridScope.g.b(size, n0.f_2(keyOf, n0.g_2.L, contentType, content))
                n0.h_2.P(gridScope, GridLambda(28), L0.b_2(FooterContent(model, 6), true, 1925082874))
            }
        }
        return Unit
    }
}
