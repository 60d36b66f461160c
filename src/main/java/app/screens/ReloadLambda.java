/*
 * Reacts to values handed to emit by driving a PagedViewModel: kind 0 may load the next page, and
 * every other kind refreshes. Each call returns Unit.INSTANCE straight away.
 */
package app.screens;

import app.upload.ApiException;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class ReloadLambda implements FlowCollector {
    public final int $kind;
    public final PagedViewModel $viewModel;

    public ReloadLambda(PagedViewModel pagedViewModel, int i) {
        this.$kind = i;
        this.$viewModel = pagedViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.$kind) {
            case 0:
                // The value must be a Boolean. The call to load(false) happens only when all four
                // checks pass; for example, true while loading is already true does nothing, and
                // so does true with a non-null error.
                if (((Boolean) obj).booleanValue() && !((Boolean) this.$viewModel.loading.getValue()).booleanValue() && !((Boolean) this.$viewModel.endReached.getValue()).booleanValue() && ((ApiException) this.$viewModel.error.getValue()) == null) {
                    this.$viewModel.load(false);
                }
                return Unit.INSTANCE;
            case 1:
                this.$viewModel.refresh();
                return Unit.INSTANCE;
            default:
                this.$viewModel.refresh();
                return Unit.INSTANCE;
        }
    }
}
