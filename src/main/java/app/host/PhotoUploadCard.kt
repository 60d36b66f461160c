/*
 * Renders a photo-picking section inside a column: a title and hint, a framed preview, and a row
 * of action buttons. The preview shows the photo when photoUri is set and a placeholder icon
 * otherwise. The square flag switches between a taller frame with camera-only capture and a
 * shorter frame that also offers a gallery button. The card only reads photoUri and calls launch()
 * on the two launchers it is given.
 */
package app.host

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.FaceRetouchingNatural
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.PhotoLibrary
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.painter.PermissionLauncher
import app.screens.AppComponents
import app.screens.LocalPalette
import app.screens.Thumbnail

@Composable
fun ColumnScope.PhotoUploadCard(
    title: String,
    hint: String,
    square: Boolean,
    photoUri: Uri?,
    onOpenCamera: PermissionLauncher,
    onOpenGallery: PermissionLauncher,
) {
    Text(
        text = title,
        color = LocalPalette.current.text,
        fontSize = 15.sp,
    )
    AppComponents.BodyText(
        text = hint,
        fontSize = 13.sp,
    )
    // The top padding comes after height, so it sits inside the fixed height. The framed area
    // below it is 212dp when square (220 − 8) and 162dp otherwise (170 − 8).
    val sizedModifier: Modifier = Modifier
        .fillMaxWidth()
        .height(if (square) 220.dp else 170.dp)
        .padding(top = 8.dp)
    // Clipping before background keeps the fill inside the 12dp rounded corners. The border reuses
    // the same shape so its outline matches the clipped edge.
    val frameModifier: Modifier = sizedModifier
        .clip(RoundedCornerShape(12.dp))
        .background(LocalPalette.current.surface)
        .border(1.dp, LocalPalette.current.line, RoundedCornerShape(12.dp))
    Box(modifier = frameModifier, contentAlignment = Alignment.Center) {
        // The image asks for the full 220dp or 170dp height, but the Box constraints cap it at the
        // smaller padded frame area.
        if (photoUri != null) {
            // Shows the picked photo in place of the placeholder icon
            Thumbnail(
                photoUri.toString(),
                title,
                Modifier
                    .fillMaxWidth()
                    .height(if (square) 220.dp else 170.dp),
            )
        } else {
            val placeholderIcon: ImageVector = if (square) Icons.Filled.FaceRetouchingNatural else Icons.Filled.Person
            // A null contentDescription marks the placeholder as decorative, so accessibility
            // services skip it.
            Icon(
                imageVector = placeholderIcon,
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                tint = LocalPalette.current.mutedText,
            )
        }
    }
    Row(
        modifier = Modifier.padding(top = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The label switches to "Retake" once a photo exists. Keying remember on the launcher
        // keeps the same click lambda across recompositions until a different launcher is passed
        // in.
        AppComponents.PrimaryButton(
            text = if (photoUri == null) "Take photo" else "Retake",
            onClick = remember(onOpenCamera) { { onOpenCamera.launch() } },
            modifier = Modifier.weight(1.0f),
            icon = Icons.Filled.CameraAlt,
        )
        // The gallery button appears only in the non-square case, so square photos can come only
        // from the camera. Both buttons have weight 1 and split the row equally.
        if (!square) {
            val galleryIcon: ImageVector = Icons.Filled.PhotoLibrary
            AppComponents.PrimaryButton(
                text = "Gallery",
                onClick = remember(onOpenGallery) { { onOpenGallery.launch() } },
                modifier = Modifier.weight(1.0f),
                icon = galleryIcon,
            )
        }
    }
}
