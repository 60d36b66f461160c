/*
 * Supplies small pieces of screen content through one Function2 type. numRounds, fixed at
 * construction, selects one of the branches, and the shared static instances below are the only
 * ones created here. Every branch casts the first argument to D0.p_2 and the second to a Number.
 * It draws when the low two bits of that number differ from 2 or composer.B() returns false, and
 * otherwise calls only composer.O(). Branches draw an icon badge, a tinted icon, a described icon
 * with a palette tint, a tone label or a line of text, and all return Unit.
 */
package app.host;

import android.support.v4.media.session.b_2;
import app.screens.AppComponents;
import app.screens.ChatTheme;
import app.screens.Palette;
import app.screens.StatusTone;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionBarContent implements Function2 {
    public final int numRounds;

    public ActionBarContent(int numRounds) {
        this.numRounds = numRounds;
    }

    @Override
    public final Object invoke(Object composer, Object minDelegationCnt) {

        // Indexes 0 to 20 each have their own case. Index 21, and any other value, falls to
        // default, which draws the feed-removal warning.
        switch (numRounds) {
            case 0: {
                D0.p_2 composer2 = (D0.p_2) composer;
                int n = ((Number) minDelegationCnt).intValue();
                if ((n & 0x3) != 0x2 || !composer2.B()) {
                    // Index 0 (logOutIcon) draws a badge of b_2.K() in StatusTone.Mut at size 36.
                    // Index 6 draws exactly the same badge.
                    AppComponents.IconBadge(b_2.K(), StatusTone.Mut, 36, composer2, 432, 0);
                } else {
                    composer2.O();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                D0.p_2 composer2 = (D0.p_2) composer;
                int n = ((Number) minDelegationCnt).intValue();
                if ((n & 0x3) != 0x2 || !composer2.B()) {
                    // Index 1 (offlineIcon) uses the same badge layout with the y0.a.b() vector.
                    AppComponents.IconBadge(y0.a.b(), StatusTone.Mut, 36, composer2, 432, 0);
                } else {
                    composer2.O();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                D0.p_2 composer2 = (D0.p_2) composer;
                int n = ((Number) minDelegationCnt).intValue();
                if ((n & 0x3) != 0x2 || !composer2.B()) {
                    // Index 2 (fallbackIcon) uses the same badge layout with F.f_2.I().
                    AppComponents.IconBadge(F.f_2.I(), StatusTone.Mut, 36, composer2, 432, 0);
                } else {
                    composer2.O();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                D0.p_2 composer2 = (D0.p_2) composer;
                int n = ((Number) minDelegationCnt).intValue();
                if ((n & 0x3) != 0x2 || !composer2.B()) {
                    // Index 3 (logOutDialog) draws only the text "Log out?" and leaves every other
                    // parameter at the values shown.
                    A0.E2_2.b("Log out?", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070);
                } else {
                    composer2.O();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                D0.p_2 composer2 = (D0.p_2) composer;
                int n = ((Number) minDelegationCnt).intValue();
                if ((n & 0x3) != 0x2 || !composer2.B()) {
                    // Index 4 (offlineDialog) draws the warning that the host goes offline and
                    // stops receiving calls.
                    A0.E2_2.b("You'll go offline and stop receiving calls.", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070);
                } else {
                    composer2.O();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                D0.p_2 composer3 = (D0.p_2) composer;
                int n = ((Number) minDelegationCnt).intValue();
                if ((n & 0x3) != 0x2 || !composer3.B()) {
                    // Index 5 (deleteIcon) draws a badge of l5.B_2.A(). It is the only branch that
                    // uses that vector.
                    AppComponents.IconBadge(l5.B_2.A(), StatusTone.Mut, 36, composer3, 432, 0);
                } else {
                    composer3.O();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                D0.p_2 composer2 = (D0.p_2) composer;
                int n = ((Number) minDelegationCnt).intValue();
                if ((n & 0x3) != 0x2 || !composer2.B()) {
                    // Index 6 (descriptionIcon) is identical to index 0.
                    AppComponents.IconBadge(b_2.K(), StatusTone.Mut, 36, composer2, 432, 0);
                } else {
                    composer2.O();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                D0.p_2 composer2 = (D0.p_2) composer;
                int n = ((Number) minDelegationCnt).intValue();
                if ((n & 0x3) != 0x2 || !composer2.B()) {
                    // Builds the bulleted-list icon once and caches it.
                    c1.e_2 imageVector = L3.a.P;
                    // Only a draw that finds L3.a.P null builds the vector. The result is assigned
                    // back to L3.a.P, so later draws of index 7 skip all the path commands.
                    if (imageVector == null) {
                        c1.d_2 builder = new c1.d_2("Filled.FormatListBulleted", false);
                        int fillType = c1.B_2.a;
                        W0.T_2 fill = new W0.T_2(W0.u_2.b);
                        // The path is six groups of commands, each ending in path.a(). All of them
                        // are added to builder together with a single fill of W0.u_2.b, under the
                        // name "Filled.FormatListBulleted".
                        c1.f_2 path = o1.J_2.d(4.0F, 10.5F);
                        path.c(-0.83F, 0.0F, -1.5F, 0.67F, -1.5F, 1.5F);
                        path.j(0.67F, 1.5F, 1.5F, 1.5F);
                        path.j(1.5F, -0.67F, 1.5F, -1.5F);
                        path.j(-0.67F, -1.5F, -1.5F, -1.5F);
                        path.a();
                        path.h(4.0F, 4.5F);
                        path.c(-0.83F, 0.0F, -1.5F, 0.67F, -1.5F, 1.5F);
                        path.i(3.17F, 7.5F, 4.0F, 7.5F);
                        path.i(5.5F, 6.83F, 5.5F, 6.0F);
                        path.i(4.83F, 4.5F, 4.0F, 4.5F);
                        path.a();
                        path.h(4.0F, 16.5F);
                        path.c(-0.83F, 0.0F, -1.5F, 0.68F, -1.5F, 1.5F);
                        path.j(0.68F, 1.5F, 1.5F, 1.5F);
                        path.j(1.5F, -0.68F, 1.5F, -1.5F);
                        path.j(-0.67F, -1.5F, -1.5F, -1.5F);
                        path.a();
                        path.h(7.0F, 19.0F);
                        path.e(14.0F);
                        path.l(-2.0F);
                        path.f(7.0F, 17.0F);
                        path.l(2.0F);
                        path.a();
                        path.h(7.0F, 13.0F);
                        path.e(14.0F);
                        path.l(-2.0F);
                        path.f(7.0F, 11.0F);
                        path.l(2.0F);
                        path.a();
                        path.h(7.0F, 5.0F);
                        path.l(2.0F);
                        path.e(14.0F);
                        path.f(21.0F, 5.0F);
                        path.f(7.0F, 5.0F);
                        path.a();
                        c1.d_2.a(builder, path.K, fill);
                        imageVector = L3.a.P = builder.b();
                    }
                    // composer2.T(1214948864) and composer2.p(false) surround the read of the
                    // Palette from ChatTheme.LocalPalette. Indexes 8, 10, 12 and 19 repeat this
                    // with the same number.
                    composer2.T(1214948864);
                    Palette palette = (Palette) composer2.k(ChatTheme.LocalPalette);
                    composer2.p(false);
                    // Index 7 (statementsIcon) tints the bulleted vector with palette.text and
                    // describes it as "Quick replies".
                    A0.d0_2.b(imageVector, "Quick replies", null, palette.text, composer2, 48, 4);
                } else {
                    composer2.O();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                D0.p_2 composer2 = (D0.p_2) composer;
                int n = ((Number) minDelegationCnt).intValue();
                if ((n & 0x3) != 0x2 || !composer2.B()) {
                    // Index 8 (removeIcon) draws l5.B_2.C() described as "Delete" in
                    // palette.mutedText. Indexes 12 and 19 reuse this vector with other
                    // descriptions and tints.
                    c1.e_2 imageVector = l5.B_2.C();
                    composer2.T(1214948864);
                    Palette palette = (Palette) composer2.k(ChatTheme.LocalPalette);
                    composer2.p(false);
                    A0.d0_2.b(imageVector, "Delete", null, palette.mutedText, composer2, 48, 4);
                } else {
                    composer2.O();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                D0.p_2 composer2 = (D0.p_2) composer;
                int n = ((Number) minDelegationCnt).intValue();
                if ((n & 0x3) != 0x2 || !composer2.B()) {
                    // Index 9 (closeIcon) draws h6.l_2.v() as a tinted icon with a null tone.
                    AppComponents.TintedIcon(h6.l_2.v(), null, 0.0F, composer2, 0, 6);
                } else {
                    composer2.O();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                D0.p_2 composer2 = (D0.p_2) composer;
                int n = ((Number) minDelegationCnt).intValue();
                if ((n & 0x3) != 0x2 || !composer2.B()) {
                    // Index 10 (reelDeleteIcon) draws b_2.K() described as "Statements" in
                    // palette.text.
                    c1.e_2 imageVector = b_2.K();
                    composer2.T(1214948864);
                    Palette palette2 = (Palette) composer2.k(ChatTheme.LocalPalette);
                    composer2.p(false);
                    A0.d0_2.b(imageVector, "Statements", null, palette2.text, composer2, 48, 4);
                } else {
                    composer2.O();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                D0.p_2 composer2 = (D0.p_2) composer;
                int n = ((Number) minDelegationCnt).intValue();
                if ((n & 0x3) != 0x2 || !composer2.B()) {
                    // Index 11 (reelDeleteDialog) draws b_2.K() as a tinted icon in
                    // StatusTone.Mut.
                    AppComponents.TintedIcon(b_2.K(), StatusTone.Mut, 0.0F, composer2, 48, 4);
                } else {
                    composer2.O();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                D0.p_2 composer4 = (D0.p_2) composer;
                int n = ((Number) minDelegationCnt).intValue();
                if ((n & 0x3) != 0x2 || !composer4.B()) {
                    // Index 12 (feedRemoveDialog) draws the l5.B_2.C() vector described as
                    // "Remove" in palette.mutedText.
                    c1.e_2 imageVector = l5.B_2.C();
                    composer4.T(1214948864);
                    Palette palette3 = (Palette) composer4.k(ChatTheme.LocalPalette);
                    composer4.p(false);
                    A0.d0_2.b(imageVector, "Remove", null, palette3.mutedText, composer4, 48, 4);
                } else {
                    composer4.O();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                D0.p_2 composer2 = (D0.p_2) composer;
                int n = ((Number) minDelegationCnt).intValue();
                if ((n & 0x3) != 0x2 || !composer2.B()) {
                    // Indexes 13, 14 and 15 draw y0.a.d(), b_2.J() and y0.g_2.a() as tinted icons
                    // with a null tone.
                    AppComponents.TintedIcon(y0.a.d(), null, 0.0F, composer2, 0, 6);
                } else {
                    composer2.O();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                D0.p_2 composer2 = (D0.p_2) composer;
                int n = ((Number) minDelegationCnt).intValue();
                if ((n & 0x3) != 0x2 || !composer2.B()) {
                    AppComponents.TintedIcon(b_2.J(), null, 0.0F, composer2, 0, 6);
                } else {
                    composer2.O();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                D0.p_2 composer2 = (D0.p_2) composer;
                int n = ((Number) minDelegationCnt).intValue();
                if ((n & 0x3) != 0x2 || !composer2.B()) {
                    AppComponents.TintedIcon(y0.g_2.a(), null, 0.0F, composer2, 0, 6);
                } else {
                    composer2.O();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                D0.p_2 composer2 = (D0.p_2) composer;
                int n = ((Number) minDelegationCnt).intValue();
                if ((n & 0x3) != 0x2 || !composer2.B()) {
                    // Index 16 (noAnswerBadge) shows the label "Not answered" in StatusTone.Bad.
                    AppComponents.ToneLabel("Not answered", StatusTone.Bad, composer2, 54);
                } else {
                    composer2.O();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                D0.p_2 composer2 = (D0.p_2) composer;
                int n = ((Number) minDelegationCnt).intValue();
                if ((n & 0x3) != 0x2 || !composer2.B()) {
                    // Index 17 (flipCameraIcon) draws E.g_2.s() described as "Close" and tinted
                    // W0.u_2.c.
                    A0.d0_2.b(E.g_2.s(), "Close", null, W0.u_2.c, composer2, 3120, 4);
                } else {
                    composer2.O();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                D0.p_2 composer2 = (D0.p_2) composer;
                int n = ((Number) minDelegationCnt).intValue();
                if ((n & 0x3) != 0x2 || !composer2.B()) {
                    // Index 18 (deleteReelIcon) draws h6.d_2.x() described as "Flip camera", with
                    // the same tint as index 17.
                    A0.d0_2.b(h6.d_2.x(), "Flip camera", null, W0.u_2.c, composer2, 3120, 4);
                } else {
                    composer2.O();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                D0.p_2 composer5 = (D0.p_2) composer;
                int n = ((Number) minDelegationCnt).intValue();
                if ((n & 0x3) != 0x2 || !composer5.B()) {
                    c1.e_2 imageVector = l5.B_2.C();
                    composer5.T(1214948864);
                    Palette palette4 = (Palette) composer5.k(ChatTheme.LocalPalette);
                    composer5.p(false);
                    // Index 19 (closeButton) draws l5.B_2.C() described as "Delete reel" in
                    // palette.bad.
                    A0.d0_2.b(imageVector, "Delete reel", null, palette4.bad, composer5, 48, 4);
                } else {
                    composer5.O();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                D0.p_2 composer2 = (D0.p_2) composer;
                int n = ((Number) minDelegationCnt).intValue();
                if ((n & 0x3) != 0x2 || !composer2.B()) {
                    // Index 20 (statementsButton) asks "Delete this reel?". The default branch,
                    // reached through removeButton's 21, adds the warning that the reel leaves the
                    // feed for good.
                    A0.E2_2.b("Delete this reel?", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070);
                } else {
                    composer2.O();
                }
                return Unit.INSTANCE;
            }
            default: {
                D0.p_2 composer2 = (D0.p_2) composer;
                int n = ((Number) minDelegationCnt).intValue();
                if ((n & 0x3) != 0x2 || !composer2.B()) {
                    A0.E2_2.b("It will be removed from the feed. This can't be undone.", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070);
                } else {
                    composer2.O();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Field names do not always match what their index draws, so go by the case each constant
     * selects. For example, statementsIcon is index 7 (Quick replies), closeButton is index 19
     * (Delete reel) and flipCameraIcon is index 17 (Close).
     */
    public static final ActionBarContent logOutIcon;
    public static final ActionBarContent offlineIcon;
    public static final ActionBarContent fallbackIcon;
    public static final ActionBarContent logOutDialog;
    public static final ActionBarContent offlineDialog;
    public static final ActionBarContent deleteIcon;
    public static final ActionBarContent descriptionIcon;
    public static final ActionBarContent statementsIcon;
    public static final ActionBarContent removeIcon;
    public static final ActionBarContent closeIcon;
    public static final ActionBarContent reelDeleteIcon;
    public static final ActionBarContent reelDeleteDialog;
    public static final ActionBarContent feedRemoveDialog;
    public static final ActionBarContent quickRepliesIcon;
    public static final ActionBarContent offlineLabel;
    public static final ActionBarContent bulletIcon;
    public static final ActionBarContent noAnswerBadge;
    public static final ActionBarContent flipCameraIcon;
    public static final ActionBarContent deleteReelIcon;
    public static final ActionBarContent closeButton;
    public static final ActionBarContent statementsButton;
    public static final ActionBarContent removeButton;

    static {
        // Each constant is created once here, so every caller shares one instance per index. The
        // numbers must stay in step with the switch cases above.
        logOutIcon = new ActionBarContent(0);
        offlineIcon = new ActionBarContent(1);
        fallbackIcon = new ActionBarContent(2);
        logOutDialog = new ActionBarContent(3);
        offlineDialog = new ActionBarContent(4);
        deleteIcon = new ActionBarContent(5);
        descriptionIcon = new ActionBarContent(6);
        statementsIcon = new ActionBarContent(7);
        removeIcon = new ActionBarContent(8);
        closeIcon = new ActionBarContent(9);
        reelDeleteIcon = new ActionBarContent(10);
        reelDeleteDialog = new ActionBarContent(11);
        feedRemoveDialog = new ActionBarContent(12);
        quickRepliesIcon = new ActionBarContent(13);
        offlineLabel = new ActionBarContent(14);
        bulletIcon = new ActionBarContent(15);
        noAnswerBadge = new ActionBarContent(16);
        flipCameraIcon = new ActionBarContent(17);
        deleteReelIcon = new ActionBarContent(18);
        closeButton = new ActionBarContent(19);
        statementsButton = new ActionBarContent(20);
        removeButton = new ActionBarContent(21);
    }
}
