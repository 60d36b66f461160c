/*
 * Draws a badge for a payout account with AppComponents.IconBadge, choosing its StatusTone from
 * one account flag that the variant selects.
 */
package app.host;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AccountBalanceKt;
import app.screens.AppComponents;
import app.screens.StatusTone;
import com.valvofen.core.api.PayoutAccount;

public final class PayoutStatusRenderer implements Function2 {
    public final int variant;
    public final PayoutAccount $account;

    public PayoutStatusRenderer(final PayoutAccount $account, final int variant) {
        this.variant = variant;
        this.$account = $account;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int variant = this.variant;
        final Unit unit = Unit.INSTANCE;
        final PayoutAccount account = this.$account;
        // Variant 0 reads isPrimary, giving Ok when true and Mut when false. Any other variant
        // reads isVerified, giving Ok when true and Gold when false.
        switch (variant) {
            default: {
                final Composer composer = (Composer)o;
                // The badge is skipped only when the low two bits of the flags are 2 and
                // composer.getSkipping() is true. Flags 2 or 6 can skip; flags 0 or 1 always draw.
                if ((((Number)o2).intValue() & 0x3) == 0x2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                AppComponents.IconBadge(AccountBalanceKt.getAccountBalance(Icons.Filled.INSTANCE), account.isVerified ? StatusTone.Ok : StatusTone.Gold, 0.0f, composer, 0, 4);
                return unit;
            }
            case 0:
                final Composer composer2 = (Composer)o;
                if ((((Number)o2).intValue() & 0x3) == 0x2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return unit;
                }
                AppComponents.IconBadge(AccountBalanceKt.getAccountBalance(Icons.Filled.INSTANCE), account.isPrimary ? StatusTone.Ok : StatusTone.Mut, 0.0f, composer2, 0, 4);
                return unit;
        }
    }
}
