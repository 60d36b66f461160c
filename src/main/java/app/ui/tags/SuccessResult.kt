/*
 * A successful image result: the drawable, its request, its data source, its optional memory and
 * disk cache keys and its sampled and placeholder-cached flags, with value equality: two results
 * are equal only when every one of these fields matches.
 */
package app.ui.tags

import android.graphics.drawable.Drawable
import coil.decode.DataSource
import coil.memory.MemoryCache
import coil.request.ImageRequest
import coil.request.ImageResult

class SuccessResult(
    val drawable: Drawable,
    override val request: ImageRequest,
    val dataSource: DataSource,
    val memoryCacheKey: MemoryCache.Key?,
    val diskCacheKey: String?,
    val isSampled: Boolean,
    val isPlaceholderCached: Boolean
) : ImageResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SuccessResult &&
            drawable == other.drawable &&
            request == other.request &&
            dataSource == other.dataSource &&
            memoryCacheKey == other.memoryCacheKey &&
            diskCacheKey == other.diskCacheKey &&
            isSampled == other.isSampled &&
            isPlaceholderCached == other.isPlaceholderCached
    }

    /**
     * Folds the fields in declaration order with multiplier 31, so equal results always hash alike;
     * a null memoryCacheKey or diskCacheKey adds 0.
     */
    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + request.hashCode()
        result = 31 * result + dataSource.hashCode()
        result = 31 * result + (memoryCacheKey?.hashCode() ?: 0)
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        result = 31 * result + isSampled.hashCode()
        result = 31 * result + isPlaceholderCached.hashCode()
        return result
    }
}
