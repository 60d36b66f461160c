// ContinuationImpl is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package image.loader

import androidx.lifecycle.V_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.w_2
import screen.ScreenContent

/**
 * Continuation object for ScreenContent.awaitLifecycle that keeps a step label, the resumed result
 * and two saved references between suspensions.
 */
internal class LifecycleCoroutine(
  completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
  var label = 0

  @JvmField
  var result: Any? = null

  @JvmField
  var observer: w_2<*>? = null

  @JvmField
  var lifecycle: V_2? = null
  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // Setting the sign bit marks label so awaitLifecycle can tell a resumption from a fresh call.
    this.label = this.label or Int.MIN_VALUE
    // Re-enters awaitLifecycle with this object as its continuation so it can read label and
    // result.
    return ScreenContent.awaitLifecycle(null, this)
  }
}
