/*
 * Material icons under the names compiled-form screens ask for them (WarningIcon.vector() and the
 * like), for the notices and rows of HostScreenLambda.
 */
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalance
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Warning
import androidx.compose.ui.graphics.vector.ImageVector

/** The warning triangle. */
object WarningIcon {
    @JvmStatic
    fun vector(): ImageVector = Icons.Filled.Warning
}

/** The information mark. */
object InfoIcon {
    @JvmStatic
    fun vector(): ImageVector = Icons.Filled.Info
}

/** The bank building, for payout accounts. */
object BankIcon {
    @JvmStatic
    fun vector(): ImageVector = Icons.Filled.AccountBalance
}
