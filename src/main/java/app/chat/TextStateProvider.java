/*
 * Every kind, 0 or any other, calls androidx.compose.runtime.SnapshotStateKt.mutableStateOf(key, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy()) on each invocation and returns its
 * result, keeping nothing between calls.
 */
package app.chat;

/** Creates a mutable state holding the given text. */
public final class TextStateProvider implements kotlin.jvm.functions.Function0 {
  public final int kind;
  public final String key;

  public TextStateProvider(String key, int kind) {
    this.kind = kind;
    this.key = key;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
        case 0: {
            return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(this.key, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        }
    }
    return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(this.key, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
  }
}
