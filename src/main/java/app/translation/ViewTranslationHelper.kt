/*
 * Turns semantic-node text into ViewTranslationRequests keyed by virtual id, then feeds translated
 * responses back through each node's action callback. Responses are applied only on API 31 and
 * above, and always on the main thread. When called from another thread, translateOnUiThread posts
 * the work to the host view.
 */
package app.translation

import B.E_2
import E.g_2
import E3.z_2
import R0.c_2
import android.os.Build
import android.os.Looper
import android.util.LongSparseArray
import android.view.translation.TranslationRequestValue
import android.view.translation.ViewTranslationRequest
import android.view.translation.ViewTranslationResponse
import java.util.function.Consumer
import o1.N0_2
import u1.i_2
import u1.q_2
import w1.f_2

object ViewTranslationHelper {
    fun requestTranslations(
        vt: c_2,
        vids: LongArray,
        virtualIds: IntArray,
        consumer: Consumer<ViewTranslationRequest>
    ) {
        // Ids with no semantic node behind them produce no request.
        vids.forEach { vid ->

            val semantic = (vt.b().e(vid.toInt()) as N0_2?)?.a ?: return@forEach

            z_2.q()
            // The request is addressed by the host view's autofill id plus the node's g value as
            // virtual child id.
            val builder = z_2.k(
                vt.K.autofillId,
                semantic.g.toLong()
            )

            (semantic.d.K.get(q_2.u) as List<*>?)?.let { blocks ->
                val text = g_2.n(blocks, "\n", null, 62)
                if (text != null) {
                    z_2.y(
                        builder,
                        TranslationRequestValue.forText(f_2(text, null, 6))
                    )

                    consumer.accept(builder.build())
                }
            }
        }
    }

    fun translateOnUiThread(
        vt: c_2,
        responses: LongSparseArray<ViewTranslationResponse>
    ) {
        // The view translation classes exist only from Android 12 (API 31, S), so older devices
        // return immediately.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return
        // On the main thread responses are applied directly. From any other thread, E_2 is posted
        // to the host view's message queue.
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            applyTranslations(vt, responses)
        } else {
            vt.K.post(
                E_2(vt, 18, responses)
            )
        }
    }

    @JvmStatic
    fun applyTranslations(
        vt: c_2,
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
            val text = z_2.j(result)?.text ?: continue
            val semantic = vt.b().e(vid.toInt()) as N0_2? ?: continue
            val node = semantic.a ?: continue
            val action = node.d.K.get(i_2.j) as u1.a? ?: continue
            val onClick = action.b as Function1<Any?, Any?>? ?: continue
            // Hands the translated text, wrapped in f_2, to the node's callback.
            onClick(f_2(text.toString(), null, 6))
        }
    }
}
