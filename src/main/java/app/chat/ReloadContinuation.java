/*
 * j saves the outcome, marks label with its top bit, and re-enters repository.fetch with null and
 * this object. The returned value goes straight back to the caller.
 */
package app.chat;

import domain.HostRepository;

/** Resumes a suspended repository fetch. */
public final class ReloadContinuation extends q5.c_2 {
    public Object result;
    public int label;
    public final HostRepository repository;

    public ReloadContinuation(HostRepository repository, o5.d_2 completion) {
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
