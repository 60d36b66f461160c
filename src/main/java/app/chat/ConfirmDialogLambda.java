/*
 * Passes the six values captured at construction, unchanged and in the same order, to
 * SupportScreens.ReportScreen along with the D0.p_2 argument and D0.d_2.Y(7). The constructor's
 * trailing int is dropped, and the second invoke argument is only cast to Integer, so it never
 * changes what is drawn.
 */
package app.chat;

// Composable lambda that forwards to SupportScreens.ReportScreen.
public final class ConfirmDialogLambda implements x5.e_2 {
  public final String title;
  public final String body;
  public final x5.a onConfirm;
  public final x5.a onDismiss;
  public final String tag;
  public final boolean dismissable;

  public ConfirmDialogLambda(String title, String body, x5.a onConfirm, x5.a onDismiss, String tag, boolean dismissable, int extra) {
    this.title = title;
    this.body = body;
    this.onConfirm = onConfirm;
    this.onDismiss = onDismiss;
    this.tag = tag;
    this.dismissable = dismissable;
  }

  @Override
  public final Object invoke(Object composer, Object extra) {
    D0.p_2 it = (D0.p_2)composer;
    ((Integer)extra).getClass();
    int i = D0.d_2.Y(7);
    SupportScreens.ReportScreen(this.title, this.body, this.onConfirm, this.onDismiss, this.tag, this.dismissable, it, i);
    return k5.A_2.a;
  }
}
