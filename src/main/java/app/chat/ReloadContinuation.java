/*
 * invokeSuspend saves the outcome, marks label with its top bit, and re-enters repository.fetch with null and
 * this object. The returned value goes straight back to the caller.
 */
package app.chat;

import domain.HostRepository;

/** Resumes a suspended repository fetch. */
public final class ReloadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final HostRepository repository;

    public ReloadContinuation(HostRepository repository, kotlin.coroutines.Continuation completion) {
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
