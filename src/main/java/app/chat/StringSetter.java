/*
 * Both kinds end in the same call, state.setValue(value) with the captured string, and return
 * k5.A_2.a, so kind never changes what is written. The default branch also reads
 * ListDefaults.ITEMS before the write.
 */
package app.chat;

import java.util.List;

/** Writes a fixed string into a state holder when invoked. */
public final class StringSetter implements x5.a {
    public final int kind;
    public final String value;
    public final D0.b0_2 state;

    /**
     * kind is the last argument: 0 takes the first branch, and any other value takes the default.
     */
    public StringSetter(String value, D0.b0_2 state, int kind) {
        this.kind = kind;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int selected = this.kind;
        k5.A_2 unit = k5.A_2.a;
        D0.b0_2 state = this.state;
        String value = this.value;
        switch (selected) {
            case 0:
                state.setValue(value);
                return unit;
            default:
                {
                    List items = ListDefaults.ITEMS;
                    state.setValue(value);
                    return unit;
                }
        }
    }
}
