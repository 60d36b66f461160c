/*
 * Holds the repository and a completion. Each j call stores its argument in result, sets the top
 * bit of label, and calls repository.fetch(null, this) again.
 */
package app.chat;

import domain.HostRepository;

/** Resumes a suspended repository fetch. */
public final class FetchContinuation extends q5.c_2 {
    public Object result;
    public int label;
    public final HostRepository repository;

    public FetchContinuation(HostRepository repository, o5.d_2 completion) {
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
