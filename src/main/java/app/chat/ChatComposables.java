/*
 * Two L0.b_2 wrappers made once at class load around ComposableLambdas kinds 1 and 2, which draw
 * the "View profile" and "Report or block" texts.
 */
package app.chat;

/** Cached composable lambdas. */
public abstract class ChatComposables {
  public static final L0.b_2 chatLambda =
      new L0.b_2(ComposableLambdas.viewProfileItem, false, 989006735);
  public static final L0.b_2 archiveLambda =
      new L0.b_2(ComposableLambdas.reportBlockItem, false, -953045562);
}
