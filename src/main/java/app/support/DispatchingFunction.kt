/*
 * Implements one single-argument function whose behavior is picked by the integer kind fixed at
 * construction. Each branch casts payload, and where used the argument, to the type that branch
 * expects, so a mismatched pair fails with ClassCastException. Some branches fill
 * serial-descriptor builders or format descriptor elements. Others adjust the activity window,
 * detach a SurfaceView or collect up to three Uris. The rest emit lazy-list items. Branches that
 * only act return Unit; the others return a string, a view, a model or the payload.
 */
package app.support

import A0.g1_2
import D0.e0_2
import N0.s_2
import V5.X_2
import V5.i0_2
import V5.j0
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.chat.CallScreens
import app.chat.CallbackLambda
import app.chat.EmptyStateItem
import app.chat.ListItemRenderer
import app.screens.DashboardSlotRenderer
import app.screens.PagedViewModel
import app.navigation.NavigationAction2
import app.host.AltTokens
import com.valvofen.core.api.Ticket
import kotlinx.serialization.descriptors.SerialDescriptor
import l5.u_2

class DispatchingFunction(
    @JvmField val kind: Int,
    @JvmField val payload: Any
) : Function1<Any?, Any?> {

    /**
     * Always selects kind 0 with the first argument as payload; only that argument is kept.
     */
    constructor(lock: Q5.d_2, waiter: Q5.c_2) : this(0, lock)

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // Ignores the argument and calls e(null) on the payload.
            0 -> {
                val lock = payload as Q5.d_2
                lock.e(null)
                Unit
            }
            1 -> {
                val serializer = payload as R5.c_2
                val builder = value as T5.a
                T5.a.a(builder, "type", i0_2.b)
                // The value element's name embeds the payload's inner name, so if
                // serializer.a_2.b() returns "Foo" the name becomes
                // "kotlinx.serialization.Polymorphic<Foo>".
                T5.a.a(
                    builder,
                    "value",
                    android.support.v4.media.session.b_2.u(
                        "kotlinx.serialization.Polymorphic<" + serializer.a_2.b() + ">",
                        T5.i_2.e,
                        emptyArray<SerialDescriptor>()
                    )
                )
                Unit
            }
            2 -> {
                (payload as T2.e_2).U = true
                Unit
            }
            3 -> {
                // The argument is an element index, and the result reads "name: descriptorName".
                // For example, element 0 named "id" whose descriptor b() gives "kotlin.Int" yields
                // "id: kotlin.Int".
                val descriptor = payload as T5.g_2
                val index = value as Int
                descriptor.e[index] + ": " + descriptor.f[index].b()
            }
            4 -> {
                val descriptor = payload as X_2
                val index = value as Int
                descriptor.e[index] + ": " + descriptor.i(index).b()
            }
            5 -> {
                val serializer = payload as j0
                val builder = value as T5.a
                // Adds three elements in fixed order, each taking the matching component
                // serializer's descriptor.
                T5.a.a(builder, "first", serializer.a.descriptor)
                T5.a.a(builder, "second", serializer.b.descriptor)
                T5.a.a(builder, "third", serializer.c.descriptor)
                Unit
            }
            6 -> {
                val factory = payload as Function2<Any?, Any?, Any?>
                // Ignores the argument and builds a fresh model from the payload factory on every
                // call.
                PagedViewModel(factory)
            }
            7 -> {
                val context = payload as Context
                val activity: Activity? = CallScreens.findActivity(context)
                // With no activity behind the context the window is null, so addFlags is skipped,
                // but g1_2 still receives the null window.
                val window: Window? = activity?.window
                // FLAG_KEEP_SCREEN_ON | FLAG_SECURE
                window?.addFlags(8320)
                g1_2(5, window)
            }
            8 -> {
                // Removes the view from any current parent, because Android rejects adding a view
                // that already has one. The same view is returned for reuse.
                val view: View = payload as SurfaceView
                (view.parent as? ViewGroup)?.removeView(view)
                view
            }
            9 -> {
                val uris = payload as s_2<Uri>
                // Null Uris are dropped and the list is capped at three, so once it holds three,
                // later calls change nothing.
                val uri = value as Uri?
                if (uri != null && uris.size < 3) {
                    uris.add(uri)
                }
                Unit
            }
            10 -> {
                val ticket = payload as Ticket
                val scope = value as m0.g_2
                m0.g_2.P(scope, L0.b_2(DashboardSlotRenderer(4, ticket), true, 1145597123))
                // A ticket with null entries is treated as u_2.K, so the item count below never
                // comes from null.
                val entries = ticket.entries ?: u_2.K
                val keyOf = I5.q_2(13)
                val count = entries.size
                val key = CallbackLambda(keyOf, 3, entries)
                val contentType = N0.a(5, entries)
                val content = ListItemRenderer(0, entries)
                // Emits one item per entry after the header added above, with key, content type
                // and content all indexing the same entries list.
                scope.Q(count, key, contentType, L0.b_2(content, true, -632812321))
                Unit
            }
            11 -> {
                val viewModel = payload as PagedViewModel
                val scope = value as m0.g_2
                // Order here is header, one item per model entry, then the empty-state item built
                // from the model.
                m0.g_2.P(scope, AltTokens.header)
                val list = viewModel.items()
                val keyOf = NavigationAction2(22)
                val count = list.size
                val key = CallbackLambda(keyOf, 13, list)
                val contentType = N0.a(9, list)
                val content = ListItemRenderer(2, list)
                scope.Q(count, key, contentType, L0.b_2(content, true, -632812321))
                val emptyState = EmptyStateItem(viewModel, 5)
                m0.g_2.P(scope, L0.b_2(emptyState, true, 1057003746))
                Unit
            }
            // Returns the payload itself, ignoring the argument.
            12 -> payload as Z.k_2
            else -> {
                (payload as e0_2).h(value as Float)
                Unit
            }
        }
    }
}
