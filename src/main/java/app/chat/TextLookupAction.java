/*
 * Every kind, 0 or any other, calls D0.d_2.M(key, D0.V_2.P) on each invocation and returns its
 * result, keeping nothing between calls.
 */
package app.chat;

/** Creates a mutable state holding the given text. */
public final class TextLookupAction implements x5.a {
  public final int kind;
  public final String key;

  public TextLookupAction(String key, int kind) {
    this.kind = kind;
    this.key = key;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
        case 0: {
            return D0.d_2.M(this.key, D0.V_2.P);
        }
    }
    return D0.d_2.M(this.key, D0.V_2.P);
  }
}
