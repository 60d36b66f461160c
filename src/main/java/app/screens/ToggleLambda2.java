/*
 * A no-argument action that calls $onToggle with the negation of the value captured at
 * construction.
 */
package app.screens;

public final class ToggleLambda2 implements x5.a {
    public final boolean $value;
    public final x5.c_2 $onToggle;

    public ToggleLambda2(x5.c_2 function1, boolean z) {
        this.$onToggle = function1;
        this.$value = z;
    }

    @Override
    public final Object invoke() {
        // The captured value never changes, so every invocation sends the same result; for
        // example, captured true always sends false.
        this.$onToggle.invoke(Boolean.valueOf(!this.$value));
        return k5.A_2.a;
    }
}
