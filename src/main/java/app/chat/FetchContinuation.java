/*
 * Holds the repository and a completion. Each invokeSuspend call stores its argument in result, sets the top
 * bit of label, and calls repository.fetch(null, this) again.
 */
package app.chat;

import domain.HostRepository;

/** Resumes a suspended repository fetch. */
public final class FetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final HostRepository repository;

    public FetchContinuation(HostRepository repository, kotlin.coroutines.Continuation completion) {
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
