/*
 * Holds one drawable tag item with its source, kind, optional extras, optional label and selected
 * and enabled flags, and gives it value equality: two items are equal only when every one of these
 * fields matches.
 */
package app.ui.tags

import android.graphics.drawable.Drawable
import app.ui.extras.ItemExtras
import app.ui.kind.ItemKind

class DrawableItem(
    val drawable: Drawable,
    override val source: ItemSource,
    val kind: ItemKind,
    val extras: ItemExtras?,
    val label: String?,
    val selected: Boolean,
    val enabled: Boolean
) : Item() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DrawableItem &&
            drawable == other.drawable &&
            source == other.source &&
            kind == other.kind &&
            extras == other.extras &&
            label == other.label &&
            selected == other.selected &&
            enabled == other.enabled
    }

    /**
     * Folds the fields in declaration order with multiplier 31, so equal items always hash alike;
     * a null extras or label adds 0.
     */
    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + kind.hashCode()
        result = 31 * result + (extras?.hashCode() ?: 0)
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + selected.hashCode()
        result = 31 * result + enabled.hashCode()
        return result
    }
}
