/*
 * Packs three unrelated callbacks into one Function2, and the public constructor used fixes kind:
 * 0 renders a labeled value, 1 handles a picked String and Long, and 2 shows a host onboarding
 * flow. The private constructor only stores kind and four untyped slots. invoke casts the slots
 * back per kind, so it depends on the slot order each constructor writes.
 */
package app.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.compose.updateChangedFlags
import androidx.compose.ui.Modifier
import app.calls.HostStatusUpdateCall
import app.compose.LabeledValue
import app.host.HostOnboardingScreens
import app.upload.ApiException

class SessionActionLambda private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * This form is called with a String and a nullable Long as its arguments, not with a Composer
     * and flags.
     */
    constructor(
        expanded: MutableState<Boolean>,
        scope: SnackState,
        onPicked: Function1<*, *>,
        viewModel: BlockViewModel,
    ) : this(1, expanded, scope, onPicked, viewModel)

    // The modifier is kept in the fourth slot and the detail text in the third.
    constructor(
        label: String,
        value: String,
        modifier: Modifier,
        detail: String,
        changed: Int,
    ) : this(0, label, value, detail, modifier)

    /**
     * The four callbacks keep their argument order and are handed to showHostFlow in that same
     * order.
     */
    constructor(
        first: () -> Unit,
        second: () -> Unit,
        third: () -> Unit,
        fourth: () -> Unit,
        changed: Int,
    ) : this(2, first, second, third, fourth)

    /**
     * For kinds 0 and 2, p1 is the Composer and p2 is ignored. For kind 1, the arguments are the
     * picked value and its optional Long.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                val label = first as String
                val value = second as String
                val modifier = fourth as Modifier
                val detail = third as String
                val composer = p1 as Composer
                AppComponents.LabeledValue(label, value, modifier, detail, composer, updateChangedFlags(433))
                return Unit
            }
            1 -> {
                val expanded = first as MutableState<Boolean>
                val scope = second as SnackState
                val onPicked = third as Function1<*, *>
                val viewModel = fourth as BlockViewModel
                val status = p1 as String
                val pausedUntil = p2 as Long?
                // The expanded state is set to false before show is called, so the collapse always
                // takes effect even though show comes after it.
                expanded.value = false
                scope.show(MultiLambda(1, onPicked) as (ApiException) -> Boolean, HostStatusUpdateCall(viewModel, status, pausedUntil, null, 7))
                return Unit
            }
            else -> {
                // Any kind other than 0 or 1 lands here. This branch has no skip check, so it
                // calls showHostFlow on every invocation.
                val composer = p1 as Composer
                HostOnboardingScreens.showHostFlow(
                    first as () -> Unit,
                    second as () -> Unit,
                    third as () -> Unit,
                    fourth as () -> Unit,
                    composer,
                    updateChangedFlags(1),
                )
                return Unit
            }
        }
    }
}
