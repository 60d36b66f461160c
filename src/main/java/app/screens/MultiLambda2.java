/*
 * Replays one of six composable calls chosen by $kind, reusing three Object slots whose meaning
 * depends on the kind. $lazyPagingItems, $block and $label are cast to each target's parameter
 * types inside invoke. A constructor storing the wrong type for its kind therefore fails only when
 * invoke runs. The composer comes from invoke's first argument, and the second argument must be a
 * non-null Number.
 */
package app.screens;

import app.call.CallUiState;
import app.chat.CallScreens;
import app.chat.SupportScreens;
import app.host.HostOnboardingScreens;
import app.layout.ComposeLayouts;
import com.valvofen.core.api.HostReel;
import java.util.List;

public final class MultiLambda2 implements x5.e_2 {
    public final int $kind;
    public final int $changed;
    public final Object $lazyPagingItems;
    public final Object $block;
    public final Object $label;

    /**
     * Fixes $kind at 1, so this object always replays AudioCallContent with the call state and two
     * actions.
     */
    public MultiLambda2(CallUiState callUiState, x5.a clickAction, x5.a clickAction2, int i) {
        this.$kind = 1;
        this.$lazyPagingItems = callUiState;
        this.$block = clickAction;
        this.$label = clickAction2;
        this.$changed = i;
    }

    /**
     * The generic form takes the kind from its last argument. The caller must put objects into the
     * three slots with exactly the types that kind's branch casts them to.
     */
    public MultiLambda2(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.$kind = i2;
        this.$lazyPagingItems = obj;
        this.$block = obj2;
        this.$label = obj3;
        this.$changed = i;
    }

    /**
     * Fixes $kind at 2 and stores the string in $block and the modifier in $lazyPagingItems,
     * crossing the usual slot order. The first int is dropped and only i2 is kept, as $changed.
     */
    public MultiLambda2(String str, P0.q_2 modifier, x5.c_2 function1, int i, int i2) {
        this.$kind = 2;
        this.$block = str;
        this.$lazyPagingItems = modifier;
        this.$label = function1;
        this.$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0:
                D0.p_2 composer = (D0.p_2) obj;
                ((Number) obj2).intValue();
                EarningsList.EarningsContent((PagedViewModel) this.$lazyPagingItems, (String) this.$block, (String) this.$label, composer, D0.d_2.Y(this.$changed | 1));
                return k5.A_2.a;
            case 1:
                D0.p_2 composer2 = (D0.p_2) obj;
                ((Number) obj2).intValue();
                CallScreens.AudioCallContent((CallUiState) this.$lazyPagingItems, (x5.a) this.$block, (x5.a) this.$label, composer2, D0.d_2.Y(this.$changed | 1));
                return k5.A_2.a;
            case 2:
                D0.p_2 composer3 = (D0.p_2) obj;
                ((Number) obj2).intValue();
                // Unlike the other branches, this one passes a fixed 1 through D0.d_2.Y and hands
                // $changed over as the trailing argument.
                SupportScreens.HtmlContent((String) this.$block, (P0.q_2) this.$lazyPagingItems, (x5.c_2) this.$label, composer3, D0.d_2.Y(1), this.$changed);
                return k5.A_2.a;
            case 3:
                D0.p_2 composer4 = (D0.p_2) obj;
                ((Number) obj2).intValue();
                ComposeLayouts.BrushedSurface((c1.e_2) this.$lazyPagingItems, (String) this.$block, (x5.a) this.$label, composer4, D0.d_2.Y(this.$changed | 1));
                return k5.A_2.a;
            case 4:
                D0.p_2 composer5 = (D0.p_2) obj;
                ((Number) obj2).intValue();
                HostOnboardingScreens.showPhotoGrid((List) this.$lazyPagingItems, (x5.a) this.$block, (x5.c_2) this.$label, composer5, D0.d_2.Y(this.$changed | 1));
                return k5.A_2.a;
            default:
                D0.p_2 composer6 = (D0.p_2) obj;
                ((Number) obj2).intValue();
                // Passes the stored HostReel and two actions to b_2.m with the flags' bit 0 set.
                android.support.v4.media.session.b_2.m((HostReel) this.$lazyPagingItems, (x5.a) this.$block, (x5.a) this.$label, composer6, D0.d_2.Y(this.$changed | 1));
                return k5.A_2.a;
        }
    }
}
