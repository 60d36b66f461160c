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
    public static final ComposableToken chatIcon = new ComposableToken(ActionBarContent.chatIcon, false, -387810727);
    public static final ComposableToken callIcon = new ComposableToken(ActionBarContent.callIcon, false, 1600148418);
    public static final ComposableToken notificationsIcon = new ComposableToken(ActionBarContent.notificationsIcon, false, 1207149473);
    public static final ComposableToken missedCallsWarning = new ComposableToken(HostScreenContent.missedCallsWarning, false, -321949141);
    public static final ComposableToken noAnswerBadge = new ComposableToken(ActionBarContent.noAnswerBadge, false, -2011093176);
    public static final ComposableToken dashboardContent = new ComposableToken(HostScreenContent.dashboardContent, false, -652900679);
}
