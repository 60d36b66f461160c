/*
 * The launcher's screen (copied from the build reference, sized like a phone): drives an
 * ImageComposeScene on the calling thread (under Robolectric: the Android main thread). Frames,
 * finding nodes by text, clicks with pointer events, typing into text fields, screenshots.
 */
package launcher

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
import org.jetbrains.skia.EncodedImageFormat
import org.jetbrains.skia.Image
import kotlinx.coroutines.Dispatchers
import java.io.File

/** [idle] runs between frames; under Robolectric it idles the main looper so Dispatchers.Main work runs. */
@OptIn(ExperimentalComposeUiApi::class)
class SceneDriver(
    width: Int = 400,
    height: Int = 800,
    private val idle: () -> Unit = {},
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
            idle()
            nanos += 50_000_000L
            last = scene.render(nanos)
            left -= 50
        } while (left > 0)
        idle()
        return this
    }

    fun nodes(): List<SemanticsNode> =
        scene.semanticsOwners.flatMap { it.getAllSemanticsNodes(mergingEnabled = true) }

    /** The texts on screen in layout order: texts, and what text fields hold. */
    fun texts(): List<String> = scene.semanticsOwners
        .flatMap { it.getAllSemanticsNodes(mergingEnabled = false) }
        .flatMap { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text?.takeIf { it.isNotEmpty() })
        }

    private fun SemanticsNode.hasText(text: String) =
        config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }

    /** The first node showing [text], else the first described by it (an icon). */
    fun findByText(text: String): SemanticsNode = nodes().firstOrNull { it.hasText(text) }
        ?: nodes().firstOrNull { text in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        ?: throw AssertionError("No node with text \"$text\"; texts on screen: ${texts()}")

    fun exists(text: String): Boolean = texts().contains(text)

    /**
     * A primary-button mouse press and release at the node's centre, then 1 s of frames; a node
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
        return advance()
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

fun savePng(image: Image, file: File): File {
    val png = image.encodeToData(EncodedImageFormat.PNG) ?: error("PNG encode failed")
    file.absoluteFile.parentFile?.mkdirs()
    file.writeBytes(png.bytes)
    return file
}
