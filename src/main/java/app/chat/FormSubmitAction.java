/*
 * Holds back one of two form tasks until invoked, then passes it to SnackState.show with a null
 * first argument. The two constructors fill the same fields with different types, and invoke casts
 * them back according to kind. Kind 0 builds a FormSubmitTask from a list, a result callback and a
 * Context. Kind 1 builds a FormConfirmTask from a controller, a done callback, the SnackState and
 * extra text. The text and the three state holders reach either task in the same order.
 */
package app.chat;

import android.content.Context;

import app.screens.SnackState;

/** Launches one of two form tasks through a {@link SnackState}. */
public final class FormSubmitAction implements x5.a {
    public final int kind;
    public final SnackState snackState;
    /**
     * Holds an N0.s_2 list for kind 0 or an l0.u_2 controller for kind 1. The cast in invoke
     * relies on which constructor was used.
     */
    public final Object target;
    /**
     * Holds an x5.c_2 result callback for kind 0 or an x5.a done callback for kind 1.
     */
    public final k5.e_2 callback;
    /**
     * Holds a Context for kind 0 or a String for kind 1.
     */
    public final Object extra;
    public final String text;
    public final D0.b0_2 firstState;
    public final D0.b0_2 secondState;
    public final D0.b0_2 thirdState;

    /**
     * This constructor always sets kind 0.
     */
    public FormSubmitAction(D0.b0_2 firstState, D0.b0_2 secondState, D0.b0_2 thirdState, N0.s_2 list, Context context, SnackState snackState, String text, x5.c_2 onResult) {
        this.kind = 0;
        this.snackState = snackState;
        this.target = list;
        this.callback = onResult;
        this.extra = context;
        this.text = text;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    N0.s_2 list = (N0.s_2) target;
                    x5.c_2 onResult = (x5.c_2) callback;
                    Context context = (Context) extra;
                    String text = this.text;
                    D0.b0_2 firstState = this.firstState;
                    D0.b0_2 secondState = this.secondState;
                    D0.b0_2 thirdState = this.thirdState;
                    FormSubmitTask task = new FormSubmitTask(list, onResult, context, text, firstState, secondState, thirdState, null);
                    snackState.show(null, task);
                    break;
                }
            default:
                {
                    l0.u_2 controller = (l0.u_2) target;
                    x5.a onDone = (x5.a) callback;
                    String extraText = (String) extra;
                    SnackState snackState = this.snackState;
                    String text = this.text;
                    D0.b0_2 firstState = this.firstState;
                    D0.b0_2 secondState = this.secondState;
                    D0.b0_2 thirdState = this.thirdState;
                    // snackState is both the receiver of show and an argument of the task it runs.
                    snackState.show(null, new FormConfirmTask(controller, snackState, onDone, text, extraText, firstState, secondState, thirdState, null));
                    break;
                }
        }
        return k5.A_2.a;
    }

    /**
     * This constructor always sets kind 1, and its extraText lands in extra.
     */
    public FormSubmitAction(SnackState snackState, l0.u_2 controller, x5.a onDone, String text, String extraText, D0.b0_2 firstState, D0.b0_2 secondState, D0.b0_2 thirdState) {
        this.kind = 1;
        this.snackState = snackState;
        this.target = controller;
        this.callback = onDone;
        this.text = text;
        this.extra = extraText;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }
}
