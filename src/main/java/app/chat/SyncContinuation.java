/*
 * Every invokeSuspend call writes the outcome into result, sets bit 31 of label, and returns the result of
 * repository.fetch, passing null and this continuation.
 */
package app.chat;

import domain.HostRepository;

/** Resumes a suspended repository fetch. */
public final class SyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final HostRepository repository;

    public SyncContinuation(HostRepository repository, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        result = outcome;
        label |= 0x80000000;
        return repository.fetch(null, this);
    }
}
