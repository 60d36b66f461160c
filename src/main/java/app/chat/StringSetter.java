/*
 * Both kinds end in the same call, state.setValue(value) with the captured string, and return
 * Unit, so kind never changes what is written.
 */
package app.chat;

import java.util.List;

/** Writes a fixed string into a state holder when invoked. */
public final class StringSetter implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final String value;
    public final androidx.compose.runtime.MutableState state;

    /**
     * kind is the last argument: 0 takes the first branch, and any other value takes the default.
     */
    public StringSetter(String value, androidx.compose.runtime.MutableState state, int kind) {
        this.kind = kind;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int selected = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        androidx.compose.runtime.MutableState state = this.state;
        String value = this.value;
        switch (selected) {
            case 0:
                state.setValue(value);
                return unit;
            default:
                {
                    state.setValue(value);
                    return unit;
                }
        }
    }
}
