/*
 * Shares two L0.b_2 wrappers: statementsIcon wraps the "Quick replies" icon, and removeIcon wraps
 * the "Delete" icon.
 */
package app.host;

public abstract class ExtraComposables {
    public static final L0.b_2 statementsIcon;

    public static final L0.b_2 removeIcon;

    static {
        statementsIcon = new L0.b_2(ActionBarContent.statementsIcon, false, -1441732683);
        removeIcon = new L0.b_2(ActionBarContent.removeIcon, false, -2117012694);
    }
}
