/*
 * Stand-in for androidx.activity's result contracts (not served for this build): no other app
 * answers a request here, so each contract answers from the files the launcher queued in
 * PickedFiles (none queued: the request is cancelled).
 */
package androidx.activity.result.contract

import android.content.Context
import android.net.Uri
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.PickedFiles
import java.io.File

abstract class ActivityResultContract<I, O> {
    /** What the picker hands back for [input] ([context]: the app, whose ContentResolver a camera writes through). */
    abstract fun answer(context: Context, input: I): O
}

class ActivityResultContracts {
    /** One file of the given MIME type, or null when cancelled. */
    class GetContent : ActivityResultContract<String, Uri?>() {
        override fun answer(context: Context, input: String): Uri? = PickedFiles.next()?.let { Uri.fromFile(File(it)) }
    }

    /** Every queued file, or an empty list when cancelled. */
    class GetMultipleContents : ActivityResultContract<String, List<Uri>>() {
        override fun answer(context: Context, input: String): List<Uri> =
            generateSequence { PickedFiles.next() }.map { Uri.fromFile(File(it)) }.toList()
    }

    /** The photo picker: one queued file, or null when cancelled. */
    open class PickVisualMedia : ActivityResultContract<PickVisualMediaRequest, Uri?>() {
        override fun answer(context: Context, input: PickVisualMediaRequest): Uri? = PickedFiles.next()?.let { Uri.fromFile(File(it)) }

        /** The kind of media a request asks for. */
        sealed interface VisualMediaType

        object ImageOnly : VisualMediaType

        object VideoOnly : VisualMediaType

        object ImageAndVideo : VisualMediaType
    }

    /**
     * The camera app taking a photo into the FileProvider Uri given: the queued file is copied to
     * it and the answer is true (none queued: cancelled, false).
     */
    class TakePicture : ActivityResultContract<Uri, Boolean>() {
        override fun answer(context: Context, input: Uri): Boolean {
            val picked = PickedFiles.next() ?: return false
            context.contentResolver.openOutputStream(input)!!.use { it.write(File(picked).readBytes()) }
            return true
        }
    }

    /** One permission, granted: the launcher plays the person tapping Allow. */
    class RequestPermission : ActivityResultContract<String, Boolean>() {
        override fun answer(context: Context, input: String): Boolean = true
    }

    /** The permissions asked for, each granted: the launcher plays the person tapping Allow. */
    class RequestMultiplePermissions : ActivityResultContract<Array<String>, Map<String, Boolean>>() {
        override fun answer(context: Context, input: Array<String>): Map<String, Boolean> = input.associateWith { true }
    }
}
