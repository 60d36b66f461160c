/*
 * Small handlers the compiled-form sections of HostScreenLambda build: a chip's toggle
 * (SelectAction) and a statement row's download button (StatementAction), each cached by the
 * section with rememberedValue or rememberLambda.
 */
package app.screens

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import app.chat.ActionDispatcher
import app.compose.draw

/** Hands [value] to [onSelect] on each call; kind 2 is the chip toggle, the one form callers build. */
class SelectAction(@JvmField val kind: Int, @JvmField val value: String, private val onSelect: (String) -> Unit) : () -> Unit {
    override fun invoke() = onSelect(value)
}

/**
 * The trailing download button of the statement row for [month] (yyyy-MM): a tap saves that
 * month's statement PDF through [actions] (ActionDispatcher kind 9). Kind 5 is the button, the one
 * form callers build; it is disabled while [actions] is busy.
 */
class StatementAction(
    private val actions: SnackState,
    context: Context,
    month: String,
    @JvmField val kind: Int,
) : (Composer, Int) -> Unit {
    private val download = ActionDispatcher(actions, context, month, 9)

    override fun invoke(composer: Composer, changed: Int) = composer.draw {
        IconButton(onClick = download, enabled = !actions.busy) {
            Icon(Icons.Filled.Download, contentDescription = "Download statement", tint = LocalPalette.current.accent)
        }
    }
}
