/*
 * Maps kind to a fixed route string, passes it to the captured navigate callback, then returns
 * kotlin.Unit.INSTANCE whatever the callback returns. Several kinds share a destination: 1, 2, 7 and 18 all
 * open "privacy", 4 and 15 open "photos", 8 and 24 open "rate-card", 9 and 25 open "level", and 10
 * and 26 open "schedule". Kind 5 shares "safety" with the default. Changing one route means
 * checking every kind that uses it.
 */
package app.chat;

/** Navigates to a fixed route chosen by {@link #kind}. */
public final class RouteAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 navigate;

    /**
     * kind comes first here, unlike the sibling action classes. No range check is made, so any int
     * is accepted.
     */
    public RouteAction(int kind, kotlin.jvm.functions.Function1 navigate) {
        this.kind = kind;
        this.navigate = navigate;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    // Kind 0 is the only one that opens "terms".
                    navigate.invoke("terms");
                    break;
                }
            case 1:
                {
                    navigate.invoke("privacy");
                    break;
                }
            case 2:
                {
                    navigate.invoke("privacy");
                    break;
                }
            case 3:
                {
                    navigate.invoke("grievance");
                    break;
                }
            case 4:
                {
                    navigate.invoke("photos");
                    break;
                }
            case 5:
                {
                    navigate.invoke("safety");
                    break;
                }
            case 6:
                {
                    navigate.invoke("tickets");
                    break;
                }
            case 7:
                {
                    navigate.invoke("privacy");
                    break;
                }
            case 8:
                {
                    navigate.invoke("rate-card");
                    break;
                }
            case 9:
                {
                    navigate.invoke("level");
                    break;
                }
            case 10:
                {
                    navigate.invoke("schedule");
                    break;
                }
            case 11:
                {
                    navigate.invoke("payout-method");
                    break;
                }
            case 12:
                {
                    navigate.invoke("pan");
                    break;
                }
            case 13:
                {
                    navigate.invoke("kyc-recheck");
                    break;
                }
            case 14:
                {
                    navigate.invoke("blocks");
                    break;
                }
            case 15:
                {
                    navigate.invoke("photos");
                    break;
                }
            case 16:
                {
                    navigate.invoke("guidelines");
                    break;
                }
            case 17:
                {
                    navigate.invoke("host-agreement");
                    break;
                }
            case 18:
                {
                    navigate.invoke("privacy");
                    break;
                }
            case 19:
                {
                    navigate.invoke("payouts");
                    break;
                }
            case 20:
                {
                    navigate.invoke("statements");
                    break;
                }
            case 21:
                {
                    navigate.invoke("withdraw");
                    break;
                }
            case 22:
                {
                    navigate.invoke("notifications");
                    break;
                }
            case 23:
                {
                    navigate.invoke("missed-calls");
                    break;
                }
            case 24:
                {
                    navigate.invoke("rate-card");
                    break;
                }
            case 25:
                {
                    navigate.invoke("level");
                    break;
                }
            case 26:
                {
                    navigate.invoke("schedule");
                    break;
                }
            case 27:
                {
                    // This is the only route with a path separator, and it is passed unchanged as
                    // one string.
                    navigate.invoke("reel/camera");
                    break;
                }
            // Kinds 28 and up, and any negative kind, open "safety", the same route as kind 5. For
            // example, kind 30 ends up here.
            default:
                {
                    navigate.invoke("safety");
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
