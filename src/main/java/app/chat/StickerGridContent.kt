/*
 * Content of the sticker grid: one square, rounded sticker image per sticker of the list, keyed by
 * id; a tap hands the sticker to the callback (which sends it).
 */
package app.chat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.valvofen.core.api.StickerList

/** Grid content for [list]; [kind] 3 is the sticker picker. */
class StickerGridContent(
    private val list: StickerList,
    private val kind: Int,
    private val callback: (Any?) -> Unit,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        scope.items(list.items, key = { it.id }) { sticker ->
            AsyncImage(
                model = sticker.imageUrl,
                contentDescription = "Sticker",
                modifier = Modifier
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(12.dp))
                    .clickable { callback(sticker) },
            )
        }
    }
}
