/*
 * Composable body for a column that shows one of four prompt blocks, chosen by screenKind: an app
 * update button, an OK button, a safety panel with helpline numbers and two call buttons, or an
 * explanation of the lock-screen call setting with a button. Every click handler is a
 * ContextAction built inside remember, so the same instance survives recompositions until its keys
 * change.
 */
package app.chat

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.screens.AppComponents.BodyText
import app.screens.LocalPalette
import app.screens.AppComponents.IconBadge
import app.screens.AppComponents.PrimaryButton
import app.screens.AppComponents.SecondaryButton
import app.screens.StatusTone
import app.screens.AppComponents
import app.screens.SoftButton

@Composable
fun ColumnScope.CallPermissionContent(
    screenKind: Int,
    context: Context,
) {

    when (screenKind) {
        0 -> {
            // Keyed on both the column scope and the context, so a new action is built only if
            // either one changes.
            val openStore = remember(this, context) { ContextAction(context, this) }
            PrimaryButton(
                "Update on Play Store",
                openStore,
                icon = updateIcon(),
            )
        }

        1 -> {
            val dismiss: () -> Unit
            dismiss = remember(context) { ContextAction(context, 1) }
            PrimaryButton("OK", dismiss)
        }

        2 -> {

            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconBadge(safetyIcon(), StatusTone.Bad)
                Column(Modifier.weight(1f)) {
                    Text("Feel unsafe right now?", fontWeight = FontWeight.SemiBold)
                    BodyText("Women helpline 181 \u00b7 Emergency 112")
                }
            }
            // Each Box takes weight 1f, so the two call buttons split the row width equally.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {

                Box(Modifier.weight(1f)) {
                    // The two call buttons build their actions with different integer arguments,
                    // although both are keyed on the same context.
                    val call112Clicked = remember(context) { ContextAction(context, 2) }
                    SecondaryButton("Call 112", call112Clicked, height = 44.0f)
                }

                Box(Modifier.weight(1f)) {
                    val call181Clicked = remember(context) { ContextAction(context, 3) }
                    SecondaryButton("Call 181", call181Clicked, height = 44.0f)
                }
            }
        }

        else -> {
            // Declared here but assigned after the explanatory texts; Kotlin allows a single later
            // assignment of a val.
            val openSetting: () -> Unit

            Text(
                "Allow incoming calls on the lock screen",
                color = LocalPalette.current.text,
                fontSize = 15.sp,
            )
            BodyText(
                "Without this, you'll only get a small notification when the phone is locked and may miss calls.",
                fontSize = 13.sp,
            )
            openSetting = remember(this, context) { ContextAction(this, context) }
            AppComponents.SoftButton("Open setting", openSetting)
        }
    }
}
