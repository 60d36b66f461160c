/*
 * On resume, j keeps the incoming outcome in result, ORs 0x80000000 into label and returns
 * whatever repository.fetch(null, this) returns.
 */
package app.chat;

import domain.HostRepository;

/** Resumes a suspended repository fetch. */
public final class RefetchContinuation extends q5.c_2 {
    public Object result;
    public int label;
    public final HostRepository repository;

    public RefetchContinuation(HostRepository repository, o5.d_2 completion) {
        this.repository = repository;
        super(completion);
    }

    @Override
    public final Object j(Object outcome) {
        result = outcome;
        label |= 0x80000000;
        return repository.fetch(null, this);
    }
}
