/*
 * The layout-node factory and setters that compiled-form Kotlin needs to emit a layout node itself
 * (startReusableNode, createNode, Updater.set), as the library's inline Column, Row and Layout do.
 * They are the members of androidx.compose.ui.node.ComposeUiNode that those inline functions
 * compile into (@PublishedApi, so part of the library's binary interface); Kotlin source cannot
 * name that interface, Java can, so it reads them here once.
 */
package app.compose;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** ComposeUiNode's companion members, typed on Object nodes. */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class UiNodes {
    /** Makes a new layout node (the node createNode inserts). */
    public static final Function0<Object> Constructor = (Function0) ComposeUiNode.Companion.getConstructor();
    public static final Function2<Object, MeasurePolicy, Unit> SetMeasurePolicy =
            (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<Object, CompositionLocalMap, Unit> SetResolvedCompositionLocals =
            (Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<Object, Integer, Unit> SetCompositeKeyHash =
            (Function2) ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2<Object, Modifier, Unit> SetModifier = (Function2) ComposeUiNode.Companion.getSetModifier();

    private UiNodes() {
    }
}
