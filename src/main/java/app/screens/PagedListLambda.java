/*
 * Replays one LoadStateLists.PagedList call with the stored scroll state and paged view model.
 */
package app.screens;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PagedListLambda implements Function2 {
    public final int $$changed1;
    public final int $$changed;
    public final PagedViewModel $viewModel;
    public final LazyListState $listState;

    /**
     * $$changed (the third parameter) is passed as a plain argument before the composer.
     * $$changed1 (the fourth parameter) gets bit 0 set and becomes the flags argument.
     */
    public PagedListLambda(LazyListState scrollState, PagedViewModel pagedViewModel, int i, int i2) {
        this.$listState = scrollState;
        this.$viewModel = pagedViewModel;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        LoadStateLists.PagedList(this.$listState, this.$viewModel, this.$$changed, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1));
        return Unit.INSTANCE;
    }
}
