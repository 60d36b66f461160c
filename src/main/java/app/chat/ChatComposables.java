/*
 * Two ComposableLambda wrappers made once at class load around ComposableLambdas kinds 1 and 2, which draw
 * the "View profile" and "Report or block" texts.
 * WithState draws a BlockViewModel's load states for compiled-form callers.
 */
package app.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.screens.BlockViewModel;
import app.screens.ScreenModel;
import app.screens.ScreenModelKt;
import kotlin.jvm.functions.Function3;

/** Cached composable lambdas. */
public abstract class ChatComposables {
  public static final ComposableLambda viewProfileLabel =
      ComposableLambdaKt.composableLambdaInstance(989006735, false, ComposableLambdas.viewProfileItem);
  public static final ComposableLambda reportBlockLabel =
      ComposableLambdaKt.composableLambdaInstance(-953045562, false, ComposableLambdas.reportBlockItem);

  /**
   * A spinner while model loads, its error with "Try again" after a failure, else content (a
   * composable lambda of one argument) with the loaded value: ScreenModelKt.ScreenContent.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static void WithState(BlockViewModel model, ComposableLambda content, Composer composer, int changed) {
    ScreenModelKt.ScreenContent(new ScreenModel(model), (Function3) content, composer, 0);
  }
}
