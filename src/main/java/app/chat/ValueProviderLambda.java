/*
 * Supplies many no-argument x5.a callbacks from one class. The caseIndex given at construction
 * picks the branch that invoke runs. Most branches return d_2.M called with a fixed initial value
 * and V_2.P. Cases 3 and 8 act on AppContainer and return A_2.a instead.
 */
package app.chat;

import D0.V_2;
import D0.d_2;
import app.core.AppContainer;
import app.host.DocumentType;
import app.sections.Defaults;
import k5.A_2;
import x5.a;

public final class ValueProviderLambda implements a {
    /**
     * Picks the branch in invoke. It is final, so an instance always yields the same kind of
     * result on every call.
     */
    public final int caseIndex;

    public ValueProviderLambda(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke() {
        // Read once so that both side-effect branches, 3 and 8, can return it.
        A_2 unit = A_2.a;
        switch (this.caseIndex) {
            case 0:
                return d_2.M("", V_2.P);
            case 1:
                return d_2.M("", V_2.P);
            case 2:
                return d_2.M("", V_2.P);
            case 3:
                // Case 3 starts the AppContainer instance instead of building a value. Each
                // invocation calls start again.
                AppContainer.getInstance().start();
                return unit;
            case 4:
                return d_2.M(null, V_2.P);
            case 5:
                return d_2.M(null, V_2.P);
            case 6:
                return d_2.M(null, V_2.P);
            case 7:
                return d_2.M(null, V_2.P);
            case 8:
                // Case 8 resets AppContainer through a static call, so it does not depend on
                // getInstance.
                AppContainer.reset();
                return unit;
            case 9:
                return d_2.M("", V_2.P);
            case 10:
                return d_2.M("", V_2.P);
            case 11:
                return d_2.M("", V_2.P);
            case 12:
                // Cases 12 and 16 share the initial value "all", and case 15 uses "week". For
                // example, new ValueProviderLambda(12).invoke() returns d_2.M("all", V_2.P).
                return d_2.M("all", V_2.P);
            case 13:
                return d_2.M("", V_2.P);
            case 14:
                return d_2.M("", V_2.P);
            case 15:
                return d_2.M("week", V_2.P);
            case 16:
                return d_2.M("all", V_2.P);
            case 17:
                return d_2.M("UPI", V_2.P);
            case 18:
                return d_2.M("", V_2.P);
            case 19:
                return d_2.M("", V_2.P);
            case 20:
                return d_2.M("", V_2.P);
            case 21:
                // The three cases here pass non-string initial values: Defaults.VALUE,
                // Boolean.FALSE and DocumentType.AADHAAR.
                return d_2.M(Defaults.VALUE, V_2.P);
            case 22:
                return d_2.M(Boolean.FALSE, V_2.P);
            case 23:
                return d_2.M(DocumentType.AADHAAR, V_2.P);
            case 24:
                return d_2.M(null, V_2.P);
            case 25:
                return d_2.M("", V_2.P);
            case 26:
                return d_2.M("", V_2.P);
            case 27:
                return d_2.M("", V_2.P);
            case 28:
                return d_2.M(null, V_2.P);
            // Any index outside 0–28, negatives included, lands here. It gets the same null-valued
            // result as cases 4–7, 24 and 28.
            default:
                return d_2.M(null, V_2.P);
        }
    }
}
