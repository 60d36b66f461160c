/*
 * Draws the stored label in one of two ways chosen by kind: as plain text for kind 0 and any value
 * other than 1, or, for kind 1, as the Download icon whose description is "Download "
 * followed by the label. As in the other callbacks, when the second argument's low two bits equal
 * 2 and it.getSkipping() is true, only it.skipToGroupEnd() runs.
 */
package app.chat;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DownloadKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.screens.AppComponents;
import app.screens.ChatTheme;
import app.screens.Palette;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable lambda showing a label as text or as a download icon.
public final class LabeledAction implements Function2 {
  public final int kind;
  public final String label;

  public LabeledAction(String label, int kind) {
    this.kind = kind;
    this.label = label;
  }

  @Override
  public final Object invoke(Object composer, Object flags) {
    switch (this.kind) {
        case 0: {
            Composer it = (Composer)composer;
            if ((((Number)flags).intValue() & 3) == 2 && it.getSkipping()) {
              it.skipToGroupEnd();
            } else {
              AppComponents.Label(this.label, null, 0L, null, 0, it, 0, 30);
            }
            return Unit.INSTANCE;
        }
        case 1: {
            Composer it = (Composer)composer;
            if ((((Number)flags).intValue() & 3) == 2 && it.getSkipping()) {
              it.skipToGroupEnd();
            } else {
              ImageVector icon = DownloadKt.getDownload(Icons.Filled.INSTANCE);
              // For example, the label "notes.pdf" gives "Download notes.pdf".
              String description = "Download ".concat(this.label);
              it.startReplaceGroup(1214948864);
              Palette palette = (Palette)it.consume(ChatTheme.localPalette);
              it.endReplaceGroup();
              // palette.accentText is read from ChatTheme.localPalette between startReplaceGroup and endReplaceGroup.
              AppComponents.Icon(icon, description, null, palette.getAccentText(), it, 0, 4);
            }
            return Unit.INSTANCE;
        }
    }
    Composer it = (Composer)composer;
    if ((((Number)flags).intValue() & 3) == 2 && it.getSkipping()) {
      it.skipToGroupEnd();
    } else {
      AppComponents.Label(this.label, null, 0L, null, 0, it, 0, 30);
    }
    return Unit.INSTANCE;
  }
}
