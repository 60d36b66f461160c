/*
 * Holds shared ComposableToken wrappers, each built once around a HostScreenContent or ActionBarContent
 * constant, with false and a fixed number of its own.
 */
package app.host;

public abstract class ReelComposables {
    public static final ComposableToken logoutButton;

    public static final ComposableToken cancelButton;

    public static final ComposableToken logOutTitle;

    public static final ComposableToken goOfflineText;

    public static final ComposableToken profileChangeList;

    public static final ComposableToken pastRequestsList;

    public static final ComposableToken deleteForeverBadge;

    public static final ComposableToken safetyTipsCard;

    public static final ComposableToken descriptionBadge;

    public static final ComposableToken logOutIcon;

    public static final ComposableToken verifiedBadge;

    public static final ComposableToken infoBadge;

    static {
        logoutButton = new ComposableToken(HostScreenContent.logoutButton, false, 1909334048);
        cancelButton = new ComposableToken(HostScreenContent.cancelButton, false, 187331362);
        // Going by the wrapped content, logOutTitle holds the "Log out?" text and goOfflineText
        // holds the going-offline warning.
        logOutTitle = new ComposableToken(ActionBarContent.logOutTitle, false, -1560318169);
        goOfflineText = new ComposableToken(ActionBarContent.goOfflineText, false, -273835864);
        profileChangeList = new ComposableToken(HostScreenContent.profileChangeList, false, -148064651);
        pastRequestsList = new ComposableToken(HostScreenContent.pastRequestsList, false, 632198156);
        // descriptionBadge and logOutIcon below both wrap the same Description badge under
        // different numbers.
        deleteForeverBadge = new ComposableToken(ActionBarContent.deleteForeverBadge, false, 985372303);
        safetyTipsCard = new ComposableToken(HostScreenContent.safetyTipsCard, false, -1958336595);
        descriptionBadge = new ComposableToken(ActionBarContent.descriptionBadge, false, -2047802874);
        logOutIcon = new ComposableToken(ActionBarContent.logOutIcon, false, 1886704711);
        verifiedBadge = new ComposableToken(ActionBarContent.verifiedBadge, false, 1526245000);
        infoBadge = new ComposableToken(ActionBarContent.infoBadge, false, 1165785289);
    }
}
