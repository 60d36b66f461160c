/*
 * Draws the ticket form's Submit button. It is enabled once the category and body are long enough,
 * and it shows a spinner while the validator reports a submission in progress. Clicking runs a
 * remembered FormSubmitAction that carries the form state, the picked images and onCreated.
 */
package app.chat

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.screens.AppComponents
import app.screens.SnackState

internal class SubmitButtonContent(
    private val titleState: MutableState<String>,
    private val categoryState: MutableState<String>,
    private val bodyState: MutableState<String>,
    private val uris: SnapshotStateList<Uri>,
    private val appContext: Context,
    private val validator: SnackState,
    private val submitLabel: String,
    private val onCreated: (String) -> Unit,
) {

    @Composable
    fun ColumnScope.render(): Unit {
        // The title is not checked. A 3-character category such as "bug" with a 10-character body
        // enables the button, but a 9-character body does not.
        val ready = categoryState.value.length >= 3 && bodyState.value.length >= 10
        val spinnerVisible = validator.isBusy()
        // The two null keys never change, so the action is rebuilt only when one of the other
        // listed inputs changes.
        val onSubmit = remember(validator, appContext, titleState, categoryState, bodyState, submitLabel, null, null, onCreated) {
            FormSubmitAction(titleState, categoryState, bodyState, uris, appContext, validator, submitLabel, onCreated)
        }
        // Reading the state values above during render makes the button's enabled state recompose
        // as the user types.
        AppComponents.ActionButton("Submit", onSubmit, enabled = ready, loading = spinnerVisible)
    }
}
