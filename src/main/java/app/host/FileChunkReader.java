/*
 * Runs a read as a suspend block that returns the filled byte array as its result. create copies
 * source, length and offset into a fresh instance for the given completion. invoke builds that
 * instance and runs invokeSuspend at once with Unit, so each call reads the file anew.
 */
package app.host;

import kotlin.io.CloseableKt;
import kotlinx.coroutines.CoroutineScope;

import java.io.RandomAccessFile;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Reads {@code length} bytes starting at {@code offset} from the source file. */
public final class FileChunkReader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecordedReel source;

    public final int length;

    public final long offset;

    public FileChunkReader(RecordedReel source, int length, long offset, Continuation completion) {
        super(2, completion);
        this.source = source;
        this.length = length;
        this.offset = offset;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        int length = this.length;
        long offset = this.offset;
        return new FileChunkReader(this.source, length, offset, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope argument is only cast to CoroutineScope and plays no part in the read.
        return ((FileChunkReader) this.create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // A failed resume value is thrown here, before the file is opened.
            ResultKt.throwOnFailure(result);
            RandomAccessFile file = new RandomAccessFile(this.source.file, "r");
            int length = this.length;
            long offset = this.offset;
            byte[] bytes;
            try {
                // length must not be negative, or creating the array throws. readFully throws
                // EOFException when fewer than length bytes remain after offset: for example,
                // length 4096 at offset 10000 in a 12000-byte file leaves only 2000 bytes.
                bytes = new byte[length];
                file.seek(offset);
                file.readFully(bytes);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    // On any read failure, closeFinally receives the file and the exception before the
                    // exception propagates. The explicit close below runs only on success.
                    CloseableKt.closeFinally(file, e);
                }
            }
            file.close();
            return bytes;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
