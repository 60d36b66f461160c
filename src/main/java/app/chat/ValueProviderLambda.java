/*
 * Supplies many no-argument Function0 callbacks from one class. The caseIndex given at construction
 * picks the branch that invoke runs. Most branches return mutableStateOf called with a fixed initial
 * value and structuralEqualityPolicy(). Cases 3 and 8 act on AppContainer and return Unit instead.
 */
package app.chat;

import androidx.compose.runtime.SnapshotStateKt;
import app.core.AppContainer;
import app.host.DocumentType;
import app.sections.Defaults;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ValueProviderLambda implements Function0 {
    /**
     * Picks the branch in invoke. It is final, so an instance always yields the same kind of
     * result on every call.
     */
    public final int caseIndex;

    public ValueProviderLambda(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke() {
        // Read once so that both side-effect branches, 3 and 8, can return it.
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            case 1:
                return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            case 2:
                return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            case 3:
                // Case 3 checks the AppContainer instance instead of building a value. Each
                // invocation calls ensureReady again.
                AppContainer.getInstance().ensureReady();
                return unit;
            case 4:
                return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            case 5:
                return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            case 6:
                return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            case 7:
                return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            case 8:
                // Case 8 resets AppContainer through a static call, so it does not depend on
                // getInstance.
                AppContainer.reset();
                return unit;
            case 9:
                return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            case 10:
                return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            case 11:
                return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            case 12:
                // Cases 12 and 16 share the initial value "all", and case 15 uses "week". For
                // example, new ValueProviderLambda(12).invoke() returns SnapshotStateKt.mutableStateOf("all", SnapshotStateKt.structuralEqualityPolicy()).
                return SnapshotStateKt.mutableStateOf("all", SnapshotStateKt.structuralEqualityPolicy());
            case 13:
                return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            case 14:
                return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            case 15:
                return SnapshotStateKt.mutableStateOf("week", SnapshotStateKt.structuralEqualityPolicy());
            case 16:
                return SnapshotStateKt.mutableStateOf("all", SnapshotStateKt.structuralEqualityPolicy());
            case 17:
                return SnapshotStateKt.mutableStateOf("UPI", SnapshotStateKt.structuralEqualityPolicy());
            case 18:
                return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            case 19:
                return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            case 20:
                return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            case 21:
                // The three cases here pass non-string initial values: Defaults.VALUE,
                // Boolean.FALSE and DocumentType.AADHAAR.
                return SnapshotStateKt.mutableStateOf(Defaults.VALUE, SnapshotStateKt.structuralEqualityPolicy());
            case 22:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 23:
                return SnapshotStateKt.mutableStateOf(DocumentType.AADHAAR, SnapshotStateKt.structuralEqualityPolicy());
            case 24:
                return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            case 25:
                return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            case 26:
                return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            case 27:
                return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            case 28:
                return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            // Any index outside 0–28, negatives included, lands here. It gets the same null-valued
            // result as cases 4–7, 24 and 28.
            default:
                return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
