/*
 * Eight L0.b_2 wrappers created once at class load, each pairing a drawing callback with a fixed
 * int. Five wrap SupportContentLambdas entries. logoutItemLambda, aboutItemLambda and
 * feedbackItemLambda wrap ComposableLambdas kinds 3, 4 and 5 (the muted badge, the Send icon and
 * the phone badge), so what those three draw is decided in ComposableLambdas.
 */
package app.chat;

/** Cached composable lambdas. */
public abstract class AccountComposables {
  public static final L0.b_2 accountItemLambda =
      new L0.b_2(SupportContentLambdas.CONTACT_SUPPORT_CARD, false, 956915821);
  public static final L0.b_2 notificationItemLambda =
      new L0.b_2(SupportContentLambdas.CENTER_MESSAGE, false, 1808656251);
  public static final L0.b_2 privacyItemLambda =
      new L0.b_2(SupportContentLambdas.FAQ_CARD, false, -1354652400);
  public static final L0.b_2 languageItemLambda =
      new L0.b_2(SupportContentLambdas.TICKETS_HEADER, false, 966143083);
  public static final L0.b_2 logoutItemLambda =
      new L0.b_2(ComposableLambdas.mutedIcon, false, -982252333);
  public static final L0.b_2 helpItemLambda =
      new L0.b_2(SupportContentLambdas.TICKET_ITEM, false, -1082713129);
  public static final L0.b_2 aboutItemLambda =
      new L0.b_2(ComposableLambdas.sendButton, false, -2067726589);
  public static final L0.b_2 feedbackItemLambda =
      new L0.b_2(ComposableLambdas.phoneIcon, false, 715970874);
}
