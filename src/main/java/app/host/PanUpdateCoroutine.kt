/*
 * Wraps the PAN field's current text in a PanUpdate and sends it with putHostPan.
 */
package app.host

import com.valvofen.core.api.Api
import com.valvofen.core.api.PanUpdate
import androidx.compose.runtime.MutableState

suspend fun Api.updatePan(panField: MutableState<String>) {
    putHostPan(
        PanUpdate(panField.value),
    )
}
