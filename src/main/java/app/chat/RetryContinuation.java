/*
 * Resuming via invokeSuspend stores the outcome, ORs the top bit into label, and calls repository.fetch(null,
 * this) once more, returning its value directly.
 */
package app.chat;

import domain.HostRepository;

/** Resumes a suspended repository fetch. */
public final class RetryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final HostRepository repository;

    public RetryContinuation(HostRepository repository, kotlin.coroutines.Continuation completion) {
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
