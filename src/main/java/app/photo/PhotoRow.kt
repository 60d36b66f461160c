// A photo field of a form: title, hint, the picked photo (or a placeholder) and a button that opens the system picker.
package app.photo

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.host.PhotoUploadCard
import app.painter.PermissionLauncher

/** [uri] is the photo picked so far; [selfie] gives the taller frame meant for a face. */
@Composable
fun PhotoRow(label: String, hint: String, uri: Uri?, selfie: Boolean = false, onPicked: (Uri) -> Unit) {
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { picked -> if (picked != null) onPicked(picked) }
    val launcher = remember(picker) { PermissionLauncher { picker.launch("image/*") } }
    Column {
        PhotoUploadCard(label, hint, selfie, uri, launcher, launcher)
    }
}
