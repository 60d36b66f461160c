/*
 * Holds shared ComposableToken wrappers, each built once around a HostScreenContent or ActionBarContent
 * constant, with false and a fixed number of its own.
 */
package app.host;

public abstract class ReelComposables {
    public static final ComposableToken logoutButton;

    public static final ComposableToken cancelButton;

    public static final ComposableToken logOutDialog;

    public static final ComposableToken offlineDialog;

    public static final ComposableToken profileChangeList;

    public static final ComposableToken pastRequestsList;

    public static final ComposableToken deleteIcon;

    public static final ComposableToken safetyTipsCard;

    public static final ComposableToken descriptionIcon;

    public static final ComposableToken logOutIcon;

    public static final ComposableToken offlineIcon;

    public static final ComposableToken fallbackIcon;

    static {
        logoutButton = new ComposableToken(HostScreenContent.logoutButton, false, 1909334048);
        cancelButton = new ComposableToken(HostScreenContent.cancelButton, false, 187331362);
        // Going by the wrapped content, logOutDialog holds the "Log out?" text and offlineDialog
        // holds the going-offline warning.
        logOutDialog = new ComposableToken(ActionBarContent.logOutDialog, false, -1560318169);
        offlineDialog = new ComposableToken(ActionBarContent.offlineDialog, false, -273835864);
        profileChangeList = new ComposableToken(HostScreenContent.profileChangeList, false, -148064651);
        pastRequestsList = new ComposableToken(HostScreenContent.pastRequestsList, false, 632198156);
        // deleteIcon wraps the l5.B_2.A() badge, while descriptionIcon and logOutIcon below both
        // wrap the same ReelAndAccountScreens.descriptionIcon() badge under different numbers.
        deleteIcon = new ComposableToken(ActionBarContent.deleteIcon, false, 985372303);
        safetyTipsCard = new ComposableToken(HostScreenContent.safetyTipsCard, false, -1958336595);
        descriptionIcon = new ComposableToken(ActionBarContent.descriptionIcon, false, -2047802874);
        logOutIcon = new ComposableToken(ActionBarContent.logOutIcon, false, 1886704711);
        offlineIcon = new ComposableToken(ActionBarContent.offlineIcon, false, 1526245000);
        // fallbackIcon wraps the F.f_2.I() badge, and offlineIcon above wraps the y0.a.b() badge.
        fallbackIcon = new ComposableToken(ActionBarContent.fallbackIcon, false, 1165785289);
    }
}
