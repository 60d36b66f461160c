/*
 * A no-argument action that clears the view model's error and then reloads. Both $kind branches
 * run identical steps.
 */
package app.screens;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class RetryLoadLambda implements Function0 {
    public final int $kind;
    public final PagedViewModel $viewModel;

    public RetryLoadLambda(PagedViewModel pagedViewModel, int i) {
        this.$kind = i;
        this.$viewModel = pagedViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.$kind) {
            case 0:
                this.$viewModel.error.setValue(null);
                // The error is cleared first, then load receives whether the item list is empty.
                // An empty list gives load(true); one or more items give load(false).
                this.$viewModel.load(this.$viewModel.getItems().isEmpty());
                return Unit.INSTANCE;
            default:
                this.$viewModel.error.setValue(null);
                this.$viewModel.load(this.$viewModel.getItems().isEmpty());
                return Unit.INSTANCE;
        }
    }
}
