/*
 * Draws one of two host-profile controls from a shared text state, chosen by kind, which the
 * constructor overload fixes. Both branches read the text and the SnackState to gate submission.
 * Both pass the same kind number to HostTextSubmitAction, so the UI branch and the submit
 * behaviour stay paired.
 */
package app.host

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.chat.FieldUpdater
import app.screens.ActionButton
import app.screens.BlockViewModel
import app.screens.AppComponents.FormTextField
import app.screens.SnackState
import app.screens.ToneButton

class HostProfileContent private constructor(
    val kind: Int,
    val textState: MutableState<String>,
    val snack: SnackState,
    val controller: BlockViewModel,
) {
    /**
     * The two overloads differ only in parameter order: (SnackState, BlockViewModel, MutableState)
     * gives kind 0, and (MutableState, SnackState, BlockViewModel) gives kind 1.
     */
    constructor(snack: SnackState, controller: BlockViewModel, textState: MutableState<String>) : this(0, textState, snack, controller)

    constructor(textState: MutableState<String>, snack: SnackState, controller: BlockViewModel) : this(1, textState, snack, controller)

    // kind 0: bio submit button; kind 1: quick reply field with its "Add" button
    @Composable
    operator fun invoke(scope: Any) {
        if (kind == 0) {
            // isBlank treats whitespace-only text as empty, so "  " gives hasBio false.
            val hasBio = !textState.value.isBlank()
            val busy = snack.isBusy()
            // remember keeps one action across recompositions and rebuilds it only when one of the
            // keyed states or the controller changes.
            val submitBio = remember(snack, controller, textState) { HostTextSubmitAction(snack, controller, textState, 0) }
            ActionButton("Submit bio change", submitBio, null, hasBio, busy)
        } else {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.weight(1f)) {
                    val quickReply = textState.value
                    val newQuickReply = remember(textState) { @Suppress("UNCHECKED_CAST") FieldUpdater(textState as MutableState<Any?>, 12) }
                    FormTextField(quickReply, { newQuickReply(it) }, "New quick reply", Modifier, "e.g. I'm online for 1 hour", null, null, 0, false, 0, 60, false, VisualTransformation.None)
                }
                Box(Modifier.padding(start = 8.dp, bottom = 24.dp)) {
                    val addReply = remember(snack, textState, controller) { HostTextSubmitAction(snack, controller, textState, 1) }
                    // The final flag is true only when the text is non-blank and
                    // snack.isBusy() returns false.
                    ToneButton("Add", addReply, null, true, !textState.value.isBlank() && !snack.isBusy(), null)
                }
            }
        }
    }
}
