/*
 * Passes the id of one fixed onboarding step to onStep each time it is invoked.
 */
package app.host;

import com.valvofen.core.api.OnboardingStep;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OnboardingStepAction implements Function0<Unit> {
    public final Function1 onStep;

    public final OnboardingStep step;

    public final int kind;

    public OnboardingStepAction(Function1 onStep, OnboardingStep step, int kind) {
        this.kind = kind;
        this.onStep = onStep;
        this.step = step;
    }

    @Override
    public final Unit invoke() {
        // The case 0 and default branches both call onStep with step.id, so every kind value
        // gives the same single call per invoke.
        switch (kind) {
            default:
                this.onStep.invoke(this.step.id);
                break;
            case 0:
                this.onStep.invoke(this.step.id);
                break;
        }
        return Unit.INSTANCE;
    }
}
