// Stand-in for coil-compose's AsyncImage (coil is not served here): the parameters the app passes.
// No image is loaded: the area is filled with the palette's variant surface colour.
package coil.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.screens.LocalPalette

/** Shows the image at [model] (here: an empty box of the size [modifier] gives). */
@Composable
fun AsyncImage(model: Any?, contentDescription: String?, modifier: Modifier = Modifier) {
    Box(
        modifier.background(LocalPalette.current.surfaceVariant)
            .semantics { if (contentDescription != null) this.contentDescription = contentDescription },
    )
}
