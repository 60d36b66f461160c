/*
 * Builds a table sized to the number of StatusTone values (the badge tones) in which only index 2 holds 1 and every
 * other entry stays 0.
 */
package app.chat;

import app.screens.StatusTone;

public abstract class StatusToneWhenMappings {
    public static final int[] $SwitchMap$app$screens$StatusTone;

    static {
        int[] mapping = new int[StatusTone.values().length];
        try {
            mapping[2] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$screens$StatusTone = mapping;
    }
}
