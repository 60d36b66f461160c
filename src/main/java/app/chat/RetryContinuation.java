/*
 * Resuming via j stores the outcome, ORs the top bit into label, and calls repository.fetch(null,
 * this) once more, returning its value directly.
 */
package app.chat;

import domain.HostRepository;

/** Resumes a suspended repository fetch. */
public final class RetryContinuation extends q5.c_2 {
    public Object result;
    public int label;
    public final HostRepository repository;

    public RetryContinuation(HostRepository repository, o5.d_2 completion) {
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
