/*
 * Provides a two-argument function that builds a new SemaphoreSegment from an id and the previous
 * segment, with 0 as the third constructor argument. It reports itself as a reference to
 * SemaphoreKt.createSegment.
 */
package app.support

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.sync.SemaphoreKt
import kotlinx.coroutines.sync.SemaphoreSegment

/**
 * Function that creates new segments when they are needed.
 */
@JvmField
val SemaphoreSegmentCreator: (Long, SemaphoreSegment?) -> SemaphoreSegment = object : FunctionReferenceImpl(
    2,
    SemaphoreKt::class.java,
    "createSegment",
    "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
    1
), (Long, SemaphoreSegment?) -> SemaphoreSegment {
    // Creates a new segment on every call; nothing is cached or looked up.
    override fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment =
        SemaphoreSegment(id, prev, 0)
}
