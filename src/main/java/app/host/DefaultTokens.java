/*
 * Six shared static constants of type ComposableToken, each built once when the class initializes from a
 * HostScreenContent or ActionBarContent member, the flag false and a fixed integer.
 */
package app.host;

/**
 * Being abstract, the class cannot be instantiated directly, so callers read these fields
 * statically.
 */
public abstract class DefaultTokens {

    public static final ComposableToken callSummary = new ComposableToken(HostScreenContent.callSummary, false, 371607309);
    public static final ComposableToken payoutIcon = new ComposableToken(ActionBarContent.payoutIcon, false, -1940243975);
    public static final ComposableToken payoutPreviewDetails = new ComposableToken(HostScreenContent.payoutPreviewDetails, false, -686474145);
    public static final ComposableToken statementsIcon = new ComposableToken(ActionBarContent.statementsIcon, false, -1350764257);
    public static final ComposableToken descriptionIcon = new ComposableToken(ActionBarContent.descriptionIcon, false, -1264274693);
    public static final ComposableToken removeIcon = new ComposableToken(ActionBarContent.removeIcon, false, 1526785100);
}
