/*
 * Clears the viewModel's showBalanceDialog state when it is set. invoke first uses h to build a
 * fresh instance bound to the same viewModel and the given completion. It then runs j on that copy
 * with A_2.a.
 */
package app.chat;

import D0.i0_2;
import I5.w_2;
import k5.A_2;
import k5.a;
import o5.d_2;
import q5.i_2;
import x5.e_2;

public final class ClearFlagEffect extends i_2 implements e_2 {
    public final ConversationViewModel viewModel;

    public ClearFlagEffect(ConversationViewModel conversationViewModel, d_2 completion) {
        // Passes 2 to the i_2 constructor along with the completion.
        super(2, completion);
        this.viewModel = conversationViewModel;
    }

    @Override
    public final d_2 h(Object value, d_2 completion) {
        // The value argument is dropped, so a copy carries only the viewModel.
        return new ClearFlagEffect(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // j runs on the new instance from h, not on this one.
        ClearFlagEffect effect = (ClearFlagEffect) h((w_2) p1, (d_2) p2);
        A_2 unit = A_2.a;
        effect.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object obj) {
        i0_2 mutableState;
        a.e(obj);
        ConversationViewModel conversationViewModel = this.viewModel;
        mutableState = conversationViewModel.showBalanceDialog;
        // setValue runs only when the state is true, so an already-false state gets no write.
        if (((Boolean) mutableState.getValue()).booleanValue()) {
            mutableState.setValue(false);
        }
        return A_2.a;
    }
}
