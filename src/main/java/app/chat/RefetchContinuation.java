/*
 * On resume, invokeSuspend keeps the incoming outcome in result, ORs 0x80000000 into label and returns
 * whatever repository.fetch(null, this) returns.
 */
package app.chat;

import domain.HostRepository;

/** Resumes a suspended repository fetch. */
public final class RefetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final HostRepository repository;

    public RefetchContinuation(HostRepository repository, kotlin.coroutines.Continuation completion) {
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
