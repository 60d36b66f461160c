/*
 * Renders the call pill's text. Kind zero shows an incoming-call label that names video or audio.
 * Any other kind shows the call's rate label in green.
 */
package app.chat

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.call.CallUiState

@Composable fun PillContent(kind: Int, callState: CallUiState) {
  if (kind == 0) {
    val mode = if (callState.video) "video" else "audio"
    Text("Incoming $mode call", color = Color.White, fontSize = 12.5.sp, fontWeight = FontWeight.SemiBold)
  } else {
    Text(callState.rateLabel ?: "", color = Color(0xFF7BF0B5), fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
  }
}
