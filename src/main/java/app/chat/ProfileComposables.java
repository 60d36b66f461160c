/*
 * Two L0.b_2 wrappers made once at class load; statusLambda wraps ComposableLambdas kind 0, which
 * in turn draws themeLambda.
 */
package app.chat;

/** Cached composable lambdas. */
public abstract class ProfileComposables {
  public static final L0.b_2 themeLambda =
      new L0.b_2(SupportContentLambdas.OK_BUTTON, false, 1242845072);
  public static final L0.b_2 statusLambda =
      new L0.b_2(ComposableLambdas.primaryAction, false, -2074575981);
}
