/*
 * Draws one of a dozen screen sections as a three-argument composable body, with the kind field
 * choosing the section. The sections range from chip lists, menus and report, deletion and safety
 * blocks to statement, online-hours, selfie, onboarding and payout forms. The four untyped slots
 * carry each section's inputs, and invoke casts them back according to kind, so the constructor
 * used must store values in the slots that branch reads. Each branch takes the Composer from p2
 * and the changed flags from p3. Click handlers are cached with rememberedValue inside replace
 * groups and rebuilt only when the inputs they capture change.
 */
package app.screens

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import app.compose.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import app.compose.UiNodes
import androidx.compose.ui.unit.sp
import app.chat.ActionDispatcher
import app.compose.CallPermissionCard
import app.chat.ChatComposables
import app.compose.ScreenContentBody
import app.chat.FieldUpdater
import app.chat.RouteAction
import app.chat.StateSetter
import app.chat.StringSetter
import app.navigation.IndexedLambda
import app.compose.ComposableLambdas
import app.host.HostOnboardingSteps
import app.host.OnboardingStepAction
import app.host.PayoutFieldSetter
import app.host.PayoutStatusRenderer
import app.host.SafetyContent
import app.host.StatementIcons
import app.icons.BankIcon
import app.icons.InfoIcon
import app.icons.WarningIcon
import app.tags.ThemedMenu
import com.valvofen.core.api.Conversation
import com.valvofen.core.api.HostOnboarding
import com.valvofen.core.api.PayoutAccountList
import java.time.LocalDate

/**
 * One Function3 serves every section. Kind decides both how invoke casts the four slots and what
 * it emits. A kind value with no branch of its own falls to the else branch, which casts first to
 * BlockViewModel.
 */
class HostScreenLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Read once at the top of invoke. Kinds 0 to 10 each have their own branch, and every other
     * value takes the else branch.
     */
    @JvmField val kind: Int
    /**
     * The slots have no fixed meaning. For example, second is a label function in kind 0, a
     * Context in kind 3 and a MutableState in kind 10, so only kind tells a maintainer what it
     * holds.
     */
    @JvmField val second: Any?
    @JvmField val first: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?

    constructor(kind: Int, state: MutableState<*>, second: Any?, first: Any?, third: Any?) {
        // The state argument lands in fourth rather than in a slot named for it. That matches
        // branches that read a MutableState from fourth, such as kinds 1, 2, 4 and 10.
        this.kind = kind
        this.second = second
        this.first = first
        this.third = third
        this.fourth = state
    }

    /**
     * Puts the model in first and the callback in second. This is the layout kind 5 reads: a
     * BlockViewModel in first, a Function1 in second, colors in third and a state in fourth.
     */
    constructor(model: BlockViewModel, third: Any?, fourth: Any?, callback: Function1<*, *>, kind: Int) {
        this.kind = kind
        this.first = model
        this.third = third
        this.fourth = fourth
        this.second = callback
    }

    /**
     * Stores the four values in slot order unchanged, leaving each branch's casts to decide their
     * types.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Always produces kind 0. onToggle goes into third and selected into fourth, which is exactly
     * where the kind 0 branch reads them.
     */
    constructor(values: List<*>, labelOf: Function1<*, *>, selected: Set<*>, onToggle: Function1<*, *>) {
        this.kind = 0
        this.first = values
        this.second = labelOf
        this.fourth = selected
        this.third = onToggle
    }

    /**
     * Every branch returns Unit. p2 must be the Composer and p3 a Number holding the changed
     * flags, or the casts fail. Only kind 10 reads p1.
     */
    @OptIn(InternalComposeApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // When the changed flags and composer.skipping allow it, the earlier output is
                // kept by jumping to the group end. Every branch except kind 10 uses this same
                // test.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // In this branch the slots are cast only after the skip test, so a skipped
                    // pass never checks their types.
                    val values = first as List<String>
                    val labelOf = second as (String) -> String
                    val selected = fourth as Set<*>
                    val onToggle = third as (String) -> Unit
                    // One chip per value, in list order; an empty list emits nothing. Duplicate
                    // values give chips with equal toggles, since each toggle captures only the
                    // value and onToggle.
                    for (value in values) {
                        val label = labelOf(value)
                        val isSelected = selected.contains(value)
                        // Each chip's toggle is remembered in its own replace group. Recomposing
                        // with the same onToggle and value reuses the earlier SelectAction instead
                        // of allocating a new one.
                        composer.startReplaceGroup(-616702197)
                        val invalid = composer.changed(onToggle) or composer.changed(value)
                        var toggle = composer.rememberedValue()
                        // Composer.Empty means nothing has been stored yet, as on first
                        // composition, so the toggle is built even when neither input reports a
                        // change.
                        if (invalid || toggle === Composer.Empty) {
                            toggle = SelectAction(2, value, onToggle)
                            composer.updateRememberedValue(toggle)
                        }
                        composer.endReplaceGroup()
                        // Label and selection are recomputed every pass. Only the toggle is
                        // cached.
                        ChatScreens.Chip(label, isSelected, toggle as () -> Unit, composer, 0)
                    }
                }
                return Unit
            }
            1 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Here the casts run before the skip test, so a wrong slot type fails even on a
                // pass that would be skipped.
                val onSecond = third as Function2<*, *, *>
                val menuState = fourth as MutableState<*>
                val onFirst = second as Function1<*, *>
                val conversation = first as Conversation
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Both menu items act on the same conversation and menuState. The first action
                    // is built from second with final argument 0, the second action from third
                    // with final argument 1, and each is cached in its own group.
                    val primaryLabel = ChatComposables.viewProfileLabel
                    composer.startReplaceGroup(-52719773)
                    // The first action is rebuilt when its callback or the conversation changes.
                    // Otherwise the stored ActionDispatcher is reused.
                    val firstInvalid = composer.changed(onFirst) or composer.changed(conversation)
                    var firstAction = composer.rememberedValue()
                    if (firstInvalid || firstAction === Composer.Empty) {
                        firstAction = ActionDispatcher(onFirst, conversation, menuState, 0)
                        composer.updateRememberedValue(firstAction)
                    }
                    composer.endReplaceGroup()
                    // The label is a fixed ChatComposables value. Only the action differs from
                    // one conversation to another.
                    ThemedMenu.MenuItem(primaryLabel, firstAction as () -> Unit, null, false, null, null, composer, 6)
                    val secondaryLabel = ChatComposables.reportBlockLabel
                    composer.startReplaceGroup(-52715566)
                    // Same caching rule as the first item, keyed on the second callback and the
                    // conversation.
                    val secondInvalid = composer.changed(onSecond) or composer.changed(conversation)
                    var secondAction = composer.rememberedValue()
                    if (secondInvalid || secondAction === Composer.Empty) {
                        secondAction = ActionDispatcher(onSecond, conversation, menuState, 1)
                        composer.updateRememberedValue(secondAction)
                    }
                    composer.endReplaceGroup()
                    ThemedMenu.MenuItem(secondaryLabel, secondAction as () -> Unit, null, false, null, null, composer, 6)
                }
                return Unit
            }
            2 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Report form slots: first holds the details text, third the also-block flag and
                // fourth the chosen reason key. second, read further down, is only the name shown
                // in the block label.
                val alsoBlock = third as MutableState<Boolean>
                val details = first as MutableState<String>
                val reason = fourth as MutableState<String>
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ChatScreens.IntroText("What happened? Reports are confidential.", null, 14.sp, null, 0, composer, 390, 26)
                    // Inlined Column: emits a layout node and applies its measure policy, locals, key hash and modifier
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    // The key hash, composition locals and materialized modifier are gathered
                    // first. The Updater calls then apply them to the node made current by
                    // startReusableNode with createNode or useNode.
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = composer.materialize(Modifier)
                    val factory = UiNodes.Constructor
                    composer.startReusableNode()
                    // inserting is true when this position is composed for the first time, so a
                    // new node is created. Later passes reuse the existing node.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<Any>(composer).set(measurePolicy, UiNodes.SetMeasurePolicy)
                    Updater<Any>(composer).set(localMap, UiNodes.SetResolvedCompositionLocals)
                    val setKeyHash = UiNodes.SetCompositeKeyHash
                    // The key hash is written only when inserting or when the remembered hash
                    // differs, so an unchanged hash causes no apply call.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    Updater<Any>(composer).set(modifier, UiNodes.SetModifier)
                    // All reason rows share one replace group inside the column. Each row's select
                    // action sits in a nested group keyed on the reason state and that row's key.
                    composer.startReplaceGroup(926448225)
                    // Each option is read as a Pair of key and label. Only the key is stored and
                    // compared; for example, the row whose key is underage shows as selected only
                    // while reason.value equals underage.
                    for (option in ReportOptions.reportCategories as List<Pair<*, *>>) {
                        val key = option.first as String
                        val label = option.second as String
                        val isSelected = reason.value == key
                        composer.startReplaceGroup(1256507361)
                        val invalid = composer.changed(reason) or composer.changed(key)
                        var select = composer.rememberedValue()
                        if (invalid || select === Composer.Empty) {
                            // One StringSetter per row, capturing that row's key and the shared
                            // reason state.
                            select = StringSetter(key, reason, 1)
                            composer.updateRememberedValue(select)
                        }
                        composer.endReplaceGroup()
                        // A divider follows every radio row, including the last one.
                        ChatScreens.RadioRow(label, isSelected, select as () -> Unit, composer, 0)
                        ChatScreens.RowDivider(0, composer)
                    }
                    composer.endReplaceGroup()
                    // endNode closes the column, so the details input, the checkbox and the notice
                    // are emitted after it rather than inside it.
                    composer.endNode()
                    // Reading details.value here ties this body to the text, so typing recomposes
                    // it. The change handler is cached per details state.
                    val detailsText = details.value
                    composer.startReplaceGroup(1929656389)
                    val detailsChanged = composer.changed(details)
                    var onDetailsChange = composer.rememberedValue()
                    if (detailsChanged || onDetailsChange === Composer.Empty) {
                        onDetailsChange = FieldUpdater(details, 7)
                        composer.updateRememberedValue(onDetailsChange)
                    }
                    composer.endReplaceGroup()
                    ChatScreens.TextInput(
                        detailsText, onDetailsChange as (String) -> Unit, "Details (optional)", null, "Tell us more…",
                        null, null, 0, false, 3, 1000, false, null, composer, 24960, 438, 25576
                    )
                    // An outer replace group wraps the checkbox. second must be a non-null String
                    // here, or the cast fails before the label is built.
                    composer.startReplaceGroup(1929660594)
                    val blockLabel = "Also block " + (second as String)
                    val blockChecked = alsoBlock.value
                    composer.startReplaceGroup(1929663942)
                    // The FieldUpdater is rebuilt only when a different alsoBlock state is passed
                    // in.
                    val blockChanged = composer.changed(alsoBlock)
                    var onBlockChange = composer.rememberedValue()
                    if (blockChanged || onBlockChange === Composer.Empty) {
                        onBlockChange = FieldUpdater(alsoBlock, 8)
                        composer.updateRememberedValue(onBlockChange)
                    }
                    composer.endReplaceGroup()
                    ChatScreens.CheckRow(blockLabel, blockChecked, onBlockChange as (Boolean) -> Unit, composer, 0)
                    composer.endReplaceGroup()
                    // The notice appears only for the reason keys underage and self_harm. Because
                    // reason.value is read here, it shows or hides as soon as the selection
                    // changes.
                    if (reason.value == "underage" || reason.value == "self_harm") {
                        val icon = WarningIcon.vector()
                        ChatScreens.Notice("If someone is in danger, call 112 right away.", StatusTone.Bad, icon, composer, 54, 0)
                    }
                }
                return Unit
            }
            3 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val state = third as MutableState<*>
                val context = second as Context
                val actions = first as SnackState
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // busy is read on every recomposition and passed to the danger button, so the
                    // button follows the holder's state without the cached action being rebuilt.
                    val busy = actions.isBusy()
                    composer.startReplaceGroup(1154460114)
                    // actions and context are compared by instance and state by equality. A change
                    // to any of them builds a new confirm action.
                    val invalid = composer.changedInstance(actions) or composer.changedInstance(context) or composer.changed(state)
                    var confirm = composer.rememberedValue()
                    if (invalid || confirm === Composer.Empty) {
                        confirm = ActionDispatcher(actions, context, state, 4)
                        composer.updateRememberedValue(confirm)
                    }
                    composer.endReplaceGroup()
                    ChatScreens.DangerButton("Confirm with Google & delete", confirm as () -> Unit, null, false, busy, null, 0.0F, composer, 6, 108)
                    // fourth is passed straight through as the cancel handler, so it must already
                    // be a () -> Unit.
                    ChatScreens.OutlineButton("Keep my account", fourth as () -> Unit, Modifier.fillMaxWidth(1.0F), false, null, composer, 390, 56)
                }
                return Unit
            }
            4 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // LocalColors is consumed twice in groups with the same key. The first read
                    // gives the card color; the second gives the border color, used at 30% alpha.
                    composer.startReplaceGroup(1214948864)
                    val localColors = LocalPalette
                    val colors = composer.consume(localColors)
                    composer.endReplaceGroup()
                    val cardColor = colors.surface
                    composer.startReplaceGroup(1214948864)
                    val borderColors = composer.consume(localColors)
                    composer.endReplaceGroup()
                    val border = borderColors.line.copy(alpha = 0.3F)
                    // The permission card's content is built from first as a Context, and
                    // rememberLambda keeps its identity under a fixed key.
                    ChatScreens.Card(
                        null, null, cardColor, border, 0.0F,
                        ComposableLambdas.rememberLambda(-610663844, CallPermissionCard(first as Context, 2), composer),
                        composer, 196608, 19
                    )
                    val onOpenLink = second as Function1<*, *>
                    val onOpenReports = third as () -> Unit
                    // fourth controls whether the call guide card is expanded. second opens links
                    // and third opens the reports list.
                    val showGuide = fourth as MutableState<Boolean>
                    // Inlined Column: emits a layout node and applies its measure policy, locals, key hash and modifier
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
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
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    Updater<Any>(composer).set(modifier, UiNodes.SetModifier)
                    val guideIcon = SafetyContent.callGuideIcon
                    composer.startReplaceGroup(-1936422985)
                    // This toggle has no change check. The StateSetter built on first composition
                    // keeps the showGuide state it captured for as long as this group stays in the
                    // composition.
                    var toggleGuide = composer.rememberedValue()
                    if (toggleGuide === Composer.Empty) {
                        toggleGuide = StateSetter(showGuide, 9)
                        composer.updateRememberedValue(toggleGuide)
                    }
                    composer.endReplaceGroup()
                    ChatScreens.ListRow("How to end and report a call", null, guideIcon, null, toggleGuide as () -> Unit, false, false, composer, 24966, 106)
                    composer.startReplaceGroup(-1936421563)
                    // The guide card is drawn only while showGuide.value is true. Its own replace
                    // group keeps the rows after it in stable slots whether or not the card is
                    // shown.
                    if (showGuide.value) {
                        ChatScreens.Card(null, null, null, null, 0.0F, SafetyContent.callGuideCard, composer, 196608, 31)
                    }
                    composer.endReplaceGroup()
                    val guidelinesIcon = SafetyContent.guidelinesIcon
                    composer.startReplaceGroup(-1936404769)
                    val guidelinesChanged = composer.changed(onOpenLink)
                    var openGuidelines = composer.rememberedValue()
                    if (guidelinesChanged || openGuidelines === Composer.Empty) {
                        // The three link rows share onOpenLink and differ only in the number
                        // handed to RouteAction: 16, 17 and 18. Each row is rebuilt only when
                        // onOpenLink changes.
                        openGuidelines = RouteAction(16, onOpenLink)
                        composer.updateRememberedValue(openGuidelines)
                    }
                    composer.endReplaceGroup()
                    ChatScreens.ListRow("Community guidelines", null, guidelinesIcon, null, openGuidelines as () -> Unit, false, false, composer, 390, 106)
                    val agreementIcon = SafetyContent.agreementIcon
                    composer.startReplaceGroup(-1936400221)
                    val agreementChanged = composer.changed(onOpenLink)
                    var openAgreement = composer.rememberedValue()
                    if (agreementChanged || openAgreement === Composer.Empty) {
                        openAgreement = RouteAction(17, onOpenLink)
                        composer.updateRememberedValue(openAgreement)
                    }
                    composer.endReplaceGroup()
                    ChatScreens.ListRow("Host agreement", null, agreementIcon, null, openAgreement as () -> Unit, false, false, composer, 390, 106)
                    val privacyIcon = SafetyContent.privacyIcon
                    composer.startReplaceGroup(-1936395780)
                    val privacyChanged = composer.changed(onOpenLink)
                    var openPrivacy = composer.rememberedValue()
                    if (privacyChanged || openPrivacy === Composer.Empty) {
                        openPrivacy = RouteAction(18, onOpenLink)
                        composer.updateRememberedValue(openPrivacy)
                    }
                    composer.endReplaceGroup()
                    ChatScreens.ListRow("Privacy policy", null, privacyIcon, null, openPrivacy as () -> Unit, false, false, composer, 390, 106)
                    // The reports row uses third directly as its click handler, with no remembered
                    // wrapper.
                    ChatScreens.ListRow("My reports & tickets", null, SafetyContent.reportsIcon, null, onOpenReports, false, false, composer, 390, 106)
                    // Closes the column, so the warning notice is drawn below it rather than among
                    // the rows.
                    composer.endNode()
                    val icon = WarningIcon.vector()
                    ChatScreens.Notice(
                        "Never share your phone number, social handles or payment details. Anyone asking for money or photos outside the app should be reported.",
                        StatusTone.Acc, icon, composer, 54, 0
                    )
                }
                return Unit
            }
            5 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Passes the BlockViewModel in first to WithState, with content built from third
                    // as colors, fourth as a state and second as a callback. rememberLambda keeps
                    // that content stable across recompositions under its fixed key.
                    ChatComposables.WithState(
                        first as BlockViewModel,
                        ComposableLambdas.rememberLambda(
                            1037378234,
                            ScreenContentBody(third as Palette, fourth as MutableState<*>, second as Function1<*, *>),
                            composer
                        ),
                        composer, 56
                    )
                }
                return Unit
            }
            6 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ChatScreens.IntroText(
                        "Monthly earning statements with TDS deducted. TDS certificates (Form 16A) are emailed each quarter.",
                        null, 13.sp, null, 0, composer, 390, 26
                    )
                    // first must be an ArrayList of LocalDate. One row is drawn per entry, in list
                    // order, and an empty list shows only the intro text.
                    val months = first as ArrayList<LocalDate>
                    val now = second as LocalDate
                    val actions = third as SnackState
                    val context = fourth as Context
                    months.forEach { month ->
                        val key = String.format("%04d-%02d", month.year, month.monthValue)
                        // The name comes from the month enum, lowercased and then capitalized, so
                        // MARCH becomes March. The key pads the year to four digits and the month
                        // to two, so month 3 ends in -03.
                        val monthName = month.month.name.lowercase().replaceFirstChar { it.uppercase() }
                        // The subtitle reads In progress only when both month and year match now;
                        // every other month gets none. The key built above goes to
                        // AccountScreenLambda (kind 5), together with actions and context.
                        ChatScreens.ListRow(
                            monthName + " " + month.year,
                            if (month.monthValue == now.monthValue && month.year == now.year) "In progress" else null,
                            StatementIcons.monthIcon,
                            ComposableLambdas.rememberLambda(20787836, AccountScreenLambda(actions, context, key, 5), composer),
                            null, false, false, composer, 3456, 112
                        )
                    }
                }
                return Unit
            }
            7 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ChatScreens.IntroText(
                        "Set the hours you're usually online (India time). Users see when you're likely to be available, and we'll remind you when a slot starts if you're offline.",
                        null, 13.5.sp, null, 0, composer, 390, 26
                    )
                    // Here second, not first, holds the BlockViewModel. The content gets first as the
                    // hour list, third as the editable SnapshotStateMap and fourth as a state,
                    // with final argument 10.
                    ChatComposables.WithState(
                        second as BlockViewModel,
                        ComposableLambdas.rememberLambda(
                            -683379659,
                            ScreenContentBody(first as List<*>, third as SnapshotStateMap<*, *>, fourth as MutableState<*>, 10),
                            composer
                        ),
                        composer, 56
                    )
                    val icon = InfoIcon.vector()
                    ChatScreens.Notice("On days off, simply stay offline — there's no penalty for leave.", StatusTone.Acc, icon, composer, 54, 0)
                }
                return Unit
            }
            8 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val model = fourth as BlockViewModel
                val context = second as Context
                val actions = first as SnackState
                val selfie = third as MutableState<Uri?>
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Submitting is enabled only once selfie holds a non-null Uri. busy is read
                    // separately and passed alongside it.
                    var canSubmit = true
                    if (selfie.value == null) {
                        canSubmit = false
                    }
                    val busy = actions.isBusy()
                    composer.startReplaceGroup(786221716)
                    // The dispatcher captures actions, context, model and selfie. selfie is
                    // compared by equality and the others by instance, and any change rebuilds it.
                    val invalid = composer.changedInstance(actions) or composer.changedInstance(context) or
                        composer.changed(selfie) or composer.changedInstance(model)
                    var submit = composer.rememberedValue()
                    if (invalid || submit === Composer.Empty) {
                        submit = ActionDispatcher(actions, context, model, selfie, 6)
                        composer.updateRememberedValue(submit)
                    }
                    composer.endReplaceGroup()
                    ChatScreens.PrimaryButton("Submit selfie", submit as () -> Unit, null, canSubmit, busy, null, 0.0F, composer, 6, 100)
                }
                return Unit
            }
            9 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val onOpenStep = second as Function1<*, *>
                val onSubmitted = fourth as () -> Unit
                val actions = third as SnackState
                val model = first as BlockViewModel
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Only a ContentSuccess state produces output. onboarding is null only when the state
                    // is something else; a ContentSuccess state whose value is not a HostOnboarding fails
                    // the cast instead.
                    val state = model.state
                    val loaded = if (state is ContentSuccess) state else null
                    val onboarding = if (loaded != null) loaded.value as HostOnboarding else null
                    if (onboarding != null) {
                        // First step that is neither finished nor waiting for review
                        val nextStep = onboarding.steps.firstOrNull { it.status != "DONE" && it.status != "IN_REVIEW" }
                        // Being ready for review takes precedence over any pending step. The
                        // submit button is shown and the branch returns after closing its group,
                        // without using nextStep.
                        if (onboarding.canSubmit) {
                            composer.startReplaceGroup(-941767979)
                            val busy = actions.isBusy()
                            composer.startReplaceGroup(1355095723)
                            val invalid = composer.changedInstance(actions) or composer.changedInstance(model) or
                                composer.changed(onSubmitted)
                            var submit = composer.rememberedValue()
                            if (invalid || submit === Composer.Empty) {
                                // The submit action captures actions, model and onSubmitted. It is
                                // rebuilt when any of them changes.
                                submit = ActionDispatcher(actions, model, onSubmitted, 13)
                                composer.updateRememberedValue(submit)
                            }
                            composer.endReplaceGroup()
                            ChatScreens.PrimaryButton("Submit for review", submit as () -> Unit, null, false, busy, null, 0.0F, composer, 6, 108)
                            composer.endReplaceGroup()
                            return Unit
                        }
                        if (nextStep != null) {
                            val stepId = nextStep.id
                            composer.startReplaceGroup(1355099302)
                            // The title is the second element of the Triple stored under the step
                            // id. If the id has no entry or that element is null,
                            // displayLabel(stepId) supplies it, so every pending step still gets
                            // a Continue button.
                            val entry = (HostOnboardingSteps as Map<*, *>)[stepId] as Triple<*, *, *>?
                            val stepTitle = (entry?.second as String?) ?: displayLabel(stepId)
                            val text = "Continue: " + stepTitle
                            composer.startReplaceGroup(1355101781)
                            // Rebuilt when onOpenStep changes or a different nextStep instance
                            // arrives, so the button always opens the step it names.
                            val invalid = composer.changed(onOpenStep) or composer.changedInstance(nextStep)
                            var open = composer.rememberedValue()
                            if (invalid || open === Composer.Empty) {
                                open = OnboardingStepAction(onOpenStep, nextStep, 0)
                                composer.updateRememberedValue(open)
                            }
                            composer.endReplaceGroup()
                            ChatScreens.PrimaryButton(text, open as () -> Unit, null, false, false, null, 0.0F, composer, 0, 124)
                        } else {
                            // With every step done or in review, and not yet ready for review, an
                            // empty group is opened so the shared endReplaceGroup below stays
                            // balanced.
                            composer.startReplaceGroup(-941497535)
                        }
                        composer.endReplaceGroup()
                        return Unit
                    }
                }
                return Unit
            }
            10 -> {
                // The only branch that reads p1, which must be a PayoutAccountList.
                val list = p1 as PayoutAccountList
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val upiId = fourth as MutableState<String>
                val ifsc = third as MutableState<String>
                val accountNumber = second as MutableState<String>
                val payoutMethod = first as MutableState<String>
                val accounts = list.accounts
                // This skip test also asks whether the list changed, by equality or by instance
                // depending on the incoming flags. A new account list therefore forces the body to
                // run.
                if (((if ((changed and 6) == 0) changed or (if (if ((changed and 8) == 0) composer.changed(list) else composer.changedInstance(list)) 4 else 2)
                        else changed) and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(1757229633)
                    // Each existing account gets a row. Verified accounts show the matched name
                    // and others show Verifying…, with the trailing status drawn by
                    // PayoutStatusRenderer.
                    for (account in accounts) {
                        ChatScreens.ListRow(
                            account.displayName,
                            if (account.isVerified) "Verified · name match " + account.matchedName else "Verifying…",
                            ComposableLambdas.rememberLambda(-1909099415, PayoutStatusRenderer(account, 1), composer),
                            null, null, false, false, composer, 384, 120
                        )
                    }
                    composer.endReplaceGroup()
                    // The entry form appears only when there are no accounts. Once any account
                    // exists, only the rows above are shown.
                    if (accounts.isEmpty()) {
                        // The picker offers BANK and UPI. onSelect is rebuilt when the
                        // payoutMethod state changes, while labelOf is remembered once with no
                        // inputs.
                        val methods = listOf("BANK", "UPI")
                        val method = payoutMethod.value
                        composer.startReplaceGroup(1757238885)
                        val methodChanged = composer.changed(payoutMethod)
                        var onSelect = composer.rememberedValue()
                        if (methodChanged || onSelect === Composer.Empty) {
                            onSelect = PayoutFieldSetter(payoutMethod, 4)
                            composer.updateRememberedValue(onSelect)
                        }
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(1757239687)
                        var labelOf = composer.rememberedValue()
                        if (labelOf === Composer.Empty) {
                            labelOf = IndexedLambda(24)
                            composer.updateRememberedValue(labelOf)
                        }
                        composer.endReplaceGroup()
                        ChatScreens.SegmentedPicker(methods, method, onSelect as (String) -> Unit, labelOf as (String) -> String, composer, 3078)
                        // Any method other than BANK, including a value outside the picker's list,
                        // shows the UPI field instead.
                        if (payoutMethod.value == "BANK") {
                            composer.startReplaceGroup(-1360053626)
                            // Bank mode shows the account number and IFSC fields, each with its
                            // own cached setter. The two modes open groups with different keys, so
                            // switching modes replaces the fields rather than reusing them.
                            val numberText = accountNumber.value
                            composer.startReplaceGroup(1757243496)
                            val numberChanged = composer.changed(accountNumber)
                            var onNumberChange = composer.rememberedValue()
                            if (numberChanged || onNumberChange === Composer.Empty) {
                                onNumberChange = PayoutFieldSetter(accountNumber, 5)
                                composer.updateRememberedValue(onNumberChange)
                            }
                            composer.endReplaceGroup()
                            ChatScreens.TextInput(
                                numberText, onNumberChange as (String) -> Unit, "Account number", null, null, null, null,
                                3, false, 0, null, false, null, composer, 12583296, 0, 32632
                            )
                            val ifscText = ifsc.value
                            composer.startReplaceGroup(1757247834)
                            val ifscChanged = composer.changed(ifsc)
                            var onIfscChange = composer.rememberedValue()
                            if (ifscChanged || onIfscChange === Composer.Empty) {
                                onIfscChange = PayoutFieldSetter(ifsc, 6)
                                composer.updateRememberedValue(onIfscChange)
                            }
                            composer.endReplaceGroup()
                            ChatScreens.TextInput(
                                ifscText, onIfscChange as (String) -> Unit, "IFSC", null, "HDFC0001234", null, null,
                                0, false, 0, null, false, null, composer, 24960, 0, 32744
                            )
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(1757250951)
                            // UPI mode keeps a single field, whose setter is cached per upiId
                            // state.
                            val upiText = upiId.value
                            composer.startReplaceGroup(1757251252)
                            val upiChanged = composer.changed(upiId)
                            var onUpiChange = composer.rememberedValue()
                            if (upiChanged || onUpiChange === Composer.Empty) {
                                onUpiChange = PayoutFieldSetter(upiId, 7)
                                composer.updateRememberedValue(onUpiChange)
                            }
                            composer.endReplaceGroup()
                            ChatScreens.TextInput(
                                upiText, onUpiChange as (String) -> Unit, "UPI ID", null, "name@okhdfc", null, null,
                                0, false, 0, null, false, null, composer, 24960, 0, 32744
                            )
                            composer.endReplaceGroup()
                        }
                        // The verification notice is drawn after either set of fields, but only
                        // while the form is shown.
                        val icon = BankIcon.vector()
                        ChatScreens.Notice(
                            "We'll send ₹1 to check the account (penny drop). The name must match your Aadhaar.",
                            StatusTone.Gold, icon, composer, 54, 0
                        )
                    }
                }
                return Unit
            }
            else -> {
                // Any kind outside 0 to 10 lands here. first is read as the BlockViewModel, and the
                // content is built from second and third as states and fourth as a
                // SnapshotStateMap, with final argument 11.
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ChatComposables.WithState(
                        first as BlockViewModel,
                        ComposableLambdas.rememberLambda(
                            -319196669,
                            ScreenContentBody(second as MutableState<*>, third as MutableState<*>, fourth as SnapshotStateMap<*, *>, 11),
                            composer
                        ),
                        composer, 56
                    )
                }
                return Unit
            }
        }
    }
}
