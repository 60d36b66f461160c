/*
 * Replays one of six two-argument composable calls chosen by $kind, with the objects in $live and
 * $$dirty cast per branch. Each branch passes its own fixed constant through D0.d_2.Y, such as 7,
 * 391, 49, 433 or 1, rather than a stored flag value. Kind 1 is the object ChatTheme.ThemedSurface
 * registers, so that it can be called again with the same colors and content.
 */
package app.screens;

import android.view.SurfaceView;
import app.chat.CallScreens;
import app.host.HostScreensKt;
import app.navigation.NavigationKt;
import app.util.CloseablesKt;
import com.valvofen.core.api.Conversation;

public final class ThemeLambda implements x5.e_2 {
    public final Object $$dirty;
    public final int $kind;
    public final Object $live;

    /**
     * The first int is not stored. Because of that, the flags a caller had at construction never
     * reach the replayed call.
     */
    public ThemeLambda(int i, int i2, Object obj, Object obj2) {
        this.$kind = i2;
        this.$live = obj;
        this.$$dirty = obj2;
    }

    /**
     * Fixes $kind at 4 and places the nav controller in $$dirty and the string in $live, reversing
     * the slot order the other constructor uses. The int is dropped.
     */
    public ThemeLambda(F2.D_2 navController, String str, int i) {
        this.$kind = 4;
        this.$$dirty = navController;
        this.$live = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0:
                D0.p_2 composer = (D0.p_2) obj;
                ((Number) obj2).intValue();
                AppComponents.WeightedLabel((String) this.$live, (P0.q_2) this.$$dirty, composer, D0.d_2.Y(7));
                return k5.A_2.a;
            case 1:
                D0.p_2 composer2 = (D0.p_2) obj;
                ((Number) obj2).intValue();
                ChatTheme.ThemedSurface((ThemeColors) this.$live, (L0.b_2) this.$$dirty, composer2, D0.d_2.Y(391));
                return k5.A_2.a;
            case 2:
                D0.p_2 composer3 = (D0.p_2) obj;
                ((Number) obj2).intValue();
                CallScreens.LocalVideoPreview((SurfaceView) this.$live, (P0.q_2) this.$$dirty, composer3, D0.d_2.Y(49));
                return k5.A_2.a;
            case 3:
                D0.p_2 composer4 = (D0.p_2) obj;
                ((Number) obj2).intValue();
                CloseablesKt.ConversationRow((Conversation) this.$live, (x5.a) this.$$dirty, composer4, D0.d_2.Y(433));
                return k5.A_2.a;
            case 4:
                D0.p_2 composer5 = (D0.p_2) obj;
                ((Number) obj2).intValue();
                NavigationKt.renderTabItem((F2.D_2) this.$$dirty, (String) this.$live, composer5, D0.d_2.Y(1));
                return k5.A_2.a;
            default:
                D0.p_2 composer6 = (D0.p_2) obj;
                ((Number) obj2).intValue();
                HostScreensKt.infoSection((String) this.$live, (String) this.$$dirty, composer6, D0.d_2.Y(7));
                return k5.A_2.a;
        }
    }
}
