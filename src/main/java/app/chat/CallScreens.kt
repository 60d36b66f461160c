/*
 * Call-screen pieces the Java restart lambdas replay as CallScreens.X: for now the low-balance
 * warning shown while a paid call runs out of coins.
 */
package app.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.call.CallUiState
import app.core.CallRole
import app.screens.LocalPalette

object CallScreens {
    /**
     * While [state] reports the seconds the balance still pays for, a warning strip: the caller
     * ([CallRole.USER]) is offered [onAction] to add coins, the host is only told the call may end.
     */
    @JvmStatic
    @Composable
    fun LowBalanceWarning(state: CallUiState, role: CallRole, onAction: () -> Unit) {
        val seconds = state.lowBalanceSeconds ?: return
        val p = LocalPalette.current
        Row(
            Modifier.fillMaxWidth().background(p.badSoft, RoundedCornerShape(12.dp)).padding(horizontal = 14.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            val text = if (role == CallRole.USER) "Low balance: about ${seconds}s left" else "The caller's balance runs out in about ${seconds}s"
            Text(text, color = p.bad, fontSize = 13.sp, modifier = Modifier.weight(1f))
            if (role == CallRole.USER) TextButton(onClick = onAction) { Text("Add coins", color = p.accentText) }
        }
    }
}
