/*
 * Seven ComposableToken wrappers created once at class load. The first six wrap ComposableLambdas kinds 6
 * to 11 in order, so grievance draws the gavel badge and deleteAccount the StatusTone.Bad
 * badge. clearLabel wraps SupportContentLambdas.CLEAR_ITEM.
 */
package app.chat;

import app.host.ComposableToken;

/** Cached composable lambdas. */
public abstract class ModerationComposables {
  public static final ComposableToken download =
      new ComposableToken(ComposableLambdas.downloadIcon, false, 465556501);
  public static final ComposableToken devices =
      new ComposableToken(ComposableLambdas.verifiedIcon, false, 1466004620);
  public static final ComposableToken marketing =
      new ComposableToken(ComposableLambdas.marketingIcon, false, 2044770765);
  public static final ComposableToken privacy =
      new ComposableToken(ComposableLambdas.privacyPolicyIcon, false, -1671430386);
  public static final ComposableToken grievance =
      new ComposableToken(ComposableLambdas.gavelIcon, false, -1092664241);
  public static final ComposableToken deleteAccount =
      new ComposableToken(ComposableLambdas.deleteIcon, false, -513898096);
  public static final ComposableToken clearLabel =
      new ComposableToken(SupportContentLambdas.CLEAR_ITEM, false, 686182383);
}
