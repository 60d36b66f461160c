/*
 * Builds its L0.b_2 wrappers once in the static initializer, pairing each content object with a
 * fixed int, so every reader shares the same three stored instances.
 */
package app.screens;

public abstract class StyleHolder {
    public static final L0.b_2 backStyle;
    public static final L0.b_2 primaryStyle;
    public static final L0.b_2 secondaryStyle;

    static {
        EmptyComposable primaryContent = EmptyComposable.primaryContent;
        L0.b_2 primaryLambda = new L0.b_2(primaryContent, false, -931304810);
        primaryStyle = primaryLambda;
        // This one wraps the BackButtonLambda singleton rather than an EmptyComposable.
        backStyle = new L0.b_2(BackButtonLambda.Instance, false, -171423693);
        EmptyComposable secondaryContent = EmptyComposable.secondaryContent;
        secondaryStyle = new L0.b_2(secondaryContent, false, -1318921380);
        EmptyComposable tertiaryContent = EmptyComposable.tertiaryContent;
        new L0.b_2(tertiaryContent, false, 697218229);
    }
}
