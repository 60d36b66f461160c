/*
 * The amount shown beside an earning's label (ConversationContent kind 4), bold in the accent colour.
 */
package app.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.screens.LocalPalette
import com.valvofen.core.api.Money

@Composable
fun EarningAmount(amount: Money) {
    Text(amount.display, color = LocalPalette.current.accent, fontWeight = FontWeight.Bold)
}
