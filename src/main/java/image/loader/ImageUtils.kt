/*
 * Stateless helpers for image loading. They pick bitmap configs by API level, derive MIME types
 * and asset status from URIs, and turn a size plus scale into one pixel dimension.
 */
package image.loader

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import app.size.Dimension
import app.size.PixelSize
import app.size.Scale
import java.io.Closeable
import okhttp3.Headers

internal object ImageUtils {
  // Bitmap configs usable on this API level.
  val SUPPORTED_CONFIGS: Array<Bitmap.Config> = if (Build.VERSION.SDK_INT >= 26) {
    arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
  } else {
    arrayOf(Bitmap.Config.ARGB_8888)
  }

  /**
   * HARDWARE bitmaps exist only from API 26, so older levels use ARGB_8888.
   */
  val DEFAULT_CONFIG = if (Build.VERSION.SDK_INT >= 26) Bitmap.Config.HARDWARE else Bitmap.Config.ARGB_8888

  val EMPTY_HEADERS = Headers.headersOf(*ArrayList<String>(20).toTypedArray())

  fun closeQuietly(closeable: Closeable) {
    // Runtime exceptions from close still propagate, and only checked exceptions are swallowed.
    try {
      closeable.close()
    } catch (rethrown: RuntimeException) {
      throw rethrown
    } catch (ignored: Exception) {
    }
  }

  fun guessMimeType(
    mimeTypeMap: MimeTypeMap,
    url: String?
  ): String? {
    if (url.isNullOrBlank()) return null
    // Drop fragment, query and path to get the file extension.
    val extension = url.substringBefore('#')
        .substringBefore('?')
        .substringAfterLast('/')
        .substringAfterLast('.', "")
    // For "a/b.photo.png?w=1#top" the extension is "png". A last segment without a dot yields an
    // empty extension.
    return mimeTypeMap.getMimeTypeFromExtension(extension)
  }

  fun isAssetUri(uri: Uri) = uri.scheme == ContentResolver.SCHEME_FILE &&
      uri.pathSegments.firstOrNull() == "android_asset"

  fun resolveDimension(
    size: Dimension,
    scale: Scale
  ) = when {
    size is PixelSize -> size.px
    // A non-pixel size maps to a sentinel: Int.MIN_VALUE for FILL and Int.MAX_VALUE for FIT. Any
    // other scale throws.
    scale == Scale.FILL -> Int.MIN_VALUE
    scale == Scale.FIT -> Int.MAX_VALUE
    else -> throw NoWhenBranchMatchedException()
  }
}
