/*
 * Eight ComposableToken wrappers created once at class load, each pairing a drawing callback with a fixed
 * int. Five wrap SupportContentLambdas entries. mutedIcon, sendIcon and
 * phoneIcon wrap ComposableLambdas kinds 3, 4 and 5 (the muted badge, the Send icon and
 * the phone badge), so what those three draw is decided in ComposableLambdas.
 */
package app.chat;

import app.host.ComposableToken;

/** Cached composable lambdas. */
public abstract class AccountComposables {
  public static final ComposableToken contactSupportCard =
      new ComposableToken(SupportContentLambdas.CONTACT_SUPPORT_CARD, false, 956915821);
  public static final ComposableToken noTicketsMessage =
      new ComposableToken(SupportContentLambdas.CENTER_MESSAGE, false, 1808656251);
  public static final ComposableToken faqCard =
      new ComposableToken(SupportContentLambdas.FAQ_CARD, false, -1354652400);
  public static final ComposableToken ticketsHeader =
      new ComposableToken(SupportContentLambdas.TICKETS_HEADER, false, 966143083);
  public static final ComposableToken mutedIcon =
      new ComposableToken(ComposableLambdas.mutedIcon, false, -982252333);
  public static final ComposableToken viewTicketLabel =
      new ComposableToken(SupportContentLambdas.TICKET_ITEM, false, -1082713129);
  public static final ComposableToken sendIcon =
      new ComposableToken(ComposableLambdas.sendButton, false, -2067726589);
  public static final ComposableToken phoneIcon =
      new ComposableToken(ComposableLambdas.phoneIcon, false, 715970874);
}
