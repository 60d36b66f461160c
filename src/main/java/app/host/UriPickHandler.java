/*
 * Handles a picked Uri. For a non-null value it starts a follow-up action through the captured
 * SnackState's show method; for null it does nothing. It returns kotlin.Unit.INSTANCE either way.
 */
package app.host;

import android.content.Context;
import android.net.Uri;
import app.actions.AccountActions;
import app.screens.BlockViewModel;
import app.screens.SnackState;

public final class UriPickHandler implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public final SnackState $snack;
    public final Context $context;
    public final BlockViewModel $model;

    public UriPickHandler(final SnackState $snack, final Context $context, final BlockViewModel $model, final int variant) {
        this.variant = variant;
        this.$snack = $snack;
        this.$context = $context;
        this.$model = $model;
    }

    @Override
    public final Object invoke(final Object o) {
        // Variant 0 builds a PhotoUploadFlow, which also receives the SnackState itself. Every
        // other variant builds AccountActions with the trailing code 11 and no SnackState.
        return switch (this.variant) {
            default -> {
                final Uri uri = (Uri)o;
                // The cast lets null through, so this check is what stops a flow from starting
                // without a Uri.
                if (uri != null) {
                    this.$snack.show(null, new AccountActionCall(this.$context, uri, this.$model, null, 11));
                }
                yield kotlin.Unit.INSTANCE;
            }
            case 0 -> {
                final Uri uri2 = (Uri)o;
                if (uri2 != null) {
                    this.$snack.show(null, new PhotoUploadFlow(this.$context, uri2, this.$model, this.$snack, null, 0));
                }
                yield kotlin.Unit.INSTANCE;
            }
        };
    }
}
