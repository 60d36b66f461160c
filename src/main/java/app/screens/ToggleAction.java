/*
 * A no-argument action that calls $onToggle with the negation of the value captured at
 * construction.
 */
package app.screens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ToggleAction implements Function0 {
    public final boolean $value;
    public final Function1 $onToggle;

    public ToggleAction(Function1 function1, boolean z) {
        this.$onToggle = function1;
        this.$value = z;
    }

    @Override
    public final Object invoke() {
        // The captured value never changes, so every invocation sends the same result; for
        // example, captured true always sends false.
        this.$onToggle.invoke(Boolean.valueOf(!this.$value));
        return Unit.INSTANCE;
    }
}
