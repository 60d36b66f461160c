/*
 * Wraps a HostRepository and a completion given to the q5.c_2 constructor. Resuming through j
 * records the outcome in result, sets label's highest bit and calls fetch on the repository with
 * itself.
 */
package app.chat;

import domain.HostRepository;

/** Resumes a suspended repository fetch. */
public final class RefreshContinuation extends q5.c_2 {
    public Object result;
    public int label;
    public final HostRepository repository;

    public RefreshContinuation(HostRepository repository, o5.d_2 completion) {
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
