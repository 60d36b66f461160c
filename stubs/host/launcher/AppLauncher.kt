/*
 * The start command's launcher: starts the stub server, then launches the app under Robolectric
 * and plays the steps of the system property `steps` (or of the arguments): separated by ';' or
 * new lines, or `@path` for a file with one step a line. `server` steps that come before any other
 * step act on the server before the app starts (the app checks the server at its start), and a
 * leading `session` step puts the seed host's tokens in the token store (signed in). It prints
 * `> <step>` before each step and the texts on screen after it (then the app's realtime connection
 * when it changed, the realtime events it received and, after a push, the notifications posted).
 * With no steps it saves target/app.png. The start command's `-Dvalvofen.*` settings reach the app.
 */
package launcher

import app.core.AppContainer
import kotlinx.coroutines.launch
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StubServer
import java.io.File
import kotlin.system.exitProcess

/** Runs the app (not matched by surefire's default includes, so `mvn test` does not run it). */
@RunWith(RobolectricTestRunner::class)
class LaunchApp {
    @Test
    fun launch() {
        val all = parseSteps(System.getProperty("steps").orEmpty())
        val lead = all.takeWhile { it.startsWith("server ") || it == "session" }
        val before = lead.filter { it != "session" }
        val steps = all.drop(lead.size)
        before.forEach { println("> $it (before the start)") }
        println("> start")
        AppSession(server = null, before = before.map { it.removePrefix("server ") }, signedIn = "session" in lead).use { app ->
            // The realtime events the app receives (its eventFlow), printed after the step they came in.
            AppContainer.appScope.launch { AppContainer.realtime.eventFlow.collect { synchronized(events) { events += "${it.name} ${it.data}" } } }
            show(app.texts())
            for (step in steps) {
                println("> $step")
                show(app.step(step))
                // The device's notifications, after a push.
                if (step.startsWith("server push")) app.push.posted().forEach { println("  notification: $it") }
            }
            if (steps.isEmpty()) println("Screenshot: " + app.ui.screenshot(File("target/app.png")).path)
        }
    }

    private val events = mutableListOf<String>()
    private var connected = false

    private fun show(texts: List<String>) {
        println("  " + texts.joinToString(" | "))
        // The app's realtime connection when it changed, and the events it received.
        val now = AppContainer.realtime.connectedFlow.value
        if (now != connected) println("  realtime: " + if (now) "connected" else "disconnected")
        connected = now
        synchronized(events) { events.forEach { println("  realtime event: $it") }; events.clear() }
    }

    companion object {
        fun parseSteps(spec: String): List<String> {
            val text = if (spec.trim().startsWith("@")) File(spec.trim().substring(1)).readText() else spec
            return text.split(';', '\n').map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }
        }
    }
}

/** A main class: runs LaunchApp through JUnitCore, so Robolectric hosts the activity. */
object AppLauncher {
    @JvmStatic
    fun main(args: Array<String>) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false")
        System.setProperty("java.awt.headless", "true")
        if (args.isNotEmpty()) System.setProperty("steps", args.joinToString(" "))
        // The settings given to the start command (mvn ... -Dvalvofen.<key>=<value>): Maven's process runs this one.
        ProcessHandle.current().parent().flatMap { it.info().arguments() }.orElse(emptyArray())
            .filter { it.startsWith("-Dvalvofen.") }
            .forEach { System.setProperty(it.removePrefix("-D").substringBefore('='), it.substringAfter('=', "")) }
        val server = StubServer.start()
        System.setProperty("valvofen.baseUrl", server.baseUrl)
        System.setProperty("valvofen.realtimeUrl", server.realtime.url)
        // Google sign-in answers with the seed host's ID token unless another is given.
        if (System.getProperty("valvofen.testAccountIdToken").isNullOrEmpty()) {
            System.setProperty("valvofen.testAccountIdToken", server.state.host.idToken!!)
        }
        val result = JUnitCore().run(LaunchApp::class.java)
        for (failure in result.failures) {
            System.err.println("FAILED: ${failure.message}")
            if (failure.exception !is AssertionError && failure.exception !is IllegalArgumentException) failure.exception.printStackTrace()
        }
        server.stop()
        // Robolectric's main thread is not a daemon: leave explicitly.
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
