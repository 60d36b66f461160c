/*
 * Every j call writes the outcome into result, sets bit 31 of label, and returns the result of
 * repository.fetch, passing null and this continuation.
 */
package app.chat;

import domain.HostRepository;

/** Resumes a suspended repository fetch. */
public final class SyncContinuation extends q5.c_2 {
    public Object result;
    public int label;
    public final HostRepository repository;

    public SyncContinuation(HostRepository repository, o5.d_2 completion) {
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
