/*
 * Forwards the two captured callbacks and the composer to one of two functions. Kind 0 calls
 * L3.a.g with D0.d_2.Y(7), and any other kind calls F.f_2.e with D0.d_2.Y(1).
 */
package app.chat;

/** Composable content that forwards two callbacks to a composable chosen by {@link #kind}. */
public final class CallbackContent implements x5.e_2 {
    public final int kind;
    public final x5.c_2 first;
    public final x5.c_2 second;

    /**
     * flags is accepted but not stored. The values passed on are fixed per kind.
     */
    public CallbackContent(x5.c_2 first, x5.c_2 second, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int selected = kind;
        D0.p_2 composer = (D0.p_2) composerArg;
        ((Integer) changedArg).getClass();
        switch (selected) {
            case 0:
                {
                    int changed = D0.d_2.Y(7);
                    L3.a.g(first, second, composer, changed);
                    break;
                }
            default:
                {
                    int changed = D0.d_2.Y(1);
                    F.f_2.e(first, second, composer, changed);
                    break;
                }
        }
        return k5.A_2.a;
    }
}
