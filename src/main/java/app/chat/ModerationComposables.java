/*
 * Seven L0.b_2 wrappers created once at class load. The first six wrap ComposableLambdas kinds 6
 * to 11 in order, so pinItemLambda draws the gavel badge and deleteItemLambda the StatusTone.Bad
 * badge. clearItemLambda wraps SupportContentLambdas.CLEAR_ITEM.
 */
package app.chat;

/** Cached composable lambdas. */
public abstract class ModerationComposables {
  public static final L0.b_2 muteItemLambda =
      new L0.b_2(ComposableLambdas.downloadIcon, false, 465556501);
  public static final L0.b_2 blockItemLambda =
      new L0.b_2(ComposableLambdas.profileIcon, false, 1466004620);
  public static final L0.b_2 reportItemLambda =
      new L0.b_2(ComposableLambdas.shareIcon, false, 2044770765);
  public static final L0.b_2 archiveItemLambda =
      new L0.b_2(ComposableLambdas.infoIcon, false, -1671430386);
  public static final L0.b_2 pinItemLambda =
      new L0.b_2(ComposableLambdas.gavelIcon, false, -1092664241);
  public static final L0.b_2 deleteItemLambda =
      new L0.b_2(ComposableLambdas.badIcon, false, -513898096);
  public static final L0.b_2 clearItemLambda =
      new L0.b_2(SupportContentLambdas.CLEAR_ITEM, false, 686182383);
}
