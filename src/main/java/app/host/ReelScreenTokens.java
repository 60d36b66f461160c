/*
 * Eight static ComposableToken constants, each wrapping a button or icon member of HostScreenContent or
 * ActionBarContent with false and a fixed integer. ComposeLambdaRenderer passes okButton and
 * cancelButton as the content argument of TextButton.
 */
package app.host;

public abstract class ReelScreenTokens {

    public static final ComposableToken closeCameraIcon = new ComposableToken(ActionBarContent.closeCameraIcon, false, 172312878);
    public static final ComposableToken flipCameraIcon = new ComposableToken(ActionBarContent.flipCameraIcon, false, 1668040677);
    public static final ComposableToken okButton = new ComposableToken(HostScreenContent.okButton, false, 2106805166);
    public static final ComposableToken deleteReelIcon = new ComposableToken(ActionBarContent.deleteReelIcon, false, -21582710);
    public static final ComposableToken deleteButton = new ComposableToken(HostScreenContent.deleteButton, false, 1660234011);
    public static final ComposableToken cancelButton = new ComposableToken(HostScreenContent.defaultCancelButton, false, -1772899683);
    public static final ComposableToken deleteReelTitle = new ComposableToken(ActionBarContent.deleteReelTitle, false, -1443178782);
    public static final ComposableToken deleteReelText = new ComposableToken(ActionBarContent.deleteReelText, false, -1012261981);
}
