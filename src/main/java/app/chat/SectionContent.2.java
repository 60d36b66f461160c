/*
 * Passes one stored c_2 callback and the composer to one of four rendering functions, chosen by
 * mode. The second invoke argument is unboxed but never used otherwise.
 */
package app.chat;

import D0.d_2;
import D0.p_2;
import app.host.HostScreensKt;
import app.layouts.ComposeLayouts;
import app.sections.CloseablesKt;
import k5.A_2;
import x5.c_2;
import x5.e_2;

public final class SectionContent implements e_2 {
    /**
     * 0 and 1 both call renderSection, 2 calls renderSectionFooter and 3 calls renderLayout. Any
     * other value calls dashboardScreen.
     */
    public final int mode;
    public final c_2 content;

    public SectionContent(int flags, int mode, c_2 content) {
        this.mode = mode;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                p_2 composer = (p_2) obj;
                ((Number) obj2).intValue();
                CloseablesKt.renderSection(this.content, composer, d_2.Y(1));
                break;
            }
            case 1: {
                p_2 composer = (p_2) obj;
                ((Number) obj2).intValue();
                CloseablesKt.renderSection(this.content, composer, d_2.Y(1));
                break;
            }
            case 2: {
                p_2 composer = (p_2) obj;
                ((Number) obj2).intValue();
                CloseablesKt.renderSectionFooter(this.content, composer, d_2.Y(1));
                break;
            }
            case 3: {
                p_2 composer = (p_2) obj;
                ((Number) obj2).intValue();
                ComposeLayouts.renderLayout(this.content, composer, d_2.Y(1));
                break;
            }
            default: {
                p_2 composer = (p_2) obj;
                ((Number) obj2).intValue();
                // Catches every mode above 3 and any negative mode.
                HostScreensKt.dashboardScreen(this.content, composer, d_2.Y(1));
                break;
            }
        }
        return A_2.a;
    }
}
