/*
 * Supplies small pieces of screen content through one Function2 type. index, fixed at
 * construction, selects one of the branches, and the shared static instances below are the only
 * ones created here. Every branch casts the first argument to Composer and the second to a Number.
 * It draws when the low two bits of that number differ from 2 or composer.getSkipping() returns false, and
 * otherwise calls only composer.skipToGroupEnd(). Branches draw an icon badge, a tinted icon, a described icon
 * with a palette tint, a tone label or a line of text, and all return Unit.
 */
package app.host;

import screens.ReelAndAccountScreens;
import app.screens.AppComponents;
import app.screens.ChatTheme;
import app.screens.ComponentsHostKt;
import app.screens.Palette;
import app.screens.StatusTone;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionBarContent implements Function2 {
    public final int index;

    public ActionBarContent(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {

        // Indexes 0 to 20 each have their own case. Index 21, and any other value, falls to
        // default, which draws the feed-removal warning.
        switch (index) {
            case 0: {
                Composer composer2 = (Composer) composer;
                int n = ((Number) changed).intValue();
                if ((n & 0x3) != 0x2 || !composer2.getSkipping()) {
                    // Index 0 (logOutIcon) draws a badge of ReelAndAccountScreens.descriptionIcon() in StatusTone.Mut at size 36.
                    // Index 6 draws exactly the same badge.
                    AppComponents.IconBadge(ReelAndAccountScreens.descriptionIcon(), StatusTone.Mut, 36, composer2, 432, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) composer;
                int n = ((Number) changed).intValue();
                if ((n & 0x3) != 0x2 || !composer2.getSkipping()) {
                    // Index 1 (verifiedBadge) uses the same badge layout with the HostIcons.verified() vector.
                    AppComponents.IconBadge(HostIcons.verified(), StatusTone.Mut, 36, composer2, 432, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer2 = (Composer) composer;
                int n = ((Number) changed).intValue();
                if ((n & 0x3) != 0x2 || !composer2.getSkipping()) {
                    // Index 2 (infoBadge) uses the same badge layout with HostIcons.info().
                    AppComponents.IconBadge(HostIcons.info(), StatusTone.Mut, 36, composer2, 432, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer2 = (Composer) composer;
                int n = ((Number) changed).intValue();
                if ((n & 0x3) != 0x2 || !composer2.getSkipping()) {
                    // Index 3 (logOutTitle) draws only the text "Log out?" and leaves every other
                    // parameter at the values shown.
                    ComponentsHostKt.PlainText("Log out?", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer2 = (Composer) composer;
                int n = ((Number) changed).intValue();
                if ((n & 0x3) != 0x2 || !composer2.getSkipping()) {
                    // Index 4 (goOfflineText) draws the warning that the host goes offline and
                    // stops receiving calls.
                    ComponentsHostKt.PlainText("You'll go offline and stop receiving calls.", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer3 = (Composer) composer;
                int n = ((Number) changed).intValue();
                if ((n & 0x3) != 0x2 || !composer3.getSkipping()) {
                    // Index 5 (deleteForeverBadge) draws a badge of HostIcons.deleteForever(). It is the only branch that
                    // uses that vector.
                    AppComponents.IconBadge(HostIcons.deleteForever(), StatusTone.Mut, 36, composer3, 432, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer2 = (Composer) composer;
                int n = ((Number) changed).intValue();
                if ((n & 0x3) != 0x2 || !composer2.getSkipping()) {
                    // Index 6 (descriptionBadge) is identical to index 0.
                    AppComponents.IconBadge(ReelAndAccountScreens.descriptionIcon(), StatusTone.Mut, 36, composer2, 432, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer2 = (Composer) composer;
                int n = ((Number) changed).intValue();
                if ((n & 0x3) != 0x2 || !composer2.getSkipping()) {
                    // Builds the bulleted-list icon once and caches it.
                    ImageVector imageVector = HostIcons.formatListBulleted;
                    // Only a draw that finds HostIcons.formatListBulleted null builds the vector. The result is assigned
                    // back to HostIcons.formatListBulleted, so later draws of index 7 skip all the path commands.
                    if (imageVector == null) {
                        IconPathBuilder builder = new IconPathBuilder("Filled.FormatListBulleted", false);
                        int fillType = IconPathBuilder.NON_ZERO;
                        IconPathBuilder.Fill fill = new IconPathBuilder.Fill(HostIcons.BLACK);
                        // The path is six groups of commands, each ending in path.close(). All of them
                        // are added to builder together with a single fill of HostIcons.BLACK, under the
                        // name "Filled.FormatListBulleted".
                        PathBuilder path = IconPathBuilder.moveTo(4.0F, 10.5F);
                        path.curveToRelative(-0.83F, 0.0F, -1.5F, 0.67F, -1.5F, 1.5F);
                        path.reflectiveCurveToRelative(0.67F, 1.5F, 1.5F, 1.5F);
                        path.reflectiveCurveToRelative(1.5F, -0.67F, 1.5F, -1.5F);
                        path.reflectiveCurveToRelative(-0.67F, -1.5F, -1.5F, -1.5F);
                        path.close();
                        path.moveTo(4.0F, 4.5F);
                        path.curveToRelative(-0.83F, 0.0F, -1.5F, 0.67F, -1.5F, 1.5F);
                        path.reflectiveCurveTo(3.17F, 7.5F, 4.0F, 7.5F);
                        path.reflectiveCurveTo(5.5F, 6.83F, 5.5F, 6.0F);
                        path.reflectiveCurveTo(4.83F, 4.5F, 4.0F, 4.5F);
                        path.close();
                        path.moveTo(4.0F, 16.5F);
                        path.curveToRelative(-0.83F, 0.0F, -1.5F, 0.68F, -1.5F, 1.5F);
                        path.reflectiveCurveToRelative(0.68F, 1.5F, 1.5F, 1.5F);
                        path.reflectiveCurveToRelative(1.5F, -0.68F, 1.5F, -1.5F);
                        path.reflectiveCurveToRelative(-0.67F, -1.5F, -1.5F, -1.5F);
                        path.close();
                        path.moveTo(7.0F, 19.0F);
                        path.horizontalLineToRelative(14.0F);
                        path.verticalLineToRelative(-2.0F);
                        path.lineTo(7.0F, 17.0F);
                        path.verticalLineToRelative(2.0F);
                        path.close();
                        path.moveTo(7.0F, 13.0F);
                        path.horizontalLineToRelative(14.0F);
                        path.verticalLineToRelative(-2.0F);
                        path.lineTo(7.0F, 11.0F);
                        path.verticalLineToRelative(2.0F);
                        path.close();
                        path.moveTo(7.0F, 5.0F);
                        path.verticalLineToRelative(2.0F);
                        path.horizontalLineToRelative(14.0F);
                        path.lineTo(21.0F, 5.0F);
                        path.lineTo(7.0F, 5.0F);
                        path.close();
                        IconPathBuilder.addPath(builder, path, fill);
                        imageVector = HostIcons.formatListBulleted = builder.build();
                    }
                    // composer2.startReplaceGroup(1214948864) and composer2.endReplaceGroup() surround the read of the
                    // Palette from ChatTheme.localPalette. Indexes 8, 10, 12 and 19 repeat this
                    // with the same number.
                    composer2.startReplaceGroup(1214948864);
                    Palette palette = (Palette) composer2.consume(ChatTheme.localPalette);
                    composer2.endReplaceGroup();
                    // Index 7 (quickRepliesIcon) tints the bulleted vector with palette.getText() and
                    // describes it as "Quick replies".
                    AppComponents.Icon(imageVector, "Quick replies", null, palette.getText(), composer2, 48, 4);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer2 = (Composer) composer;
                int n = ((Number) changed).intValue();
                if ((n & 0x3) != 0x2 || !composer2.getSkipping()) {
                    // Index 8 (deleteIcon) draws HostIcons.delete() described as "Delete" in
                    // palette.getMutedText(). Indexes 12 and 19 reuse this vector with other
                    // descriptions and tints.
                    ImageVector imageVector = HostIcons.delete();
                    composer2.startReplaceGroup(1214948864);
                    Palette palette = (Palette) composer2.consume(ChatTheme.localPalette);
                    composer2.endReplaceGroup();
                    AppComponents.Icon(imageVector, "Delete", null, palette.getMutedText(), composer2, 48, 4);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer2 = (Composer) composer;
                int n = ((Number) changed).intValue();
                if ((n & 0x3) != 0x2 || !composer2.getSkipping()) {
                    // Index 9 (payoutIcon) draws HostIcons.payout() as a tinted icon with a null tone.
                    ComponentsHostKt.TintedIcon(HostIcons.payout(), null, 0.0F, composer2, 0, 6);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer2 = (Composer) composer;
                int n = ((Number) changed).intValue();
                if ((n & 0x3) != 0x2 || !composer2.getSkipping()) {
                    // Index 10 (statementsIcon) draws ReelAndAccountScreens.descriptionIcon() described as "Statements" in
                    // palette.getText().
                    ImageVector imageVector = ReelAndAccountScreens.descriptionIcon();
                    composer2.startReplaceGroup(1214948864);
                    Palette palette2 = (Palette) composer2.consume(ChatTheme.localPalette);
                    composer2.endReplaceGroup();
                    AppComponents.Icon(imageVector, "Statements", null, palette2.getText(), composer2, 48, 4);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer2 = (Composer) composer;
                int n = ((Number) changed).intValue();
                if ((n & 0x3) != 0x2 || !composer2.getSkipping()) {
                    // Index 11 (descriptionIcon) draws ReelAndAccountScreens.descriptionIcon() as a tinted icon in
                    // StatusTone.Mut.
                    ComponentsHostKt.TintedIcon(ReelAndAccountScreens.descriptionIcon(), StatusTone.Mut, 0.0F, composer2, 48, 4);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer4 = (Composer) composer;
                int n = ((Number) changed).intValue();
                if ((n & 0x3) != 0x2 || !composer4.getSkipping()) {
                    // Index 12 (removeIcon) draws the HostIcons.delete() vector described as
                    // "Remove" in palette.getMutedText().
                    ImageVector imageVector = HostIcons.delete();
                    composer4.startReplaceGroup(1214948864);
                    Palette palette3 = (Palette) composer4.consume(ChatTheme.localPalette);
                    composer4.endReplaceGroup();
                    AppComponents.Icon(imageVector, "Remove", null, palette3.getMutedText(), composer4, 48, 4);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer2 = (Composer) composer;
                int n = ((Number) changed).intValue();
                if ((n & 0x3) != 0x2 || !composer2.getSkipping()) {
                    // Indexes 13, 14 and 15 draw HostIcons.chat(), ReelAndAccountScreens.callIcon() and HostIcons.notifications() as tinted icons
                    // with a null tone.
                    ComponentsHostKt.TintedIcon(HostIcons.chat(), null, 0.0F, composer2, 0, 6);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer2 = (Composer) composer;
                int n = ((Number) changed).intValue();
                if ((n & 0x3) != 0x2 || !composer2.getSkipping()) {
                    ComponentsHostKt.TintedIcon(ReelAndAccountScreens.callIcon(), null, 0.0F, composer2, 0, 6);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer2 = (Composer) composer;
                int n = ((Number) changed).intValue();
                if ((n & 0x3) != 0x2 || !composer2.getSkipping()) {
                    ComponentsHostKt.TintedIcon(HostIcons.notifications(), null, 0.0F, composer2, 0, 6);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer2 = (Composer) composer;
                int n = ((Number) changed).intValue();
                if ((n & 0x3) != 0x2 || !composer2.getSkipping()) {
                    // Index 16 (noAnswerBadge) shows the label "Not answered" in StatusTone.Bad.
                    AppComponents.ToneLabel("Not answered", StatusTone.Bad, composer2, 54);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer2 = (Composer) composer;
                int n = ((Number) changed).intValue();
                if ((n & 0x3) != 0x2 || !composer2.getSkipping()) {
                    // Index 17 (closeCameraIcon) draws HostIcons.close() described as "Close" and tinted
                    // HostIcons.WHITE.
                    AppComponents.Icon(HostIcons.close(), "Close", null, HostIcons.WHITE, composer2, 3120, 4);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer2 = (Composer) composer;
                int n = ((Number) changed).intValue();
                if ((n & 0x3) != 0x2 || !composer2.getSkipping()) {
                    // Index 18 (flipCameraIcon) draws HostIcons.flipCamera() described as "Flip camera", with
                    // the same tint as index 17.
                    AppComponents.Icon(HostIcons.flipCamera(), "Flip camera", null, HostIcons.WHITE, composer2, 3120, 4);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer5 = (Composer) composer;
                int n = ((Number) changed).intValue();
                if ((n & 0x3) != 0x2 || !composer5.getSkipping()) {
                    ImageVector imageVector = HostIcons.delete();
                    composer5.startReplaceGroup(1214948864);
                    Palette palette4 = (Palette) composer5.consume(ChatTheme.localPalette);
                    composer5.endReplaceGroup();
                    // Index 19 (deleteReelIcon) draws HostIcons.delete() described as "Delete reel" in
                    // palette.getBad().
                    AppComponents.Icon(imageVector, "Delete reel", null, palette4.getBad(), composer5, 48, 4);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer2 = (Composer) composer;
                int n = ((Number) changed).intValue();
                if ((n & 0x3) != 0x2 || !composer2.getSkipping()) {
                    // Index 20 (deleteReelTitle) asks "Delete this reel?". The default branch,
                    // reached through deleteReelText's 21, adds the warning that the reel leaves the
                    // feed for good.
                    ComponentsHostKt.PlainText("Delete this reel?", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) composer;
                int n = ((Number) changed).intValue();
                if ((n & 0x3) != 0x2 || !composer2.getSkipping()) {
                    ComponentsHostKt.PlainText("It will be removed from the feed. This can't be undone.", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Each constant is named by what its index draws. For example, quickRepliesIcon is index 7
     * (Quick replies), deleteReelIcon is index 19 (Delete reel) and closeCameraIcon is index 17
     * (Close).
     */
    public static final ActionBarContent logOutIcon;
    public static final ActionBarContent verifiedBadge;
    public static final ActionBarContent infoBadge;
    public static final ActionBarContent logOutTitle;
    public static final ActionBarContent goOfflineText;
    public static final ActionBarContent deleteForeverBadge;
    public static final ActionBarContent descriptionBadge;
    public static final ActionBarContent quickRepliesIcon;
    public static final ActionBarContent deleteIcon;
    public static final ActionBarContent payoutIcon;
    public static final ActionBarContent statementsIcon;
    public static final ActionBarContent descriptionIcon;
    public static final ActionBarContent removeIcon;
    public static final ActionBarContent chatIcon;
    public static final ActionBarContent callIcon;
    public static final ActionBarContent notificationsIcon;
    public static final ActionBarContent noAnswerBadge;
    public static final ActionBarContent closeCameraIcon;
    public static final ActionBarContent flipCameraIcon;
    public static final ActionBarContent deleteReelIcon;
    public static final ActionBarContent deleteReelTitle;
    public static final ActionBarContent deleteReelText;

    static {
        // Each constant is created once here, so every caller shares one instance per index. The
        // numbers must stay in step with the switch cases above.
        logOutIcon = new ActionBarContent(0);
        verifiedBadge = new ActionBarContent(1);
        infoBadge = new ActionBarContent(2);
        logOutTitle = new ActionBarContent(3);
        goOfflineText = new ActionBarContent(4);
        deleteForeverBadge = new ActionBarContent(5);
        descriptionBadge = new ActionBarContent(6);
        quickRepliesIcon = new ActionBarContent(7);
        deleteIcon = new ActionBarContent(8);
        payoutIcon = new ActionBarContent(9);
        statementsIcon = new ActionBarContent(10);
        descriptionIcon = new ActionBarContent(11);
        removeIcon = new ActionBarContent(12);
        chatIcon = new ActionBarContent(13);
        callIcon = new ActionBarContent(14);
        notificationsIcon = new ActionBarContent(15);
        noAnswerBadge = new ActionBarContent(16);
        closeCameraIcon = new ActionBarContent(17);
        flipCameraIcon = new ActionBarContent(18);
        deleteReelIcon = new ActionBarContent(19);
        deleteReelTitle = new ActionBarContent(20);
        deleteReelText = new ActionBarContent(21);
    }
}
