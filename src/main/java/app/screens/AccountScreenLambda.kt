/*
 * Supplies the bodies of several account-screen composables through one Function2, with kind
 * choosing among five: a session row (a Current badge or a Log out button), a payout-account row, a
 * quick-reply status row, an Unblock button, and a labeled action for any other kind. (Kind 0, the
 * theme wrapper that builds a typography set, is ThemeContent.kt now.) Each body casts the untyped first, second and third slots to
 * the types its kind expects, so the caller must fill them to match. The composer and change flags
 * arrive as the two invoke arguments. Every body first honours Compose's skip check, then caches
 * its click callback in the slot table so the callback is rebuilt only when a captured input
 * changes.
 */
@file:OptIn(InternalComposeApi::class)

package app.screens

import app.compose.IconButton
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import app.compose.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import app.compose.UiNodes
import app.chat.ActionDispatcher
import app.chat.LabeledAction
import app.host.ExtraComposables
import app.host.PayoutActionLauncher
import app.compose.IconBadge
import app.compose.ActionButton
import androidx.compose.runtime.InternalComposeApi
import com.valvofen.core.api.Block
import com.valvofen.core.api.PayoutAccount
import com.valvofen.core.api.QuickReply
import com.valvofen.core.api.Session
import java.util.Locale

/**
 * The slots are cast only inside invoke, so a slot of the wrong type throws ClassCastException on
 * the first composition, not at construction.
 */
class AccountScreenLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * p1 must be the Composer and p2 the Int change flags, and the result is always Unit. Any kind
     * other than 1 to 4 falls through to the code after the when.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            2 -> {
                val s = p1 as Composer
                // When the low two bits equal 2, no argument has changed. If the composer is also
                // skipping, the previous output stays in place and nothing below runs.
                if (((p2 as Number).toInt() and 3) == 2 && s.skipping) {
                    s.skipToGroupEnd()
                    return Unit
                }
                val viewModel = third as BlockViewModel
                val scope = second as SnackState
                val session = first as Session
                // The two branches open groups with different keys. When the current flag flips,
                // Compose then swaps whole groups instead of reading the other branch's remembered
                // callback.
                if (session.current) {
                    s.startReplaceGroup(1680641700)
                    AppComponents.IconBadge("Current", StatusTone.Ok, s, 54)
                    s.endReplaceGroup()
                } else {
                    s.startReplaceGroup(1680643688)
                    s.startReplaceGroup(1680644383)
                    // session is compared with changed, which uses equals, while scope and
                    // viewModel use changedInstance, which uses identity. Any difference, or
                    // Composer.Empty on first composition, builds a new dispatcher.
                    val invalid = s.changedInstance(scope) or
                        s.changed(session) or
                        s.changedInstance(viewModel)
                    var onClick = s.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        // Built only on a cache miss. On later recompositions with the same
                        // inputs, the Log out button gets the same instance back.
                        onClick = ActionDispatcher(scope, viewModel, session, 3)
                        s.updateRememberedValue(onClick)
                    }
                    s.endReplaceGroup()
                    AppComponents.ActionButton("Log out", onClick as () -> Unit, StatusTone.Bad, false, false, null, s, 390, 56)
                    s.endReplaceGroup()
                }
                return Unit
            }
            4 -> {
                val s = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && s.skipping) {
                    s.skipToGroupEnd()
                    return Unit
                }
                val account = first as PayoutAccount
                // primary is read once, so the badge-or-button section and the trailing section
                // below always agree for this pass.
                val primary = account.isPrimary
                val scope = second as SnackState
                val viewModel = third as BlockViewModel
                // Row layout node, emitted inline.
                val measurePolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, s, 0)
                val keyHash = s.compoundKeyHash
                val localMap = s.currentCompositionLocalMap
                val modifier = s.materialize(Modifier)
                val factory = UiNodes.Constructor
                // A new node is created only while inserting. On recomposition the existing node
                // is reused, and the Updater calls push only changed properties.
                s.startReusableNode()
                if (s.inserting) {
                    s.createNode(factory)
                } else {
                    s.useNode()
                }
                Updater<Any>(s).set(measurePolicy, UiNodes.SetMeasurePolicy)
                Updater<Any>(s).set(localMap, UiNodes.SetResolvedCompositionLocals)
                val setKeyHash = UiNodes.SetCompositeKeyHash
                // The compound key hash is reapplied on first insertion or when the remembered
                // value differs from the current hash.
                if (s.inserting || s.rememberedValue() != keyHash) {
                    app.compose.applyCompositeKeyHash(keyHash, s, keyHash, setKeyHash)
                }
                Updater<Any>(s).set(modifier, UiNodes.SetModifier)
                val empty = Composer.Empty
                // A primary account shows only the Primary badge. Otherwise both launchers below
                // are built.
                if (primary) {
                    s.startReplaceGroup(1172054420)
                    AppComponents.IconBadge("Primary", StatusTone.Ok, s, 54)
                    s.endReplaceGroup()
                } else {
                    s.startReplaceGroup(1172055512)
                    s.startReplaceGroup(1172056379)
                    // account is compared by identity here, so a new but equal PayoutAccount
                    // instance still rebuilds the callback.
                    val invalid = s.changedInstance(scope) or s.changedInstance(account) or s.changedInstance(viewModel)
                    var onMakePrimary = s.rememberedValue()
                    if (invalid || onMakePrimary === empty) {
                        // This launcher and the one below differ only in the final argument, 0
                        // here and 1 there.
                        onMakePrimary = PayoutActionLauncher(scope, viewModel, account, 0)
                        s.updateRememberedValue(onMakePrimary)
                    }
                    s.endReplaceGroup()
                    AppComponents.ActionButton("Make primary", onMakePrimary as () -> Unit, null, false, false, null, s, 6, 60)
                    s.endReplaceGroup()
                }
                // This group is opened even for a primary account, so the slot table keeps the
                // same group sequence. In that case the group is simply empty.
                s.startReplaceGroup(1172060631)
                if (!primary) {
                    s.startReplaceGroup(1172061783)
                    val invalid = s.changedInstance(scope) or s.changedInstance(account) or s.changedInstance(viewModel)
                    var onSecondary = s.rememberedValue()
                    if (invalid || onSecondary === empty) {
                        onSecondary = PayoutActionLauncher(scope, viewModel, account, 1)
                        s.updateRememberedValue(onSecondary)
                    }
                    s.endReplaceGroup()
                    IconButton(onSecondary as () -> Unit, null, false, null, ExtraComposables.deleteIcon, s, 196608, 30)
                }
                s.endReplaceGroup()
                // Closes the row node opened by startReusableNode. Every child emitted above must
                // sit between the two calls.
                s.endNode()
                return Unit
            }
            3 -> {
                val s = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && s.skipping) {
                    s.skipToGroupEnd()
                    return Unit
                }
                val reply = first as QuickReply
                val scope = second as SnackState
                val viewModel = third as BlockViewModel
                // Row layout node, emitted inline.
                val measurePolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, s, 48)
                val keyHash = s.compoundKeyHash
                val localMap = s.currentCompositionLocalMap
                val modifier = s.materialize(Modifier)
                val factory = UiNodes.Constructor
                s.startReusableNode()
                if (s.inserting) {
                    s.createNode(factory)
                } else {
                    s.useNode()
                }
                Updater<Any>(s).set(measurePolicy, UiNodes.SetMeasurePolicy)
                Updater<Any>(s).set(localMap, UiNodes.SetResolvedCompositionLocals)
                val setKeyHash = UiNodes.SetCompositeKeyHash
                if (s.inserting || s.rememberedValue() != keyHash) {
                    app.compose.applyCompositeKeyHash(keyHash, s, keyHash, setKeyHash)
                }
                Updater<Any>(s).set(modifier, UiNodes.SetModifier)
                s.startReplaceGroup(-28709508)
                val t = reply.status
                // APPROVED shows no badge. Other texts are lowercased with Locale.ROOT and get
                // their first letter capitalised, so REJECTED becomes Rejected with the Bad tone,
                // and PENDING would become Pending with the Gold tone.
                if (t != "APPROVED") {
                    AppComponents.IconBadge(t.lowercase(Locale.ROOT).replaceFirstChar { it.uppercase() }, if (t == "REJECTED") StatusTone.Bad else StatusTone.Gold, s, 0)
                }
                s.endReplaceGroup()
                s.startReplaceGroup(-28702972)
                // reply is compared by identity, so replacing the QuickReply object, even with
                // equal contents, rebuilds the dispatcher.
                val invalid = s.changedInstance(scope) or s.changedInstance(reply) or s.changedInstance(viewModel)
                var onClick = s.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    onClick = ActionDispatcher(scope, viewModel, reply, 6)
                    s.updateRememberedValue(onClick)
                }
                s.endReplaceGroup()
                IconButton(onClick as () -> Unit, null, false, null, ExtraComposables.deleteIcon, s, 196608, 30)
                s.endNode()
                return Unit
            }
            // Kind 0 (the theme body) is ThemeContent in ThemeContent.kt.
            1 -> {
                val s = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && s.skipping) {
                    s.skipToGroupEnd()
                    return Unit
                }
                // Here the slot order differs from kind 2: scope is first, the Block second and
                // viewModel third.
                val viewModel = third as BlockViewModel
                val block = second as Block
                val scope = first as SnackState
                s.startReplaceGroup(-594976888)
                // block is compared with changed, which uses equals, so an equal Block keeps the
                // cached callback.
                val invalid = s.changedInstance(scope) or s.changed(block) or s.changedInstance(viewModel)
                var onClick = s.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    onClick = ActionDispatcher(scope, viewModel, block, 2)
                    s.updateRememberedValue(onClick)
                }
                s.endReplaceGroup()
                AppComponents.ActionButton("Unblock", onClick as () -> Unit, null, false, false, null, s, 6, 60)
                return Unit
            }
        }
        // This body is reached for every kind the when does not match. Its slots hold scope, a
        // Context and the String label.
        val s = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && s.skipping) {
            s.skipToGroupEnd()
            return Unit
        }
        val context = second as Context
        val scope = first as SnackState
        val label = third as String
        s.startReplaceGroup(1779436632)
        // label is compared by equality, so recomposing with the same text reuses the dispatcher.
        val invalid = s.changedInstance(scope) or s.changedInstance(context) or s.changed(label)
        var onClick = s.rememberedValue()
        if (invalid || onClick === Composer.Empty) {
            onClick = ActionDispatcher(scope, context, label, 9)
            s.updateRememberedValue(onClick)
        }
        s.endReplaceGroup()
        // The content lambda is remembered under a fixed key. On later passes the stored lambda is
        // given a fresh LabeledAction, not replaced.
        val content = composableLambda(s, -1847266791, true, LabeledAction(label, 1))
        IconButton(onClick as () -> Unit, null, false, null, content, s, 196608, 30)
        return Unit
    }
}
