/*
 * Holds shared L0.b_2 wrappers, each built once around a HostScreenContent or ActionBarContent
 * constant, with false and a fixed number of its own.
 */
package app.host;

public abstract class ReelComposables {
    public static final L0.b_2 logoutButton;

    public static final L0.b_2 cancelButton;

    public static final L0.b_2 logOutDialog;

    public static final L0.b_2 offlineDialog;

    public static final L0.b_2 profileChangeList;

    public static final L0.b_2 pastRequestsList;

    public static final L0.b_2 deleteIcon;

    public static final L0.b_2 safetyTipsCard;

    public static final L0.b_2 descriptionIcon;

    public static final L0.b_2 logOutIcon;

    public static final L0.b_2 offlineIcon;

    public static final L0.b_2 fallbackIcon;

    static {
        logoutButton = new L0.b_2(HostScreenContent.logoutButton, false, 1909334048);
        cancelButton = new L0.b_2(HostScreenContent.cancelButton, false, 187331362);
        // Going by the wrapped content, logOutDialog holds the "Log out?" text and offlineDialog
        // holds the going-offline warning.
        logOutDialog = new L0.b_2(ActionBarContent.logOutDialog, false, -1560318169);
        offlineDialog = new L0.b_2(ActionBarContent.offlineDialog, false, -273835864);
        profileChangeList = new L0.b_2(HostScreenContent.profileChangeList, false, -148064651);
        pastRequestsList = new L0.b_2(HostScreenContent.pastRequestsList, false, 632198156);
        // deleteIcon wraps the l5.B_2.A() badge, while descriptionIcon and logOutIcon below both
        // wrap the same b_2.K() badge under different numbers.
        deleteIcon = new L0.b_2(ActionBarContent.deleteIcon, false, 985372303);
        safetyTipsCard = new L0.b_2(HostScreenContent.safetyTipsCard, false, -1958336595);
        descriptionIcon = new L0.b_2(ActionBarContent.descriptionIcon, false, -2047802874);
        logOutIcon = new L0.b_2(ActionBarContent.logOutIcon, false, 1886704711);
        offlineIcon = new L0.b_2(ActionBarContent.offlineIcon, false, 1526245000);
        // fallbackIcon wraps the F.f_2.I() badge, and offlineIcon above wraps the y0.a.b() badge.
        fallbackIcon = new L0.b_2(ActionBarContent.fallbackIcon, false, 1165785289);
    }
}
