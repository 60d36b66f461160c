/*
 * Holds the state of a suspended call into ReelAndAccountScreens.uploadReel. Its public fields give room for the upload, the
 * callback, paths, labels, a byte chunk, its indexes and a part index, and resuming passes this
 * same object back into ReelAndAccountScreens.uploadReel.
 */
package app.host;

import screens.ReelAndAccountScreens;
import com.valvofen.core.api.HostReelUpload;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class ReelUploadContinuation extends ContinuationImpl {
    public Object path;

    public Function1 callback;

    public HostReelUpload upload;

    public Object sourcePath;

    public Object sessionDescription;

    public Object recipientLabel;

    public Object headerField;

    public byte[] chunk;

    public long chunkIndex;

    public long blockSize;

    public int partIndex;

    public Object result;

    public int label;

    public ReelUploadContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Stores the resume value, then sets the sign bit of label by OR with
        // Integer.MIN_VALUE before handing this object back to ReelAndAccountScreens.uploadReel with three null arguments.
        this.label |= Integer.MIN_VALUE;
        return ReelAndAccountScreens.uploadReel(null, null, null, this);
    }
}
