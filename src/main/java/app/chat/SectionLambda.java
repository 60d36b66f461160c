/*
 * Holds four callbacks and forwards them, in the same argument order, to
 * CallScreens.CallStateContent for kind 0 or to SupportScreens.SupportHomeScreen for kind 1 or any
 * other value. Both calls also receive the D0.p_2 argument and D0.d_2.Y(7). The two constructors
 * differ only in where the x5.c_2 parameter sits, and that position alone fixes kind; their
 * trailing int is ignored.
 */
package app.chat;

// Composable lambda that forwards to a call or support screen, depending on kind.
public final class SectionLambda implements x5.e_2 {
  public final int kind;
  public final x5.a onClick;
  public final x5.a onLongClick;
  public final x5.c_2 onChange;
  public final x5.a onDismiss;

  public SectionLambda(x5.a onClick, x5.a onLongClick, x5.c_2 onChange, x5.a onDismiss, int extra) {
    this.kind = 1;
    this.onClick = onClick;
    this.onLongClick = onLongClick;
    this.onChange = onChange;
    this.onDismiss = onDismiss;
  }

  @Override
  public final Object invoke(Object composer, Object extra) {
    switch(this.kind) {
      case 0: {
        D0.p_2 it = (D0.p_2)composer;
        ((Integer)extra).getClass();
        CallScreens.CallStateContent(D0.d_2.Y(7), it, this.onClick, this.onLongClick, this.onDismiss, this.onChange);
        break;
      }
      default: {
        D0.p_2 it = (D0.p_2)composer;
        ((Integer)extra).getClass();
        SupportScreens.SupportHomeScreen(D0.d_2.Y(7), it, this.onClick, this.onLongClick, this.onDismiss, this.onChange);
        break;
      }
    }
    return k5.A_2.a;
  }

  public SectionLambda(x5.c_2 onChange, x5.a onClick, x5.a onLongClick, x5.a onDismiss, int extra) {
    this.kind = 0;
    this.onChange = onChange;
    this.onClick = onClick;
    this.onLongClick = onLongClick;
    this.onDismiss = onDismiss;
  }
}
