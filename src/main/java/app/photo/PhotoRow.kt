// A photo field of a form: title, hint, the picked photo (or a placeholder), a camera button (a KYC capture through the FileProvider) and a button that opens the system picker.
package app.photo

import app.chat.LauncherAction
import app.screens.MultiLambda
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.host.PhotoUploadCard
import app.navigation.ScreenBuilder
import app.painter.PermissionLauncher

/** [uri] is the photo picked so far; [selfie] gives the taller frame meant for a face (camera only). */
@Composable
fun PhotoRow(label: String, hint: String, uri: Uri?, selfie: Boolean = false, onPicked: (Uri) -> Unit) {
    val context = LocalContext.current
    @Suppress("UNCHECKED_CAST")
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent(), MultiLambda(2, onPicked) as (Uri?) -> Unit)
    val gallery = remember(picker) { PermissionLauncher { picker.launch("image/*") } }
    // The camera writes into the file whose Uri ScreenBuilder's capture kind puts in [shot].
    val shot = remember { mutableStateOf<Uri?>(null) }
    val camera = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { taken -> if (taken) shot.value?.let(onPicked) }
    val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        ScreenBuilder(context, label, camera, shot, 2)(granted)
    }
    val requestCamera = remember(permission) { LauncherAction(permission, 2) }
    val capture = remember(requestCamera) { PermissionLauncher { requestCamera() } }
    Column {
        PhotoUploadCard(label, hint, selfie, uri, capture, gallery)
    }
}
