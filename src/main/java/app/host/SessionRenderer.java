/*
 * Renders one RecordedReel by calling android.support.v4.media.session.b_2.o with the reel, the
 * content callback, the click handler and the composer given as the first argument.
 */
package app.host;

public final class SessionRenderer implements x5.e_2 {
    public final int variant;
    public final RecordedReel $reel;
    public final x5.a $content;
    public final x5.c_2 $onClick;

    public SessionRenderer(final RecordedReel $reel, final x5.a $content, final x5.c_2 $onClick, final int $$changed, final int variant) {
        this.variant = variant;
        this.$reel = $reel;
        this.$content = $content;
        this.$onClick = $onClick;
    }

    @Override
    public final Object invoke(final Object l, final Object c) {
        final int variant = this.variant;
        final D0.p_2 composer = (D0.p_2)l;
        // Null check on the changed flags argument
        ((Integer)c).getClass();
        // Both branches issue the same call, so the variant has no effect on the output.
        switch (variant) {
            case 0: {
                // The flags passed on are always D0.d_2.Y(1), not the value received as the second
                // argument.
                final int changed = D0.d_2.Y(1);
                android.support.v4.media.session.b_2.o(this.$reel, this.$content, this.$onClick, composer, changed);
                break;
            }
            default: {
                final int changed = D0.d_2.Y(1);
                android.support.v4.media.session.b_2.o(this.$reel, this.$content, this.$onClick, composer, changed);
                break;
            }
        }
        return k5.A_2.a;
    }
}
