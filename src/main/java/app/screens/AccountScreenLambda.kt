/*
 * Supplies the bodies of several account-screen composables through one Function2, with kind
 * choosing among five: a session row (a Current badge or a Log out button), a payout-account row, a
 * quick-reply status row, an Unblock button, and a labeled action for any other kind. (The theme
 * body that builds a typography set is ThemeContent.) Each body casts the untyped first, second and third slots to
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
                val composer = p1 as Composer
                // When the low two bits equal 2, no argument has changed. If the composer is also
                // skipping, the previous output stays in place and nothing below runs.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val viewModel = third as BlockViewModel
                val scope = second as SnackState
                val session = first as Session
                // The two branches open groups with different keys. When the current flag flips,
                // Compose then swaps whole groups instead of reading the other branch's remembered
                // callback.
                if (session.current) {
                    composer.startReplaceGroup(1680641700)
                    AppComponents.IconBadge("Current", StatusTone.Ok, composer, 54)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1680643688)
                    composer.startReplaceGroup(1680644383)
                    // session is compared with changed, which uses equals, while scope and
                    // viewModel use changedInstance, which uses identity. Any difference, or
                    // Composer.Empty on first composition, builds a new dispatcher.
                    val invalid = composer.changedInstance(scope) or
                        composer.changed(session) or
                        composer.changedInstance(viewModel)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        // Built only on a cache miss. On later recompositions with the same
                        // inputs, the Log out button gets the same instance back.
                        onClick = ActionDispatcher(scope, viewModel, session, 3)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    AppComponents.ActionButton("Log out", onClick as () -> Unit, StatusTone.Bad, false, false, null, composer, 390, 56)
                    composer.endReplaceGroup()
                }
                return Unit
            }
            4 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val account = first as PayoutAccount
                // primary is read once, so the badge-or-button section and the trailing section
                // below always agree for this pass.
                val primary = account.isPrimary
                val scope = second as SnackState
                val viewModel = third as BlockViewModel
                // Row layout node, emitted inline.
                val measurePolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val modifier = composer.materialize(Modifier)
                val factory = UiNodes.Constructor
                // A new node is created only while inserting. On recomposition the existing node
                // is reused, and the Updater calls push only changed properties.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<Any>(composer).set(measurePolicy, UiNodes.SetMeasurePolicy)
                Updater<Any>(composer).set(localMap, UiNodes.SetResolvedCompositionLocals)
                val setKeyHash = UiNodes.SetCompositeKeyHash
                // The compound key hash is reapplied on first insertion or when the remembered
                // value differs from the current hash.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    app.compose.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                Updater<Any>(composer).set(modifier, UiNodes.SetModifier)
                val empty = Composer.Empty
                // A primary account shows only the Primary badge. Otherwise both launchers below
                // are built.
                if (primary) {
                    composer.startReplaceGroup(1172054420)
                    AppComponents.IconBadge("Primary", StatusTone.Ok, composer, 54)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1172055512)
                    composer.startReplaceGroup(1172056379)
                    // account is compared by identity here, so a new but equal PayoutAccount
                    // instance still rebuilds the callback.
                    val invalid = composer.changedInstance(scope) or composer.changedInstance(account) or composer.changedInstance(viewModel)
                    var onMakePrimary = composer.rememberedValue()
                    if (invalid || onMakePrimary === empty) {
                        // This launcher and the one below differ only in the final argument, 0
                        // here and 1 there.
                        onMakePrimary = PayoutActionLauncher(scope, viewModel, account, 0)
                        composer.updateRememberedValue(onMakePrimary)
                    }
                    composer.endReplaceGroup()
                    AppComponents.ActionButton("Make primary", onMakePrimary as () -> Unit, null, false, false, null, composer, 6, 60)
                    composer.endReplaceGroup()
                }
                // This group is opened even for a primary account, so the slot table keeps the
                // same group sequence. In that case the group is simply empty.
                composer.startReplaceGroup(1172060631)
                if (!primary) {
                    composer.startReplaceGroup(1172061783)
                    val invalid = composer.changedInstance(scope) or composer.changedInstance(account) or composer.changedInstance(viewModel)
                    var onSecondary = composer.rememberedValue()
                    if (invalid || onSecondary === empty) {
                        onSecondary = PayoutActionLauncher(scope, viewModel, account, 1)
                        composer.updateRememberedValue(onSecondary)
                    }
                    composer.endReplaceGroup()
                    IconButton(onSecondary as () -> Unit, null, false, null, ExtraComposables.deleteIcon, composer, 196608, 30)
                }
                composer.endReplaceGroup()
                // Closes the row node opened by startReusableNode. Every child emitted above must
                // sit between the two calls.
                composer.endNode()
                return Unit
            }
            3 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val reply = first as QuickReply
                val scope = second as SnackState
                val viewModel = third as BlockViewModel
                // Row layout node, emitted inline.
                val measurePolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val modifier = composer.materialize(Modifier)
                val factory = UiNodes.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<Any>(composer).set(measurePolicy, UiNodes.SetMeasurePolicy)
                Updater<Any>(composer).set(localMap, UiNodes.SetResolvedCompositionLocals)
                val setKeyHash = UiNodes.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    app.compose.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                Updater<Any>(composer).set(modifier, UiNodes.SetModifier)
                composer.startReplaceGroup(-28709508)
                val status = reply.status
                // APPROVED shows no badge. Other texts are lowercased with Locale.ROOT and get
                // their first letter capitalised, so REJECTED becomes Rejected with the Bad tone,
                // and PENDING would become Pending with the Gold tone.
                if (status != "APPROVED") {
                    AppComponents.IconBadge(status.lowercase(Locale.ROOT).replaceFirstChar { it.uppercase() }, if (status == "REJECTED") StatusTone.Bad else StatusTone.Gold, composer, 0)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-28702972)
                // reply is compared by identity, so replacing the QuickReply object, even with
                // equal contents, rebuilds the dispatcher.
                val invalid = composer.changedInstance(scope) or composer.changedInstance(reply) or composer.changedInstance(viewModel)
                var onClick = composer.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    onClick = ActionDispatcher(scope, viewModel, reply, 6)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                IconButton(onClick as () -> Unit, null, false, null, ExtraComposables.deleteIcon, composer, 196608, 30)
                composer.endNode()
                return Unit
            }
            // Kind 0 (the theme body) is ThemeContent in ThemeContent.kt.
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Here the slot order differs from kind 2: scope is first, the Block second and
                // viewModel third.
                val viewModel = third as BlockViewModel
                val block = second as Block
                val scope = first as SnackState
                composer.startReplaceGroup(-594976888)
                // block is compared with changed, which uses equals, so an equal Block keeps the
                // cached callback.
                val invalid = composer.changedInstance(scope) or composer.changed(block) or composer.changedInstance(viewModel)
                var onClick = composer.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    onClick = ActionDispatcher(scope, viewModel, block, 2)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                AppComponents.ActionButton("Unblock", onClick as () -> Unit, null, false, false, null, composer, 6, 60)
                return Unit
            }
        }
        // This body is reached for every kind the when does not match. Its slots hold scope, a
        // Context and the String label.
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        val context = second as Context
        val scope = first as SnackState
        val label = third as String
        composer.startReplaceGroup(1779436632)
        // label is compared by equality, so recomposing with the same text reuses the dispatcher.
        val invalid = composer.changedInstance(scope) or composer.changedInstance(context) or composer.changed(label)
        var onClick = composer.rememberedValue()
        if (invalid || onClick === Composer.Empty) {
            onClick = ActionDispatcher(scope, context, label, 9)
            composer.updateRememberedValue(onClick)
        }
        composer.endReplaceGroup()
        // The content lambda is remembered under a fixed key. On later passes the stored lambda is
        // given a fresh LabeledAction, not replaced.
        val content = composableLambda(composer, -1847266791, true, LabeledAction(label, 1))
        IconButton(onClick as () -> Unit, null, false, null, content, composer, 196608, 30)
        return Unit
    }
}
