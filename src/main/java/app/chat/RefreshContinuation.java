/*
 * Wraps a HostRepository and a completion given to the ContinuationImpl constructor. Resuming through invokeSuspend
 * records the outcome in result, sets label's highest bit and calls fetch on the repository with
 * itself.
 */
package app.chat;

import domain.HostRepository;

/** Resumes a suspended repository fetch. */
public final class RefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final HostRepository repository;

    public RefreshContinuation(HostRepository repository, kotlin.coroutines.Continuation completion) {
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
