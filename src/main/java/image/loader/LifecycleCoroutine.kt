// ContinuationImpl is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package image.loader

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withStarted
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref

/**
 * Continuation object for awaiting a STARTED lifecycle that keeps a step label, the resumed result
 * and two saved references between suspensions.
 */
internal class LifecycleCoroutine(
  completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
  var label = 0

  @JvmField
  var result: Any? = null

  @JvmField
  var observer: Ref.ObjectRef<*>? = null

  @JvmField
  var lifecycle: Lifecycle? = null
  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // Setting the sign bit marks label so awaitLifecycle can tell a resumption from a fresh call.
    this.label = this.label or Int.MIN_VALUE
    // Waits again until the saved lifecycle is STARTED, through androidx.lifecycle's public
    // withStarted in place of the image loader's internal awaitStarted, then resumes the caller.
    @Suppress("UNCHECKED_CAST")
    return suspend { lifecycle?.withStarted {} }
      .startCoroutineUninterceptedOrReturn(completion as Continuation<Unit?>)
  }
}
