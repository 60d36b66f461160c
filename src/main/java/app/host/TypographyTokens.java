/*
 * Eight static L0.b_2 constants, each wrapping a button or icon member of HostScreenContent or
 * ActionBarContent with false and a fixed integer. ComposeLambdaRenderer passes typeThree and
 * typeSix as the content argument of A0.q0_2.h.
 */
package app.host;

public abstract class TypographyTokens {

    public static final L0.b_2 typeOne = new L0.b_2(ActionBarContent.flipCameraIcon, false, 172312878);
    public static final L0.b_2 typeTwo = new L0.b_2(ActionBarContent.deleteReelIcon, false, 1668040677);
    public static final L0.b_2 typeThree = new L0.b_2(HostScreenContent.okButton, false, 2106805166);
    public static final L0.b_2 typeFour = new L0.b_2(ActionBarContent.closeButton, false, -21582710);
    public static final L0.b_2 typeFive = new L0.b_2(HostScreenContent.deleteButton, false, 1660234011);
    public static final L0.b_2 typeSix = new L0.b_2(HostScreenContent.defaultCancelButton, false, -1772899683);
    public static final L0.b_2 typeSeven = new L0.b_2(ActionBarContent.statementsButton, false, -1443178782);
    public static final L0.b_2 typeEight = new L0.b_2(ActionBarContent.removeButton, false, -1012261981);
}
