/*
 * The launcher's screen (sized like a phone): drives an ImageComposeScene on the calling thread
 * (under Robolectric: the Android main thread). Frames, finding nodes by text, clicks with pointer
 * events, typing into text fields, screenshots, and the text a WebView on screen was given to show.
 */
package launcher

import android.text.Html
import android.view.View
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerButton
import androidx.compose.ui.input.pointer.PointerButtons
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Density
import androidx.compose.ui.viewinterop.AndroidViewKey
import org.jetbrains.skia.EncodedImageFormat
import org.jetbrains.skia.Image
import kotlinx.coroutines.Dispatchers
import org.robolectric.Shadows
import java.io.File

/**
 * [idle] runs before each frame with the frame's time (50 ms) and after the last with 0; under
 * Robolectric it idles the main looper so Dispatchers.Main work runs, advancing the app's clock by that much.
 */
@OptIn(ExperimentalComposeUiApi::class)
class SceneDriver(
    width: Int = 400,
    height: Int = 800,
    private val idle: (Long) -> Unit = {},
    content: @Composable () -> Unit,
) : AutoCloseable {
    // Effects resume on the main thread (as on Android), not on the thread that completed their work.
    private val scene = ImageComposeScene(width, height, Density(1f), coroutineContext = Dispatchers.Main, content = content)
    private var nanos = 0L
    private var last = scene.render(0L)

    /** Renders frames 50 ms apart for [millis] of virtual time (animations, navigation transitions). */
    fun advance(millis: Long = 1000): SceneDriver {
        var left = millis
        do {
            idle(50)
            nanos += 50_000_000L
            last = scene.render(nanos)
            left -= 50
        } while (left > 0)
        idle(0)
        return this
    }

    /** Whether the scene has more to render: an animation runs (a transition, a ripple, a spinner). */
    fun animating(): Boolean = scene.hasInvalidations()

    fun nodes(): List<SemanticsNode> =
        scene.semanticsOwners.flatMap { it.getAllSemanticsNodes(mergingEnabled = true) }

    /** The texts on screen in layout order: texts, what text fields hold, and what a WebView was given to show. */
    fun texts(): List<String> = scene.semanticsOwners
        .flatMap { it.getAllSemanticsNodes(mergingEnabled = false) }
        .flatMap { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text?.takeIf { it.isNotEmpty() }) +
                webViewTexts(n.config.getOrNull(AndroidViewKey))
        }

    private fun SemanticsNode.hasText(text: String) =
        config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }

    /**
     * The first node showing [text] on the topmost layer that shows it (an open dialog over the
     * screen behind it), else the first described by it (an icon), topmost layer first.
     */
    fun findByText(text: String): SemanticsNode {
        val layers = scene.semanticsOwners.map { it.getAllSemanticsNodes(mergingEnabled = true) }.asReversed()
        return layers.firstNotNullOfOrNull { layer -> layer.firstOrNull { it.hasText(text) } }
            ?: layers.firstNotNullOfOrNull { layer -> layer.firstOrNull { text in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
            ?: throw AssertionError("No node with text \"$text\"; texts on screen: ${texts()}")
    }

    fun exists(text: String): Boolean = texts().contains(text)

    /**
     * A primary-button mouse press and release at the node's centre, then a frame (what it starts
     * plays on in the frames that follow: AppSession's settle); a node
     * below or above its scrolling container's visible part is scrolled into view first, as a
     * person scrolls before tapping.
     */
    fun click(node: SemanticsNode): SceneDriver {
        val c: Offset = scrollIntoView(node)
        scene.sendPointerEvent(PointerEventType.Move, c, type = PointerType.Mouse)
        scene.sendPointerEvent(PointerEventType.Press, c, type = PointerType.Mouse,
            buttons = PointerButtons(isPrimaryPressed = true), button = PointerButton.Primary)
        scene.sendPointerEvent(PointerEventType.Release, c, type = PointerType.Mouse,
            buttons = PointerButtons(), button = PointerButton.Primary)
        return advance(50)
    }

    fun clickText(text: String): SceneDriver = click(findByText(text))

    /** Scrolls [node]'s nearest scrolling ancestor until the node's centre is inside it; the centre then. */
    private fun scrollIntoView(node: SemanticsNode): Offset {
        var current = node
        repeat(10) {
            // boundsInRoot is clipped (empty for a node scrolled away); its unclipped place is its position and size.
            val c = current.positionInRoot + Offset(current.size.width / 2f, current.size.height / 2f)
            val scroller = generateSequence(current.parent) { it.parent }.firstOrNull { SemanticsActions.ScrollBy in it.config } ?: return c
            val view = scroller.boundsInRoot
            if (c.y >= view.top && c.y <= view.bottom) return c
            scroller.config[SemanticsActions.ScrollBy].action?.invoke(0f, c.y - view.center.y)
            advance(100)
            current = nodes().firstOrNull { it.id == node.id } ?: return c
        }
        return current.boundsInRoot.center
    }

    /** Scrolls the largest scrolling container on screen by its visible height, up or down, as a person swipes. */
    fun scroll(up: Boolean): SceneDriver {
        val scroller = nodes().filter { SemanticsActions.ScrollBy in it.config }.maxByOrNull { it.boundsInRoot.height }
            ?: throw AssertionError("Nothing scrolls; texts on screen: ${texts()}")
        scroller.config[SemanticsActions.ScrollBy].action?.invoke(0f, if (up) -scroller.boundsInRoot.height else scroller.boundsInRoot.height)
        return advance()
    }

    /** The text field labelled [label] (its label or placeholder), else the field nearest that text; null if none. */
    fun findField(label: String): SemanticsNode? {
        val fields = nodes().filter { SemanticsActions.SetText in it.config }
        fields.firstOrNull { it.hasText(label) }?.let { return it }
        val labelNode = scene.semanticsOwners.flatMap { it.getAllSemanticsNodes(mergingEnabled = false) }
            .firstOrNull { it.hasText(label) } ?: return null
        return fields.minByOrNull { (it.boundsInRoot.center - labelNode.boundsInRoot.center).getDistance() }
    }

    /** Focuses the field and sets its text, as the keyboard's input would. */
    fun type(field: SemanticsNode, text: String): SceneDriver {
        field.config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
        advance(100)
        field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
        return advance()
    }

    fun screenshot(file: File): File = savePng(last, file)

    override fun close() = scene.close()
}

/** The text a WebView was last given to show (loadData, loadDataWithBaseURL), a text a block, its tags stripped. */
private fun webViewTexts(view: View?): List<String> {
    val web = Shadows.shadowOf(view as? WebView ?: return emptyList())
    val html = web.lastLoadDataWithBaseURL?.data ?: web.lastLoadData?.data ?: return emptyList()
    return html.replace(Regex("<(head|style|script)\\b.*?</\\1>", setOf(RegexOption.DOT_MATCHES_ALL, RegexOption.IGNORE_CASE)), "")
        .split(Regex("</?(p|h[1-6]|li|div|br|tr|td|th|table|ul|ol)\\b[^>]*>", RegexOption.IGNORE_CASE))
        .map { Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY).toString().replace(Regex("\\s+"), " ").trim() }
        .filter { it.isNotEmpty() }
}

fun savePng(image: Image, file: File): File {
    val png = image.encodeToData(EncodedImageFormat.PNG) ?: error("PNG encode failed")
    file.absoluteFile.parentFile?.mkdirs()
    file.writeBytes(png.bytes)
    return file
}
