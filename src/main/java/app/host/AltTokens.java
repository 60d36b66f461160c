/*
 * Six static ComposableToken constants, each pairing an ActionBarContent or HostScreenContent member with
 * false and a fixed integer.
 */
package app.host;

public abstract class AltTokens {

    /**
     * Fields initialize in declaration order when the class loads, so each referenced content
     * member is read at that moment.
     */
    public static final ComposableToken altTokenOne = new ComposableToken(ActionBarContent.quickRepliesIcon, false, -387810727);
    public static final ComposableToken altTokenTwo = new ComposableToken(ActionBarContent.offlineLabel, false, 1600148418);
    public static final ComposableToken altTokenThree = new ComposableToken(ActionBarContent.bulletIcon, false, 1207149473);
    public static final ComposableToken altTokenFour = new ComposableToken(HostScreenContent.offlineWarningItem, false, -321949141);
    public static final ComposableToken altTokenFive = new ComposableToken(ActionBarContent.noAnswerBadge, false, -2011093176);
    public static final ComposableToken altTokenSix = new ComposableToken(HostScreenContent.dashboardContent, false, -652900679);
}
