/*
 * Builds a table sized to the number of StatusTone values (the badge tones) in which only index 2 holds 1 and every
 * other entry stays 0.
 */
package app.chat;

import app.screens.StatusTone;

public abstract class BadgeToneWhenMappings {
    public static final int[] $SwitchMap$screens$BadgeTone;

    static {
        int[] mapping = new int[StatusTone.values().length];
        try {
            mapping[2] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$screens$BadgeTone = mapping;
    }
}
