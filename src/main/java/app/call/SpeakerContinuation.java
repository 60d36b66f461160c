/*
 * Holds the suspended state of RealtimeEventDecoder.execute: result keeps the value it resumes with,
 * label its step. invokeSuspend re-enters execute with this same object.
 */
package app.call;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SpeakerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RealtimeEventDecoder owner;

    public SpeakerContinuation(RealtimeEventDecoder decoder, Continuation completion) {
        super(completion);
        this.owner = decoder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resume, so execute reuses this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
