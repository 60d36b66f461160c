/*
 * A tappable line naming a legal or help page; a tap hands the page's title to onClick.
 */
package app.chat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.screens.LocalPalette

/** The page [title] as an underlined link. */
@Composable
internal fun PageLink(title: String, onClick: (String) -> Any) {
    Text(
        title,
        color = LocalPalette.current.accentText,
        fontSize = 14.sp,
        textDecoration = TextDecoration.Underline,
        modifier = Modifier.fillMaxWidth().clickable { onClick(title) }.padding(vertical = 8.dp),
    )
}
