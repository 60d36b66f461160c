/*
 * Stand-in for androidx.activity.compose.rememberLauncherForActivityResult (not served for this
 * build): launching asks the contract for its answer and hands it to onResult.
 */
package androidx.activity.compose

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext

/**
 * Here launch hands the contract's answer to the latest onResult within the call, unlike AndroidX,
 * where the result arrives later from another activity.
 */
class ManagedActivityResultLauncher<I, O>(
    private val context: Context,
    private val contract: ActivityResultContract<I, O>,
    private val onResult: () -> (O) -> Unit,
) : ActivityResultLauncher<I>() {
    override fun launch(input: I) = onResult()(contract.answer(context, input))
}

@Composable
fun <I, O> rememberLauncherForActivityResult(
    contract: ActivityResultContract<I, O>,
    onResult: (O) -> Unit,
): ManagedActivityResultLauncher<I, O> {
    val current = rememberUpdatedState(onResult)
    val context = LocalContext.current
    return remember(contract) { ManagedActivityResultLauncher(context, contract) { current.value } }
}
