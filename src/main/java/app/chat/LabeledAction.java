/*
 * Draws the stored label in one of two ways chosen by kind: as plain text for kind 0 and any value
 * other than 1, or, for kind 1, as an icon from f1.c_2.C() whose description is "Download "
 * followed by the label. As in the other callbacks, when the second argument's low two bits equal
 * 2 and it.B() is true, only it.O() runs.
 */
package app.chat;

import A0.E2_2;
import app.screens.ChatTheme;
import app.screens.Palette;

// Composable lambda showing a label as text or as a download icon.
public final class LabeledAction implements x5.e_2 {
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
            D0.p_2 it = (D0.p_2)composer;
            if ((((Number)flags).intValue() & 3) == 2 && it.B()) {
              it.O();
            } else {
              E2_2.b(this.label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, it, 0, 0, 131070);
            }
            return k5.A_2.a;
        }
        case 1: {
            D0.p_2 it = (D0.p_2)composer;
            if ((((Number)flags).intValue() & 3) == 2 && it.B()) {
              it.O();
            } else {
              c1.e_2 icon = f1.c_2.C();
              // For example, the label "notes.pdf" gives "Download notes.pdf".
              String description = "Download ".concat(this.label);
              it.T(1214948864);
              Palette palette = (Palette)it.k(ChatTheme.typography);
              it.p(false);
              // palette.accentText is read from ChatTheme.typography between it.T and it.p(false).
              A0.d0_2.b(icon, description, null, palette.accentText, it, 0, 4);
            }
            return k5.A_2.a;
        }
    }
    D0.p_2 it = (D0.p_2)composer;
    if ((((Number)flags).intValue() & 3) == 2 && it.B()) {
      it.O();
    } else {
      E2_2.b(this.label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, it, 0, 0, 131070);
    }
    return k5.A_2.a;
  }
}
