/*
 * Forwards the two captured callbacks and the composer to one of two functions. Kind 0 calls
 * L3.a.g with RecomposeScopeImplKt.updateChangedFlags(7), and any other kind calls F.f_2.e with RecomposeScopeImplKt.updateChangedFlags(1).
 */
package app.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Composable content that forwards two callbacks to a composable chosen by {@link #kind}. */
public final class CallbackContent implements Function2 {
    public final int kind;
    public final Function1 first;
    public final Function1 second;

    /**
     * flags is accepted but not stored. The values passed on are fixed per kind.
     */
    public CallbackContent(Function1 first, Function1 second, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int selected = kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (selected) {
            case 0:
                {
                    int changed = RecomposeScopeImplKt.updateChangedFlags(7);
                    L3.a.g(first, second, composer, changed);
                    break;
                }
            default:
                {
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    F.f_2.e(first, second, composer, changed);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
