/*
 * A shared, stateless Closeable whose close does nothing, for callers that require a Closeable.
 */
package app.shutdown;

import java.io.Closeable;

/**
 * A no-op Closeable.
 */
public final class EmptyCloseable implements Closeable {
    public static final EmptyCloseable INSTANCE = new EmptyCloseable();

    @Override
    public final void close() {
        // nothing to close
    }
}
