/*
 * Builds its ComposableLambda wrappers once in the static initializer, pairing each content object with a
 * fixed int, so every reader shares the same three stored instances.
 */
package app.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableHolder {
    public static final ComposableLambda backIcon;
    public static final ComposableLambda primaryEmptyContent;
    public static final ComposableLambda secondaryEmptyContent;

    static {
        EmptyComposable primaryContent = EmptyComposable.primaryContent;
        ComposableLambda primaryLambda = ComposableLambdaKt.composableLambdaInstance(-931304810, false, primaryContent);
        primaryEmptyContent = primaryLambda;
        // This one wraps the BackIconLambda singleton rather than an EmptyComposable.
        backIcon = ComposableLambdaKt.composableLambdaInstance(-171423693, false, BackIconLambda.Instance);
        EmptyComposable secondaryContent = EmptyComposable.secondaryContent;
        secondaryEmptyContent = ComposableLambdaKt.composableLambdaInstance(-1318921380, false, secondaryContent);
        EmptyComposable tertiaryContent = EmptyComposable.tertiaryContent;
        ComposableLambdaKt.composableLambdaInstance(697218229, false, tertiaryContent);
    }
}
