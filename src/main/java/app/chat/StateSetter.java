/*
 * Writes a value chosen by kind into the one MutableState it holds and returns Unit. Kinds 0,
 * 2, 7, 11, 12 and 16 write TRUE. Kinds 1, 3, 6, 8, 10, 14 and any unlisted value write FALSE.
 * Kinds 4, 5, 13 and 15 write null, and kind 9 flips the stored Boolean.
 */
package app.chat;

import java.util.List;

/** Click action that writes a fixed value into a state, selected by kind. */
public final class StateSetter implements kotlin.jvm.functions.Function0<kotlin.Unit> {
  public final int kind;
  public final androidx.compose.runtime.MutableState state;

  public StateSetter(androidx.compose.runtime.MutableState state, int kind) {
    this.kind = kind;
    this.state = state;
  }

  @Override
  public final kotlin.Unit invoke() {
    kotlin.Unit it = kotlin.Unit.INSTANCE;
    switch (this.kind) {
        case 0: {
            this.state.setValue(Boolean.TRUE);
            return it;
        }
        case 1: {
            this.state.setValue(Boolean.FALSE);
            return it;
        }
        case 2: {
            this.state.setValue(Boolean.TRUE);
            return it;
        }
        case 3: {
            this.state.setValue(Boolean.FALSE);
            return it;
        }
        case 4: {
            this.state.setValue(null);
            return it;
        }
        case 5: {
            this.state.setValue(null);
            return it;
        }
        case 6: {
            this.state.setValue(Boolean.FALSE);
            return it;
        }
        case 7: {
            this.state.setValue(Boolean.TRUE);
            return it;
        }
        case 8: {
            this.state.setValue(Boolean.FALSE);
            return it;
        }
        case 9: {
            // Kind 9 reads before it writes: TRUE becomes FALSE and FALSE becomes TRUE. The state
            // must already hold a Boolean, since a null would fail on unboxing with
            // NullPointerException.
            this.state.setValue(!(Boolean)this.state.getValue());
            return it;
        }
        case 10: {
            // Kinds 10 and 11 write the same values as kinds 6 and 7.
            this.state.setValue(Boolean.FALSE);
            return it;
        }
        case 11: {
            this.state.setValue(Boolean.TRUE);
            return it;
        }
        case 12: {
            this.state.setValue(Boolean.TRUE);
            return it;
        }
        case 13: {
            this.state.setValue(null);
            return it;
        }
        case 14: {
            this.state.setValue(Boolean.FALSE);
            return it;
        }
        case 15: {
            this.state.setValue(null);
            return it;
        }
        case 16: {
            this.state.setValue(Boolean.TRUE);
            return it;
        }
    }
    this.state.setValue(Boolean.FALSE);
    return it;
  }
}
