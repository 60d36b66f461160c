/*
 * Two ComposableToken wrappers made once at class load; okButton wraps ComposableLambdas kind 0, which
 * in turn draws okLabel.
 */
package app.chat;

import app.host.ComposableToken;

/** Cached composable lambdas. */
public abstract class ProfileComposables {
  public static final ComposableToken okLabel =
      new ComposableToken(SupportContentLambdas.OK_BUTTON, false, 1242845072);
  public static final ComposableToken okButton =
      new ComposableToken(ComposableLambdas.primaryAction, false, -2074575981);
}
