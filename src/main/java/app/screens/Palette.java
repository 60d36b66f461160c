/*
 * An immutable set of eighteen theme values: one dark-mode flag plus seventeen colors held as
 * primitive longs. Equals, hashCode and toString all go through the same fields in the same order.
 * They compare colors with W0.u_2.c, fold them into the hash, and format them with W0.u_2.i. A new
 * field has to be added to the constructor and to all three methods, or equality and printing will
 * ignore it.
 */
package app.screens;

public final class Palette {
    public final long accent;
    public final long accentSoft;
    public final long accentText;
    public final long background;
    public final long bad;
    public final long badSoft;
    public final long gold;
    public final long goldSoft;
    /**
     * The only field that is not a color; it is compared with == and hashed with Boolean.hashCode.
     */
    public final boolean isDark;
    public final long line;
    public final long mutedText;
    public final long ok;
    public final long okSoft;
    public final long onAccent;
    public final long surface;
    public final long surfaceVariant;
    public final long text;
    public final long warn;

    /**
     * Arguments come in the same order as the fields are assigned, isDark first and badSoft last,
     * and every color is a packed long.
     */
    public Palette(boolean isDark, long background, long surface, long surfaceVariant, long line, long text, long mutedText, long accent, long accentText, long accentSoft, long onAccent, long gold, long goldSoft, long ok, long okSoft, long warn, long bad, long badSoft) {
        this.isDark = isDark;
        this.background = background;
        this.surface = surface;
        this.surfaceVariant = surfaceVariant;
        this.line = line;
        this.text = text;
        this.mutedText = mutedText;
        this.accent = accent;
        this.accentText = accentText;
        this.accentSoft = accentSoft;
        this.onAccent = onAccent;
        this.gold = gold;
        this.goldSoft = goldSoft;
        this.ok = ok;
        this.okSoft = okSoft;
        this.warn = warn;
        this.bad = bad;
        this.badSoft = badSoft;
    }

    public final boolean equals(Object obj) {
        // The identity check comes first; then any non-Palette, including null, returns false
        // before the cast.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Palette)) {
            return false;
        }
        Palette palette = (Palette) obj;
        // All eighteen checks are chained with &&, so the first mismatch, in this order, skips the
        // rest.
        return this.isDark == palette.isDark && W0.u_2.c(this.background, palette.background) && W0.u_2.c(this.surface, palette.surface) && W0.u_2.c(this.surfaceVariant, palette.surfaceVariant) && W0.u_2.c(this.line, palette.line) && W0.u_2.c(this.text, palette.text) && W0.u_2.c(this.mutedText, palette.mutedText) && W0.u_2.c(this.accent, palette.accent) && W0.u_2.c(this.accentText, palette.accentText) && W0.u_2.c(this.accentSoft, palette.accentSoft) && W0.u_2.c(this.onAccent, palette.onAccent) && W0.u_2.c(this.gold, palette.gold) && W0.u_2.c(this.goldSoft, palette.goldSoft) && W0.u_2.c(this.ok, palette.ok) && W0.u_2.c(this.okSoft, palette.okSoft) && W0.u_2.c(this.warn, palette.warn) && W0.u_2.c(this.bad, palette.bad) && W0.u_2.c(this.badSoft, palette.badSoft);
    }

    public final int hashCode() {
        // The hash starts from isDark: Boolean.hashCode gives 1231 for true and 1237 for false, so
        // the seed is 38161 or 38347.
        int hashCode = Boolean.hashCode(this.isDark) * 31;
        int i = W0.u_2.h;
        // Read the nested S_2.d calls from the inside out: background is folded in first and bad
        // last, each with 31 as the middle argument. Long.hashCode(badSoft) is then added outside
        // the chain.
        return Long.hashCode(this.badSoft) + com.google.crypto.tink.shaded.protobuf.S_2.d(com.google.crypto.tink.shaded.protobuf.S_2.d(com.google.crypto.tink.shaded.protobuf.S_2.d(com.google.crypto.tink.shaded.protobuf.S_2.d(com.google.crypto.tink.shaded.protobuf.S_2.d(com.google.crypto.tink.shaded.protobuf.S_2.d(com.google.crypto.tink.shaded.protobuf.S_2.d(com.google.crypto.tink.shaded.protobuf.S_2.d(com.google.crypto.tink.shaded.protobuf.S_2.d(com.google.crypto.tink.shaded.protobuf.S_2.d(com.google.crypto.tink.shaded.protobuf.S_2.d(com.google.crypto.tink.shaded.protobuf.S_2.d(com.google.crypto.tink.shaded.protobuf.S_2.d(com.google.crypto.tink.shaded.protobuf.S_2.d(com.google.crypto.tink.shaded.protobuf.S_2.d(com.google.crypto.tink.shaded.protobuf.S_2.d(hashCode, 31, this.background), 31, this.surface), 31, this.surfaceVariant), 31, this.line), 31, this.text), 31, this.mutedText), 31, this.accent), 31, this.accentText), 31, this.accentSoft), 31, this.onAccent), 31, this.gold), 31, this.goldSoft), 31, this.ok), 31, this.okSoft), 31, this.warn), 31, this.bad);
    }

    public final String toString() {
        // Every color is converted to text first, before the builder is created.
        String backgroundStr = W0.u_2.i(this.background);
        String surfaceStr = W0.u_2.i(this.surface);
        String surfaceVariantStr = W0.u_2.i(this.surfaceVariant);
        String lineStr = W0.u_2.i(this.line);
        String textStr = W0.u_2.i(this.text);
        String mutedTextStr = W0.u_2.i(this.mutedText);
        String accentStr = W0.u_2.i(this.accent);
        String accentTextStr = W0.u_2.i(this.accentText);
        String accentSoftStr = W0.u_2.i(this.accentSoft);
        String onAccentStr = W0.u_2.i(this.onAccent);
        String goldStr = W0.u_2.i(this.gold);
        String goldSoftStr = W0.u_2.i(this.goldSoft);
        String okStr = W0.u_2.i(this.ok);
        String okSoftStr = W0.u_2.i(this.okSoft);
        String warnStr = W0.u_2.i(this.warn);
        String badStr = W0.u_2.i(this.bad);
        String badSoftStr = W0.u_2.i(this.badSoft);
        // The labels are shortened: surface prints as s1, surfaceVariant as s2, text as tx,
        // mutedText as mut and accent as acc.
        StringBuilder sb = new StringBuilder("Palette(isDark=");
        sb.append(this.isDark);
        sb.append(", bg=");
        sb.append(backgroundStr);
        sb.append(", s1=");
        // The string arguments alternate value, label, value, label, carrying on the sequence
        // started by bg= and s1=.
        com.google.crypto.tink.shaded.protobuf.S_2.y(sb, surfaceStr, ", s2=", surfaceVariantStr, ", line=");
        com.google.crypto.tink.shaded.protobuf.S_2.y(sb, lineStr, ", tx=", textStr, ", mut=");
        com.google.crypto.tink.shaded.protobuf.S_2.y(sb, mutedTextStr, ", acc=", accentStr, ", accText=");
        com.google.crypto.tink.shaded.protobuf.S_2.y(sb, accentTextStr, ", accSoft=", accentSoftStr, ", onAcc=");
        com.google.crypto.tink.shaded.protobuf.S_2.y(sb, onAccentStr, ", gold=", goldStr, ", goldSoft=");
        com.google.crypto.tink.shaded.protobuf.S_2.y(sb, goldSoftStr, ", ok=", okStr, ", okSoft=");
        com.google.crypto.tink.shaded.protobuf.S_2.y(sb, okSoftStr, ", warn=", warnStr, ", bad=");
        // The final call gets badSoft's text and the closing parenthesis.
        return A.i_2.h(sb, badStr, ", badSoft=", badSoftStr, ")");
    }
}
