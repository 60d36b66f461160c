/*
 * Builds a table sized to the number of BadgeTone values in which only index 2 holds 1 and every
 * other entry stays 0.
 */
package app.chat;

import screens.BadgeTone;

public abstract class BadgeToneWhenMappings {
    public static final int[] $SwitchMap$screens$BadgeTone;

    static {
        int[] mapping = new int[BadgeTone.values().length];
        try {
            mapping[2] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$screens$BadgeTone = mapping;
    }
}
