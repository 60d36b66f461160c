/*
 * Replays one EarningsList.PagedList call with the stored scroll state and paged view model.
 */
package app.screens;

public final class ScrollLambda implements x5.e_2 {
    public final int $$changed1;
    public final int $$changed;
    public final PagedViewModel $cabService;
    public final m0.v_2 $drivers;

    /**
     * $$changed (the third parameter) is passed as a plain argument before the composer.
     * $$changed1 (the fourth parameter) gets bit 0 set and becomes the flags argument.
     */
    public ScrollLambda(m0.v_2 scrollState, PagedViewModel pagedViewModel, int i, int i2) {
        this.$drivers = scrollState;
        this.$cabService = pagedViewModel;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        D0.p_2 composer = (D0.p_2) obj;
        ((Number) obj2).intValue();
        EarningsList.PagedList(this.$drivers, this.$cabService, this.$$changed, composer, D0.d_2.Y(this.$$changed1 | 1));
        return k5.A_2.a;
    }
}
