/*
 * Holds a set of small single-argument functions in one class, where the constructor index picks
 * which one `invoke` runs. Each branch casts the untyped argument to the type it needs and returns
 * either Unit or a derived value. Some branches set navigation options or pop-up flags. Others
 * return item ids, turn codes into display labels, build a camera disposable, or give a grid span
 * that fills the row. Passing an argument of the wrong type throws ClassCastException.
 */
package app.navigation

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.valvofen.core.api.Conversation
import com.valvofen.core.api.EarningItem
import com.valvofen.core.api.HostReel
import com.valvofen.core.api.MissedCall
import com.valvofen.core.api.Payout
import app.host.CallEndedDisposable
import app.screens.codeLabels
import app.screens.displayLabel
import java.util.Locale

// Several small lambdas, picked by index.
internal class IndexedLambda(private val selector: Int) : (Any?) -> Any? {
    /**
     * Navigation branches return Unit: `popUpTo` returns it, and the flag setters return it
     * explicitly.
     */
    override operator fun invoke(arg: Any?): Any? = when (selector) {
        // This pops back to destination id 0 and removes that destination too.
        0 -> (arg as NavOptionsBuilder).popUpTo(0) { inclusive = true }
        1 -> {
            (arg as PopUpToBuilder).inclusive = true
            Unit
        }
        2 -> (arg as NavOptionsBuilder).popUpTo("earnings")
        3 -> (arg as NavOptionsBuilder).popUpTo(0) { inclusive = true }
        4 -> {
            (arg as PopUpToBuilder).inclusive = true
            Unit
        }
        5 -> (arg as NavOptionsBuilder).popUpTo("new-ticket?category={category}&call={call}") { inclusive = true }
        6 -> {
            (arg as PopUpToBuilder).inclusive = true
            Unit
        }
        7 -> (arg as NavOptionsBuilder).popUpTo("home")
        8 -> (arg as NavOptionsBuilder).popUpTo(0) { inclusive = true }
        9 -> {
            (arg as PopUpToBuilder).inclusive = true
            Unit
        }
        10 -> (arg as NavOptionsBuilder).popUpTo(0) { inclusive = true }
        11 -> {
            (arg as NavOptionsBuilder).launchSingleTop = true
            Unit
        }
        12 -> {
            (arg as PopUpToBuilder).inclusive = true
            Unit
        }
        13 -> {
            (arg as NavOptionsBuilder).launchSingleTop = true
            Unit
        }
        14 -> {
            // The cast is the only work done here, so a non-String argument throws, and anything
            // else yields Unit.
            arg as String
            Unit
        }
        // Returns only the id, so items with equal ids give equal results.
        15 -> (arg as Conversation).id
        // Capitalises only the first character, so "earnings" becomes "Earnings", and an empty
        // string stays empty.
        16 -> (arg as String).replaceFirstChar { it.uppercase() }
        17 -> (arg as EarningItem).id
        18 -> (arg as Payout).id
        19 -> (arg as String).replaceFirstChar { it.uppercase() }
        20 -> {
            val value = arg as String
            // "all" is handled here and never reaches `displayLabel`.
            if (value == "all") "All" else displayLabel(value)
        }
        // Matches only the exact text "BANK"; "bank", "UPI" or any other value gives "UPI".
        21 -> if ((arg as String) == "BANK") "Bank account" else "UPI"
        22 -> (arg as MissedCall).callId
        23 -> {
            arg as DisposableEffectScope
            // The scope is only cast; the returned object is what the effect disposes.
            CallEndedDisposable()
        }
        24 -> if ((arg as String) == "BANK") "Bank account" else "UPI"
        25 -> {
            // Listed label for the code, else the code in upper case.
            val code = arg as String
            // For example, an unlisted "ab" becomes "AB", and Locale.ROOT keeps the casing the
            // same on every device locale.
            codeLabels.firstOrNull { it.first == code }?.second ?: code.uppercase(Locale.ROOT)
        }
        // The span equals `maxLineSpan`, so the item fills a whole row; any selector outside 0 to
        // 27 also gets this.
        26 -> GridItemSpan((arg as LazyGridItemSpanScope).maxLineSpan)
        27 -> (arg as HostReel).id
        else -> GridItemSpan((arg as LazyGridItemSpanScope).maxLineSpan)
    }
}
