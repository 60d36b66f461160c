/*
 * Passes the id of one fixed onboarding step to flags each time it is invoked.
 */
package app.host;

import com.valvofen.core.api.OnboardingStep;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OnboardingStepAction implements Function0<Unit> {
    public final Function1 flags;

    public final OnboardingStep hSeed;

    public final int numRounds;

    public OnboardingStepAction(Function1 flags, OnboardingStep hSeed, int numRounds) {
        this.numRounds = numRounds;
        this.flags = flags;
        this.hSeed = hSeed;
    }

    @Override
    public final Unit invoke() {
        // The case 0 and default branches both call flags with hSeed.id, so every numRounds value
        // gives the same single call per invoke.
        switch (numRounds) {
            default:
                this.flags.invoke(this.hSeed.id);
                break;
            case 0:
                this.flags.invoke(this.hSeed.id);
                break;
        }
        return Unit.INSTANCE;
    }
}
