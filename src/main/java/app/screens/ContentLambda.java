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
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContentLambda implements Function2 {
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
    public ContentLambda(String str, String str2, Modifier modifier, String str3, int i, int i2) {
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
                Modifier modifier = (Modifier) this.fourth;
                String str3 = (String) this.third;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Case 0 uses a fixed 7 here and passes changed on its own as the last argument,
                // while the other cases fold changed into this value.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
                AppComponents.InfoCard(str, str2, modifier, str3, composer, changedFlags, this.changed);
                return Unit.INSTANCE;
            case 1:
                CallUiState callUiState = (CallUiState) this.first;
                Function0 clickAction = (Function0) this.second;
                Function0 clickAction2 = (Function0) this.third;
                Function0 clickAction3 = (Function0) this.fourth;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Here changed | 1 forces the lowest bit on: for example, changed 4 becomes 5, and
                // 5 stays 5.
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CallScreens.VideoCallContent(callUiState, clickAction, clickAction2, clickAction3, composer2, changedFlags2);
                return Unit.INSTANCE;
            // Any variant other than 0 or 1 ends up here, and only the HostOnboarding constructor
            // sets such a value.
            default:
                HostOnboarding hostOnboarding = (HostOnboarding) this.first;
                Function0 clickAction4 = (Function0) this.second;
                Function0 clickAction5 = (Function0) this.third;
                Function0 clickAction6 = (Function0) this.fourth;
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int changedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                HostOnboardingScreens.showOnboardingStatus(hostOnboarding, clickAction4, clickAction5, clickAction6, composer3, changedFlags3);
                return Unit.INSTANCE;
        }
    }

    public ContentLambda(CallUiState callUiState, Function0 clickAction, Function0 clickAction2, Function0 clickAction3, int i) {
        this.variant = 1;
        this.first = callUiState;
        this.second = clickAction;
        this.third = clickAction2;
        this.fourth = clickAction3;
        this.changed = i;
    }

    public ContentLambda(HostOnboarding hostOnboarding, Function0 clickAction, Function0 clickAction2, Function0 clickAction3, int i) {
        this.variant = 2;
        this.first = hostOnboarding;
        this.second = clickAction;
        this.third = clickAction2;
        this.fourth = clickAction3;
        this.changed = i;
    }
}
