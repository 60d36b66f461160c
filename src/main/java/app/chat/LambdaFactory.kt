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
    private val st: MutableState<*>,
    private val p0: Any?,
    private val p1: Any?,
    private val p2: Any?,
) : () -> Unit {
    /**
     * Always kind 0: snack, context and onDone land in p0, p1 and p2.
     */
    constructor(snack: SnackState, st: MutableState<*>, context: Context, onDone: Function1<*, *>) : this(0, st, snack, context, onDone)
    /**
     * The caller picks the kind, but snack always goes to p0. That fits branches 2, 3, 4, 6 and
     * the else branch, not 1 or 5, which cast p0 to other types.
     */
    constructor(snack: SnackState, p1: Any?, p2: Any?, st: MutableState<*>, kind: Int) : this(kind, st, snack, p1, p2)
    /**
     * Always kind 1, with the reason state stored as st.
     */
    constructor(vm: ConversationViewModel, m: Message, reason: MutableState<String?>, pr: MutableState<*>) : this(1, reason, vm, m, pr)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val snack = p0 as SnackState
                val context = p1 as Context
                val onDone = p2 as Function1<*, *>
                snack.show(StateCallback(st, 0), ScreenTask(context, onDone, st, 1))
            }
            1 -> {
                val vm = p0 as ConversationViewModel
                val m = p1 as Message
                val pr = p2 as MutableState<*>
                val messageId = m.id
                // A reason must have been picked before reporting
                val reason = (st as MutableState<String?>).value!!
                val onReported = StateSetter(pr, 5)
                // The id and reason are read at click time, so the launched flow keeps these
                // values even if the reason state changes later. ReportMessageFlow is also given
                // StateSetter(pr, 5) to run.
                vm.viewModelScope.launch(block = ReportMessageFlow(onReported, reason, messageId))
            }
            2 -> {
                val snack = p0 as SnackState
                val w = p1 as BlockViewModel
                val d = p2 as String
                snack.launch(null, ScreenTask(w, d, st, 2))
            }
            3 -> {
                val snack = p0 as SnackState
                val wh = p1 as BlockViewModel
                val wr = p2 as BlockViewModel
                snack.launch(null, ReviewSubmitter(wh, wr, snack, st))
            }
            4 -> {
                val snack = p0 as SnackState
                val input = p1 as FormInput
                val tr = p2 as BlockViewModel
                snack.launch(null, ScheduleSaveAction(input, tr, snack, st))
            }
            5 -> {
                val dc = p0 as DocumentType
                val mt = p1 as MutableState<String>
                val mv = p2 as MutableState<Any?>
                (st as MutableState<Any?>).value = dc
                mt.value = ""
                mv.value = null
            }
            6 -> {
                val snack = p0 as SnackState
                val ctx = p1 as Context
                val user = p2 as BlockViewModel
                snack.launch(null, ScreenTask(ctx, user, st, 9))
            }
            else -> {
                val snack = p0 as SnackState
                val load = p1 as () -> Unit
                val err = p2 as String
                (st as MutableState<Boolean>).value = false
                snack.launch(null, CallbackTask(load, err, 8))
            }
        }
    }
}
