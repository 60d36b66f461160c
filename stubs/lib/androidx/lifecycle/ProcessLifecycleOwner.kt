/*
 * Stand-in for androidx.lifecycle.ProcessLifecycleOwner (lifecycle-process, an Android-only
 * artifact not served here): the lifecycle of the whole app, STARTED/RESUMED while one of its
 * activities is started and CREATED otherwise. The real one is attached at process start by an
 * initializer; this one attaches to the application on first use and counts an activity started
 * before then from its next resume.
 */
package androidx.lifecycle

import android.app.Activity
import android.app.ActivityThread
import android.app.Application
import android.os.Bundle

class ProcessLifecycleOwner private constructor() : LifecycleOwner {
    private val registry = LifecycleRegistry.createUnsafe(this)
    private val started = HashSet<Activity>()
    private val resumed = HashSet<Activity>()

    override val lifecycle: Lifecycle get() = registry

    init {
        registry.currentState = Lifecycle.State.CREATED
        ActivityThread.currentApplication()?.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) = update { started.add(activity) }
            override fun onActivityResumed(activity: Activity) = update { started.add(activity); resumed.add(activity) }
            override fun onActivityPaused(activity: Activity) = update { resumed.remove(activity) }
            override fun onActivityStopped(activity: Activity) = update { started.remove(activity); resumed.remove(activity) }
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) = update { started.remove(activity); resumed.remove(activity) }
        })
    }

    @Synchronized
    private fun update(change: () -> Unit) {
        change()
        registry.currentState = when {
            resumed.isNotEmpty() -> Lifecycle.State.RESUMED
            started.isNotEmpty() -> Lifecycle.State.STARTED
            else -> Lifecycle.State.CREATED
        }
    }

    companion object {
        private val owner by lazy { ProcessLifecycleOwner() }

        @JvmStatic
        fun get(): LifecycleOwner = owner
    }
}
