/*
 * Six shared static constants of type L0.b_2, each built once when the class initializes from a
 * HostScreenContent or ActionBarContent member, the flag false and a fixed integer.
 */
package app.host;

/**
 * Being abstract, the class cannot be instantiated directly, so callers read these fields
 * statically.
 */
public abstract class DefaultTokens {

    public static final L0.b_2 defaultTokenOne = new L0.b_2(HostScreenContent.callSummary, false, 371607309);
    public static final L0.b_2 defaultTokenTwo = new L0.b_2(ActionBarContent.closeIcon, false, -1940243975);
    public static final L0.b_2 defaultTokenThree = new L0.b_2(HostScreenContent.extraContent, false, -686474145);
    public static final L0.b_2 defaultTokenFour = new L0.b_2(ActionBarContent.reelDeleteIcon, false, -1350764257);
    public static final L0.b_2 defaultTokenFive = new L0.b_2(ActionBarContent.reelDeleteDialog, false, -1264274693);
    public static final L0.b_2 defaultTokenSix = new L0.b_2(ActionBarContent.feedRemoveDialog, false, 1526785100);
}
