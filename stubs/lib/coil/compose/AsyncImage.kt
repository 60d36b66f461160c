// Stand-in for coil-compose's AsyncImage (Coil 2's coil.* names, which the app calls): hands the image
// on to Coil 3's coil3.compose.AsyncImage, whose image loader fetches http(s) addresses (OkHttp), files,
// and content: Uris (a FileProvider's photo) through the app's ContentResolver.
package coil.compose

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil3.ImageLoader
import coil3.Uri
import coil3.compose.setSingletonImageLoaderFactory
import coil3.decode.DataSource
import coil3.decode.ImageSource
import coil3.fetch.Fetcher
import coil3.fetch.SourceFetchResult
import coil3.network.okhttp.OkHttpNetworkFetcherFactory
import coil3.request.Options
import okio.FileSystem
import okio.buffer
import okio.source

/** Shows the image at [model] (an address or an android.net.Uri), scaled by [contentScale]. */
@Composable
fun AsyncImage(model: Any?, contentDescription: String?, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) {
    val context = LocalContext.current.applicationContext
    setSingletonImageLoaderFactory { platformContext ->
        // No disk cache: the server's upload addresses are reused from one run to the next.
        ImageLoader.Builder(platformContext).diskCache(null).components {
            add(OkHttpNetworkFetcherFactory())
            add(ContentUriFetcher.Factory(context))
        }.build()
    }
    coil3.compose.AsyncImage(model = (model as? android.net.Uri)?.toString() ?: model, contentDescription, modifier, contentScale = contentScale)
}

/** Reads a content: Uri through [context]'s ContentResolver. */
private class ContentUriFetcher(private val context: Context, private val uri: android.net.Uri) : Fetcher {
    override suspend fun fetch() = SourceFetchResult(
        ImageSource(context.contentResolver.openInputStream(uri)!!.source().buffer(), FileSystem.SYSTEM),
        mimeType = context.contentResolver.getType(uri),
        dataSource = DataSource.DISK,
    )

    class Factory(private val context: Context) : Fetcher.Factory<Uri> {
        override fun create(data: Uri, options: Options, imageLoader: ImageLoader) =
            if (data.scheme == "content") ContentUriFetcher(context, android.net.Uri.parse(data.toString())) else null
    }
}
