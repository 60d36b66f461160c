/*
 * Packs one of several click handlers into a single function object. The constructor stores a kind
 * and up to three untyped arguments, and invoke casts them back and runs the branch for that kind.
 * Most branches hand a task to SnackState.launch, one reports a message through the view model's
 * scope, and one resets form state directly. The secondary constructors fix the argument order for
 * their callers, so p0, p1 and p2 must carry the types that the chosen branch casts them to.
 */
package app.chat

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.forms.FormInput
import app.host.DocumentType
import app.host.ReviewSubmitter
import app.host.ScheduleSaveAction
import app.screens.BlockViewModel
import app.screens.SnackState
import app.tasks.CallbackTask
import app.tasks.ScreenTask
import com.valvofen.core.api.Message
import kotlinx.coroutines.launch

// Callbacks captured and invoked by the composables; kind selects which one runs.
internal class LambdaFactory(
    private val kind: Int,
    private val state: MutableState<*>,
    private val p0: Any?,
    private val p1: Any?,
    private val p2: Any?,
) : () -> Unit {
    /**
     * Always kind 0: snack, context and onDone land in p0, p1 and p2.
     */
    constructor(snack: SnackState, state: MutableState<*>, context: Context, onDone: Function1<*, *>) : this(0, state, snack, context, onDone)
    /**
     * The caller picks the kind, but snack always goes to p0. That fits branches 2, 3, 4, 6 and
     * the else branch, not 1 or 5, which cast p0 to other types.
     */
    constructor(snack: SnackState, p1: Any?, p2: Any?, state: MutableState<*>, kind: Int) : this(kind, state, snack, p1, p2)
    /**
     * Always kind 1, with the reason state stored in state.
     */
    constructor(vm: ConversationViewModel, message: Message, reason: MutableState<String?>, sheetState: MutableState<*>) : this(1, reason, vm, message, sheetState)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val snack = p0 as SnackState
                val context = p1 as Context
                val onDone = p2 as Function1<*, *>
                snack.show(StateCallback(state, 0), ScreenTask(context, onDone, state, 1))
            }
            1 -> {
                val vm = p0 as ConversationViewModel
                val message = p1 as Message
                val sheetState = p2 as MutableState<*>
                val messageId = message.id
                // A reason must have been picked before reporting
                val reason = (state as MutableState<String?>).value!!
                val onReported = StateSetter(sheetState, 5)
                // The id and reason are read at click time, so the launched flow keeps these
                // values even if the reason state changes later. ReportMessageFlow is also given
                // StateSetter(sheetState, 5) to run.
                vm.viewModelScope.launch(block = ReportMessageFlow(onReported, reason, messageId))
            }
            2 -> {
                val snack = p0 as SnackState
                val model = p1 as BlockViewModel
                val request = p2 as String
                snack.launch(null, ScreenTask(model, request, state, 2))
            }
            3 -> {
                val snack = p0 as SnackState
                val reviewModel = p1 as BlockViewModel
                val rateCardModel = p2 as BlockViewModel
                snack.launch(null, ReviewSubmitter(reviewModel, rateCardModel, snack, state))
            }
            4 -> {
                val snack = p0 as SnackState
                val input = p1 as FormInput
                val scheduleModel = p2 as BlockViewModel
                snack.launch(null, ScheduleSaveAction(input, scheduleModel, snack, state))
            }
            5 -> {
                val document = p0 as DocumentType
                val textState = p1 as MutableState<String>
                val valueState = p2 as MutableState<Any?>
                (state as MutableState<Any?>).value = document
                textState.value = ""
                valueState.value = null
            }
            6 -> {
                val snack = p0 as SnackState
                val context = p1 as Context
                val model = p2 as BlockViewModel
                snack.launch(null, ScreenTask(context, model, state, 9))
            }
            else -> {
                val snack = p0 as SnackState
                val load = p1 as () -> Unit
                val err = p2 as String
                (state as MutableState<Boolean>).value = false
                snack.launch(null, CallbackTask(load, err, 8))
            }
        }
    }
}
