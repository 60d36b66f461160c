/*
 * Shares two ComposableToken wrappers: quickRepliesIcon wraps the "Quick replies" icon, and deleteIcon wraps
 * the "Delete" icon.
 */
package app.host;

public abstract class ExtraComposables {
    public static final ComposableToken quickRepliesIcon;

    public static final ComposableToken deleteIcon;

    static {
        quickRepliesIcon = new ComposableToken(ActionBarContent.quickRepliesIcon, false, -1441732683);
        deleteIcon = new ComposableToken(ActionBarContent.deleteIcon, false, -2117012694);
    }
}
