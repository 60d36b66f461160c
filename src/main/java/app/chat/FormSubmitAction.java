/*
 * Holds back one of two form tasks until invoked, then passes it to SnackState.show with a null
 * first argument. The two constructors fill the same fields with different types, and invoke casts
 * them back according to kind. Kind 0 builds a TicketAttachmentUploader from a list, a result callback and a
 * Context. Kind 1 builds a ReportAndBlockFlow from a controller, a done callback, the SnackState and
 * extra text. The text and the three state holders reach either task in the same order.
 */
package app.chat;

import android.content.Context;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import app.screens.SnackState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Launches one of two form tasks through a {@link SnackState}. */
public final class FormSubmitAction implements Function0<Unit> {
    public final int kind;
    public final SnackState snackState;
    /**
     * Holds a SnapshotStateList for kind 0 or a ColumnScope controller for kind 1. The cast in invoke
     * relies on which constructor was used.
     */
    public final Object target;
    /**
     * Holds a Function1 result callback for kind 0 or a Function0 done callback for kind 1.
     */
    public final kotlin.Function callback;
    /**
     * Holds a Context for kind 0 or a String for kind 1.
     */
    public final Object extra;
    public final String text;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;

    /**
     * This constructor always sets kind 0.
     */
    public FormSubmitAction(MutableState firstState, MutableState secondState, MutableState thirdState, SnapshotStateList list, Context context, SnackState snackState, String text, Function1 onResult) {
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
    public final Unit invoke() {
        switch (kind) {
            case 0:
                {
                    SnapshotStateList list = (SnapshotStateList) target;
                    Function1 onResult = (Function1) callback;
                    Context context = (Context) extra;
                    String text = this.text;
                    MutableState firstState = this.firstState;
                    MutableState secondState = this.secondState;
                    MutableState thirdState = this.thirdState;
                    TicketAttachmentUploader task = new TicketAttachmentUploader(list, onResult, context, text, firstState, secondState, thirdState, null);
                    snackState.show(null, task);
                    break;
                }
            default:
                {
                    ColumnScope controller = (ColumnScope) target;
                    Function0 onDone = (Function0) callback;
                    String extraText = (String) extra;
                    SnackState snackState = this.snackState;
                    String text = this.text;
                    MutableState firstState = this.firstState;
                    MutableState secondState = this.secondState;
                    MutableState thirdState = this.thirdState;
                    // snackState is both the receiver of show and an argument of the task it runs.
                    snackState.show(null, new ReportAndBlockFlow(controller, snackState, onDone, text, extraText, firstState, secondState, thirdState, null));
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * This constructor always sets kind 1, and its extraText lands in extra.
     */
    public FormSubmitAction(SnackState snackState, ColumnScope controller, Function0 onDone, String text, String extraText, MutableState firstState, MutableState secondState, MutableState thirdState) {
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
