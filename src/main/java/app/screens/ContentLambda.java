/*
 * Puts three different composable calls into one class. The constructor used sets variant to 0, 1
 * or 2, and invoke switches on it to cast the four Object slots back and call
 * AppComponents.InfoCard, CallScreens.VideoCallContent or
 * HostOnboardingScreens.showOnboardingStatus. Because each constructor sets the variant and fills
 * the slots together, the casts in a case always match what was stored.
 */
package app.screens;

import app.call.CallUiState;
import app.chat.CallScreens;
import app.host.HostOnboardingScreens;
import com.valvofen.core.api.HostOnboarding;

public final class ContentLambda implements x5.e_2 {
    /**
     * Fixed by the constructor: 0 for the InfoCard form, 1 for the call screen, 2 for onboarding.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int changed;
    /**
     * Note the crossover: the modifier is stored in fourth and str3 in third, and case 0 reads
     * them back from those same slots before passing str3 after the modifier.
     */
    public ContentLambda(String str, String str2, P0.q_2 modifier, String str3, int i, int i2) {
        this.variant = 0;
        this.first = str;
        this.second = str2;
        this.fourth = modifier;
        this.third = str3;
        this.changed = i2;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                String str = (String) this.first;
                String str2 = (String) this.second;
                P0.q_2 modifier = (P0.q_2) this.fourth;
                String str3 = (String) this.third;
                D0.p_2 composer = (D0.p_2) obj;
                ((Number) obj2).intValue();
                // Case 0 uses a fixed 7 here and passes changed on its own as the last argument,
                // while the other cases fold changed into this value.
                int changedFlags = D0.d_2.Y(7);
                AppComponents.InfoCard(str, str2, modifier, str3, composer, changedFlags, this.changed);
                return k5.A_2.a;
            case 1:
                CallUiState callUiState = (CallUiState) this.first;
                x5.a clickAction = (x5.a) this.second;
                x5.a clickAction2 = (x5.a) this.third;
                x5.a clickAction3 = (x5.a) this.fourth;
                D0.p_2 composer2 = (D0.p_2) obj;
                ((Number) obj2).intValue();
                // Here changed | 1 forces the lowest bit on: for example, changed 4 becomes 5, and
                // 5 stays 5.
                int changedFlags2 = D0.d_2.Y(this.changed | 1);
                CallScreens.VideoCallContent(callUiState, clickAction, clickAction2, clickAction3, composer2, changedFlags2);
                return k5.A_2.a;
            // Any variant other than 0 or 1 ends up here, and only the HostOnboarding constructor
            // sets such a value.
            default:
                HostOnboarding hostOnboarding = (HostOnboarding) this.first;
                x5.a clickAction4 = (x5.a) this.second;
                x5.a clickAction5 = (x5.a) this.third;
                x5.a clickAction6 = (x5.a) this.fourth;
                D0.p_2 composer3 = (D0.p_2) obj;
                ((Number) obj2).intValue();
                int changedFlags3 = D0.d_2.Y(this.changed | 1);
                HostOnboardingScreens.showOnboardingStatus(hostOnboarding, clickAction4, clickAction5, clickAction6, composer3, changedFlags3);
                return k5.A_2.a;
        }
    }

    public ContentLambda(CallUiState callUiState, x5.a clickAction, x5.a clickAction2, x5.a clickAction3, int i) {
        this.variant = 1;
        this.first = callUiState;
        this.second = clickAction;
        this.third = clickAction2;
        this.fourth = clickAction3;
        this.changed = i;
    }

    public ContentLambda(HostOnboarding hostOnboarding, x5.a clickAction, x5.a clickAction2, x5.a clickAction3, int i) {
        this.variant = 2;
        this.first = hostOnboarding;
        this.second = clickAction;
        this.third = clickAction2;
        this.fourth = clickAction3;
        this.changed = i;
    }
}
