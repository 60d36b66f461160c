/*
 * Eight static ComposableToken constants, each wrapping a button or icon member of HostScreenContent or
 * ActionBarContent with false and a fixed integer. ComposeLambdaRenderer passes typeThree and
 * typeSix as the content argument of A0.q0_2.h.
 */
package app.host;

public abstract class TypographyTokens {

    public static final ComposableToken typeOne = new ComposableToken(ActionBarContent.flipCameraIcon, false, 172312878);
    public static final ComposableToken typeTwo = new ComposableToken(ActionBarContent.deleteReelIcon, false, 1668040677);
    public static final ComposableToken typeThree = new ComposableToken(HostScreenContent.okButton, false, 2106805166);
    public static final ComposableToken typeFour = new ComposableToken(ActionBarContent.closeButton, false, -21582710);
    public static final ComposableToken typeFive = new ComposableToken(HostScreenContent.deleteButton, false, 1660234011);
    public static final ComposableToken typeSix = new ComposableToken(HostScreenContent.defaultCancelButton, false, -1772899683);
    public static final ComposableToken typeSeven = new ComposableToken(ActionBarContent.statementsButton, false, -1443178782);
    public static final ComposableToken typeEight = new ComposableToken(ActionBarContent.removeButton, false, -1012261981);
}
