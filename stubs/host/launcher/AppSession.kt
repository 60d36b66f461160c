/*
 * The launcher's app session, for the start command and for tests (run inside Robolectric, on its
 * main thread): launches MainActivity against the stub server, renders its content offscreen and
 * plays user steps, letting the app settle after each. Steps:
 *   tap <text> | type <field label> <text> | back | link <uri> | pick <file>
 *   server <sim action> | wait <ms> | shot <png path> | notification <text>
 */
package launcher

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.activity.result.PickedFiles
import androidx.navigationevent.DirectNavigationEventInput
import androidx.navigationevent.NavigationEventDispatcher
import androidx.navigationevent.NavigationEventDispatcherOwner
import androidx.navigationevent.OnBackCompletedFallback
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import app.core.AppContainer
import app.upload.TokenStore
import com.valvofen.core.api.Tokens
import com.valvofen.host.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import server.CALLER_RTC_UID
import server.ServerState
import server.StubServer
import java.awt.AWTEvent
import java.awt.EventQueue
import java.awt.Toolkit
import java.awt.event.InvocationEvent
import java.io.File
import java.net.HttpURLConnection
import java.net.URI
import java.util.concurrent.TimeUnit

/**
 * [server]: the stub server the app talks to, reset to its seed (null: the one at the system
 * property valvofen.baseUrl, as the start command runs it). [before]: sim actions played on the
 * server before the app starts ("maintenance on Back at 5"). [signedIn]: the seed host's tokens
 * are in the app's token store before it starts.
 */
class AppSession(
    val server: StubServer? = sharedServer(),
    before: List<String> = emptyList(),
    signedIn: Boolean = false,
    intent: Intent = Intent(Intent.ACTION_MAIN),
) : AutoCloseable {
    val baseUrl: String
    private val controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()
    private val back = DirectNavigationEventInput()
    private val backOwner = object : NavigationEventDispatcherOwner {
        // Nothing in the app took the back: the activity finishes, as on Android.
        override val navigationEventDispatcher = NavigationEventDispatcher(OnBackCompletedFallback { activity.finish() })
    }
    val ui: SceneDriver
    /** The device's Firebase Messaging: `server push ...` messages reach the app through it. */
    val push: PushDelivery

    // An exception the app leaves uncaught on the main thread (a crash on Android) ends the session.
    private val mainThread = Thread.currentThread()
    private val defaultHandler = mainThread.uncaughtExceptionHandler
    private var crash: Throwable? = null

    init {
        mainThread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> if (crash == null) crash = e }
        try {
            if (server != null) {
                server.reset()
                System.setProperty("valvofen.baseUrl", server.baseUrl)
                System.setProperty("valvofen.realtimeUrl", server.realtime.url)
            }
            baseUrl = System.getProperty("valvofen.baseUrl") ?: error("no server: pass one or set valvofen.baseUrl")
            before.forEach { sim(it) }
            PickedFiles.clear()
            // A new app process: no blocked or maintenance screen is left from an earlier session.
            AppContainer.screenState.value = null
            // A device installs the app's content providers as its process starts; Robolectric makes
            // each on first use. Made now, the FileProvider drops the roots it cached (statically, kept
            // by the sandbox from test to test) for an earlier session's data folder.
            RuntimeEnvironment.getApplication().let { app ->
                app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
                    ?.forEach { app.contentResolver.acquireContentProviderClient(it.authority)?.close() }
            }
            if (signedIn) {
                val tokens = (server?.state ?: ServerState()).host.tokens
                TokenStore(RuntimeEnvironment.getApplication()).saveTokens(AppContainer.json.decodeFromJsonElement(Tokens.serializer(), tokens))
            }
            controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
            push = PushDelivery(activity, baseUrl).also { it.start() }
            backOwner.navigationEventDispatcher.addInput(back)
            val content = activity.content ?: error("MainActivity did not call setContent")
            awtOnMainLooper
            ui = SceneDriver(idle = { ShadowLooper.idleMainLooper(it, TimeUnit.MILLISECONDS) }) {
                Hosted(activity, activity, backOwner, content)
            }
            settle()
        } catch (e: Throwable) {
            mainThread.uncaughtExceptionHandler = defaultHandler
            throw e
        }
    }

    fun texts(): List<String> = ui.texts()

    /** Plays one step, lets the app settle (a wait is only its frames) and returns the texts on screen. */
    fun step(step: String): List<String> {
        val verb = step.trim().substringBefore(' ')
        val arg = step.trim().substringAfter(' ', "").trim()
        when (verb) {
            "tap" -> ui.clickText(arg)
            // Switches show no text: the n-th one on screen, from 1.
            "switch" -> ui.click(ui.nodes().filter { SemanticsProperties.ToggleableState in it.config }[arg.toInt() - 1])
            "hold" -> ui.findByText(arg).config[SemanticsActions.OnLongClick].action!!.invoke()
            "scroll" -> ui.scroll(up = arg == "up")
            "type" -> type(arg)
            "back" -> back.backCompleted()
            "link" -> controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(arg)))
            "pick" -> PickedFiles.add(File(arg).absolutePath)
            "server" -> sim(arg).also {
                if (arg.startsWith("push ")) push.deliver()
                // The simulated caller in the call's RTC channel: the Agora stand-in reports it.
                if (arg == "call-join") io.agora.rtc2.RtcEngine.peerJoined(CALLER_RTC_UID)
                if (arg == "call-end") io.agora.rtc2.RtcEngine.peerLeft(CALLER_RTC_UID)
                if (arg == "call-drop") io.agora.rtc2.RtcEngine.connectionLost()
                if (arg == "call-token-expiring") io.agora.rtc2.RtcEngine.tokenWillExpire()
            }
            "notification" -> controller.newIntent(push.tap(arg))
            // Just that much of the app's clock, its frames (no settling after).
            "wait" -> repeat((arg.toLong() / 50).toInt()) { frame() }
            "shot" -> ui.screenshot(File(arg))
            else -> throw IllegalArgumentException("Unknown step \"$step\"; steps: tap, switch, hold, scroll, type, back, link, pick, server, wait, shot, notification")
        }
        if (verb != "wait") settle()
        return texts()
    }

    /**
     * Renders [frame]s, network replies arriving meanwhile, until the texts on screen are unchanged
     * for 10 frames (0.5 s: a clock on screen ticking each second does not hold it) with nothing
     * animating, or for 20 frames (a spinner runs on), or 200 frames (10 s) have passed.
     */
    fun settle() {
        var last = ui.texts()
        var same = 0
        var frames = 0
        while (!(same >= 10 && !ui.animating() || same >= 20) && frames < 200) {
            frame()
            val now = ui.texts()
            if (now == last) same++ else same = 0
            last = now
            frames++
        }
    }

    /** One frame: 50 ms of the app's clock, after as much real time. */
    private fun frame() {
        Thread.sleep(50)
        ui.advance(50)
        crash?.let { throw IllegalStateException("The app crashed: $it", it) }
    }

    /** `type <field label> <text>`: the longest leading words that name a field are its label. */
    private fun type(arg: String) {
        val words = arg.split(' ').filter { it.isNotEmpty() }
        for (n in words.size - 1 downTo 1) {
            val field = ui.findField(words.take(n).joinToString(" ")) ?: continue
            ui.type(field, words.drop(n).joinToString(" "))
            return
        }
        throw AssertionError("No text field labelled as in \"type $arg\"; texts on screen: ${texts()}")
    }

    /** `server <action> <arguments>`: POST /_sim/<action> with the arguments as the body. */
    private fun sim(command: String) {
        val body = command.substringAfter(' ', "")
        val http = URI(baseUrl + "_sim/" + command.substringBefore(' ')).toURL().openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.setRequestProperty("Content-Type", if (body.startsWith("{")) "application/json" else "text/plain")
        http.outputStream.use { it.write(body.encodeToByteArray()) }
        if (http.responseCode != 200) {
            throw IllegalArgumentException("server $command: ${http.responseCode} ${http.errorStream?.reader()?.readText()}")
        }
        http.inputStream.close()
    }

    override fun close() {
        try {
            ui.close()
            controller.pause().stop().destroy()
            // The app's process ends: its realtime connection closes with it.
            AppContainer.realtime.disconnect()
        } finally {
            mainThread.uncaughtExceptionHandler = defaultHandler
        }
    }

    companion object {
        private var shared: StubServer? = null

        /** Once a process: AWT's posted work runs on the main looper (MainLooperEventQueue). */
        private val awtOnMainLooper by lazy { Toolkit.getDefaultToolkit().systemEventQueue.push(MainLooperEventQueue()) }

        /** One server for all sessions in a sandbox: the app keeps the base URL it first got. */
        fun sharedServer(): StubServer = shared ?: StubServer.start().also { shared = it }
    }
}

/**
 * AWT's event queue with the work posted to it run on the main looper, the scene's thread, instead
 * of AWT's event thread. The UI library posts its delayed work on the laid-out nodes (the spatial
 * index's debounced callbacks and defragmenting) through AWT; run on AWT's thread it changed that
 * index while the main thread laid out, and a start failed now and then ("Inserted child … without
 * valid parent index", "LayoutNode … not found in RectList").
 */
private class MainLooperEventQueue : EventQueue() {
    override fun dispatchEvent(event: AWTEvent) {
        if (event is InvocationEvent) Handler(Looper.getMainLooper()).post { event.dispatch() } else super.dispatchEvent(event)
    }
}
