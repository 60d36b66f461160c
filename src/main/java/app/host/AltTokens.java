/*
 * Six static L0.b_2 constants, each pairing an ActionBarContent or HostScreenContent member with
 * false and a fixed integer.
 */
package app.host;

public abstract class AltTokens {

    /**
     * Fields initialize in declaration order when the class loads, so each referenced content
     * member is read at that moment.
     */
    public static final L0.b_2 altTokenOne = new L0.b_2(ActionBarContent.quickRepliesIcon, false, -387810727);
    public static final L0.b_2 altTokenTwo = new L0.b_2(ActionBarContent.offlineLabel, false, 1600148418);
    public static final L0.b_2 altTokenThree = new L0.b_2(ActionBarContent.bulletIcon, false, 1207149473);
    public static final L0.b_2 altTokenFour = new L0.b_2(HostScreenContent.offlineWarningItem, false, -321949141);
    public static final L0.b_2 altTokenFive = new L0.b_2(ActionBarContent.noAnswerBadge, false, -2011093176);
    public static final L0.b_2 altTokenSix = new L0.b_2(HostScreenContent.dashboardContent, false, -652900679);
}
