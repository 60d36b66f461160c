/*
 * WebViewClient that consumes every navigation, always returning true so the WebView never loads a
 * link itself.
 */
package app.chat

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class DeepLinkWebViewClient(
    val linkRule: Regex,
    val onLink: ((String) -> Unit)?,
    val context: Context,
) : WebViewClient() {
    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest,
    ): Boolean {
        val url = request.url.toString()
        val path = request.url.path.orEmpty()
        // Takes group 1 of the first match anywhere in the path, so /c/(\w+) on /c/abc gives abc.
        val linkId = linkRule.find(path)?.groupValues?.get(1)
        if (linkId != null && onLink != null) {
            onLink.invoke(linkId)
            return true
        }
        // A failed launch, such as no app for the URL, is swallowed by runCatching.
        runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
        return true
    }
}
