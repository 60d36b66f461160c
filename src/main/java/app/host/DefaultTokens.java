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

    public static final ComposableToken defaultTokenOne = new ComposableToken(HostScreenContent.callSummary, false, 371607309);
    public static final ComposableToken defaultTokenTwo = new ComposableToken(ActionBarContent.closeIcon, false, -1940243975);
    public static final ComposableToken defaultTokenThree = new ComposableToken(HostScreenContent.extraContent, false, -686474145);
    public static final ComposableToken defaultTokenFour = new ComposableToken(ActionBarContent.reelDeleteIcon, false, -1350764257);
    public static final ComposableToken defaultTokenFive = new ComposableToken(ActionBarContent.reelDeleteDialog, false, -1264274693);
    public static final ComposableToken defaultTokenSix = new ComposableToken(ActionBarContent.feedRemoveDialog, false, 1526785100);
}
