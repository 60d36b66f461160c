/*
 * Defines a singleton two-argument function that reports itself as a reference to
 * SemaphoreKt.createSegment and builds segments directly.
 */
package app.support

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.sync.SemaphoreKt
import kotlinx.coroutines.sync.SemaphoreSegment

object SegmentCreatorCopy : FunctionReferenceImpl(
    2,
    SemaphoreKt::class.java,
    "createSegment",
    "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
    1
), Function2<Long, SemaphoreSegment?, SemaphoreSegment> {
  /**
   * Each call returns a new segment linked to p2, passing 0 as the third argument.
   */
  override fun invoke(
      p1: Long,
      p2: SemaphoreSegment?
  ): SemaphoreSegment = SemaphoreSegment(p1, p2, 0)
}
