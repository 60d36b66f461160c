// What ViewTranslationHelper reads from Compose's content-capture manager (internal to compose-ui on Android): the host view and its semantics nodes by id.
package app.translation

import android.view.View
import androidx.compose.ui.semantics.SemanticsNode

interface ContentCaptureHost {
    /**
     * The view that hosts the composition; its autofill id addresses the translation requests.
     */
    val view: View

    /**
     * The current semantics nodes, keyed by node id.
     */
    val currentSemanticsNodes: Map<Int, SemanticsNode>
}
