/*
 * Turns semantic-node text into ViewTranslationRequests keyed by virtual id, then feeds translated
 * responses back through each node's action callback. Responses are applied only on API 31 and
 * above, and always on the main thread. When called from another thread, translateOnUiThread posts
 * the work to the host view.
 */
package app.translation

import android.os.Build
import android.os.Looper
import android.util.LongSparseArray
import android.view.translation.TranslationRequestValue
import android.view.translation.ViewTranslationRequest
import android.view.translation.ViewTranslationResponse
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.util.function.Consumer

object ViewTranslationHelper {
    fun requestTranslations(
        host: ContentCaptureHost,
        vids: LongArray,
        virtualIds: IntArray,
        consumer: Consumer<ViewTranslationRequest>
    ) {
        // Ids with no semantic node behind them produce no request.
        vids.forEach { vid ->

            val semantic = host.currentSemanticsNodes[vid.toInt()] ?: return@forEach

            // The request is addressed by the host view's autofill id plus the node's id as
            // virtual child id.
            val builder = ViewTranslationRequest.Builder(
                host.view.autofillId,
                semantic.id.toLong()
            )

            (semantic.config.getOrNull(SemanticsProperties.Text) as List<*>?)?.let { blocks ->
                val text = blocks.joinToString("\n")
                if (text != null) {
                    builder.setValue(
                        ViewTranslationRequest.ID_TEXT,
                        TranslationRequestValue.forText(AnnotatedString(text))
                    )

                    consumer.accept(builder.build())
                }
            }
        }
    }

    fun translateOnUiThread(
        host: ContentCaptureHost,
        responses: LongSparseArray<ViewTranslationResponse>
    ) {
        // The view translation classes exist only from Android 12 (API 31, S), so older devices
        // return immediately.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return
        // On the main thread responses are applied directly. From any other thread, a Runnable
        // applying them is posted to the host view's message queue.
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            applyTranslations(host, responses)
        } else {
            host.view.post(
                Runnable { applyTranslations(host, responses) }
            )
        }
    }

    @JvmStatic
    fun applyTranslations(
        host: ContentCaptureHost,
        res: LongSparseArray<ViewTranslationResponse>
    ) {
        var idx = 0
        // The index advances before any continue, so a skipped entry cannot stall the loop.
        while (idx < res.size()) {
            val vid = res.keyAt(idx)
            idx++
            val result = res.get(vid) ?: continue
            // Each missing piece, such as response, text, node, action or callback, skips only
            // that id.
            val text = result.getValue(ViewTranslationRequest.ID_TEXT)?.text ?: continue
            val node = host.currentSemanticsNodes[vid.toInt()] ?: continue
            val action = node.config.getOrNull(SemanticsActions.SetTextSubstitution) as AccessibilityAction<*>? ?: continue
            val callback = action.action as Function1<Any?, Any?>? ?: continue
            // Hands the translated text, wrapped in an AnnotatedString, to the node's callback.
            callback(AnnotatedString(text.toString()))
        }
    }
}
