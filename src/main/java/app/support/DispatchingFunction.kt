/*
 * Implements one single-argument function whose behavior is picked by the integer kind fixed at
 * construction. Each branch casts payload, and where used the argument, to the type that branch
 * expects, so a mismatched pair fails with ClassCastException. Some branches fill
 * serial-descriptor builders or format descriptor elements. Others adjust the activity window,
 * detach a SurfaceView or collect up to three Uris. The rest emit lazy-list items. Branches that
 * only act return Unit; the others return a string, a view, a model or the payload.
 */
package app.support

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.camera.view.PreviewView
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.KSerializer
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.host.findActivity
import app.chat.CallbackLambda
import app.chat.EmptyStateItem
import app.chat.ListItemRenderer
import app.screens.DashboardSlotRenderer
import app.screens.PagedViewModel
import app.navigation.IndexedLambda
import app.host.AltTokens
import com.valvofen.core.api.Ticket
import kotlinx.serialization.descriptors.SerialDescriptor
import app.chat.ItemContentType
import app.chat.ItemKey
import app.compose.ListItems
import app.compose.composableLambda
import app.compose.items
import androidx.compose.foundation.lazy.LazyListScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import app.screens.PageOf

@OptIn(InternalSerializationApi::class)
class DispatchingFunction(
    @JvmField val kind: Int,
    @JvmField val payload: Any
) : Function1<Any?, Any?> {

    /**
     * Always selects kind 0 with the first argument as payload; only that argument is kept.
     */
    constructor(lock: Mutex, waiter: CancellableContinuation<Unit>) : this(0, lock)

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // Ignores the argument and calls unlock(null) on the payload.
            0 -> {
                val lock = payload as Mutex
                lock.unlock(null)
                Unit
            }
            1 -> {
                val serializer = payload as PolymorphicSerializer<*>
                val builder = value as ClassSerialDescriptorBuilder
                element(builder, "type", String.serializer().descriptor)
                // The value element's name embeds the payload's inner name, so if
                // serializer.baseClass.simpleName is "Foo" the name becomes
                // "kotlinx.serialization.Polymorphic<Foo>".
                element(
                    builder,
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
                        SerialKind.CONTEXTUAL,
                        *emptyArray<SerialDescriptor>()
                    )
                )
                Unit
            }
            3 -> {
                // The argument is an element index, and the result reads "name: descriptorName".
                // For example, element 0 named "id" whose descriptor's serialName is "kotlin.Int" yields
                // "id: kotlin.Int".
                val descriptor = payload as SerialDescriptor
                val index = value as Int
                descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }
            4 -> {
                val descriptor = payload as SerialDescriptor
                val index = value as Int
                descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }
            5 -> {
                val serializer = payload as Triple<KSerializer<*>, KSerializer<*>, KSerializer<*>>
                val builder = value as ClassSerialDescriptorBuilder
                // Adds three elements in fixed order, each taking the matching component
                // serializer's descriptor.
                element(builder, "first", serializer.first.descriptor)
                element(builder, "second", serializer.second.descriptor)
                element(builder, "third", serializer.third.descriptor)
                Unit
            }
            6 -> {
                val factory = payload as suspend (String?) -> PageOf<Any?>
                // Ignores the argument and builds a fresh model from the payload factory on every
                // call.
                PagedViewModel(factory)
            }
            7 -> {
                val context = payload as Context
                val activity: Activity? = findActivity(context)
                // With no activity behind the context the window is null, so addFlags is skipped,
                // and onDispose still captures the null window.
                val window: Window? = activity?.window
                // FLAG_KEEP_SCREEN_ON | FLAG_SECURE
                window?.addFlags(8320)
                (value as DisposableEffectScope).onDispose { window?.clearFlags(8320) }
            }
            8 -> {
                // Removes the view from any current parent, because Android rejects adding a view
                // that already has one. The same view is returned for reuse.
                val view: View = payload as SurfaceView
                (view.parent as? ViewGroup)?.removeView(view)
                view
            }
            9 -> {
                val uris = payload as SnapshotStateList<Uri>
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
                val scope = value as LazyListScope
                ListItems.item(scope, composableLambda(DashboardSlotRenderer(4, ticket), true, 1145597123))
                // A ticket with null messages is treated as emptyList(), so the item count below never
                // comes from null.
                val entries = ticket.messages ?: emptyList()
                val keyOf = ItemKey(13)
                val count = entries.size
                val key = CallbackLambda(keyOf, 3, entries)
                val contentType = ItemContentType(5, entries)
                val content = ListItemRenderer(0, entries)
                // Emits one item per entry after the header added above, with key, content type
                // and content all indexing the same entries list.
                scope.items(count, key, contentType, composableLambda(content, true, -632812321))
                Unit
            }
            11 -> {
                val viewModel = payload as PagedViewModel
                val scope = value as LazyListScope
                // Order here is header, one item per model entry, then the empty-state item built
                // from the model.
                ListItems.item(scope, AltTokens.missedCallsWarning.lambda)
                val list = viewModel.items
                val keyOf = IndexedLambda(22)
                val count = list.size
                val key = CallbackLambda(keyOf, 13, list)
                val contentType = ItemContentType(9, list)
                val content = ListItemRenderer(2, list)
                scope.items(count, key, contentType, composableLambda(content, true, -632812321))
                val emptyState = EmptyStateItem(viewModel, 5)
                ListItems.item(scope, composableLambda(emptyState, true, 1057003746))
                Unit
            }
            // Returns the payload itself, ignoring the argument.
            12 -> payload as PreviewView
            else -> {
                (payload as MutableFloatState).floatValue = value as Float
                Unit
            }
        }
    }
}

/** [ClassSerialDescriptorBuilder.element] with its defaults, in the argument order of its compiled calls. */
private fun element(builder: ClassSerialDescriptorBuilder, elementName: String, descriptor: SerialDescriptor) =
    builder.element(elementName, descriptor)
