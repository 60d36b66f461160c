/*
 * Shares two ComposableToken wrappers: statementsIcon wraps the "Quick replies" icon, and removeIcon wraps
 * the "Delete" icon.
 */
package app.host;

public abstract class ExtraComposables {
    public static final ComposableToken statementsIcon;

    public static final ComposableToken removeIcon;

    static {
        statementsIcon = new ComposableToken(ActionBarContent.statementsIcon, false, -1441732683);
        removeIcon = new ComposableToken(ActionBarContent.removeIcon, false, -2117012694);
    }
}
