/*
 * Builds its ComposableLambda wrappers once in the static initializer, pairing each content object with a
 * fixed int, so every reader shares the same three stored instances.
 */
package app.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class StyleHolder {
    public static final ComposableLambda backStyle;
    public static final ComposableLambda primaryStyle;
    public static final ComposableLambda secondaryStyle;

    static {
        EmptyComposable primaryContent = EmptyComposable.primaryContent;
        ComposableLambda primaryLambda = ComposableLambdaKt.composableLambdaInstance(-931304810, false, primaryContent);
        primaryStyle = primaryLambda;
        // This one wraps the BackButtonLambda singleton rather than an EmptyComposable.
        backStyle = ComposableLambdaKt.composableLambdaInstance(-171423693, false, BackButtonLambda.Instance);
        EmptyComposable secondaryContent = EmptyComposable.secondaryContent;
        secondaryStyle = ComposableLambdaKt.composableLambdaInstance(-1318921380, false, secondaryContent);
        EmptyComposable tertiaryContent = EmptyComposable.tertiaryContent;
        ComposableLambdaKt.composableLambdaInstance(697218229, false, tertiaryContent);
    }
}
