/*
 * Clears the viewModel's showBalanceDialog state when it is set. invoke first uses create to
 * build a fresh instance bound to the same viewModel and the given completion. It then runs
 * invokeSuspend on that copy with Unit.
 */
package app.chat;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearFlagEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConversationViewModel viewModel;

    public ClearFlagEffect(ConversationViewModel conversationViewModel, Continuation completion) {
        // Passes 2 to the SuspendLambda constructor along with the completion.
        super(2, completion);
        this.viewModel = conversationViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is dropped, so a copy carries only the viewModel.
        return new ClearFlagEffect(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // invokeSuspend runs on the new instance from create, not on this one.
        ClearFlagEffect effect = (ClearFlagEffect) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutableState mutableState;
        ResultKt.throwOnFailure(obj);
        ConversationViewModel conversationViewModel = this.viewModel;
        mutableState = conversationViewModel.showBalanceDialog;
        // setValue runs only when the state is true, so an already-false state gets no write.
        if (((Boolean) mutableState.getValue()).booleanValue()) {
            mutableState.setValue(false);
        }
        return Unit.INSTANCE;
    }
}
