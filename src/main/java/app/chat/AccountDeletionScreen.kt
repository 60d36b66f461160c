/*
 * Emits composable content for account deletion, chosen by kind: 0 lays out the deletion section
 * (only when a navigator is present), an earnings-withdrawal banner, the seven-day deletion notice
 * and a sign-in hint, in that order, and any other kind emits only the settings section body. Both
 * branches read the composer and change flags from untyped arguments and call composer.skipToGroupEnd when the
 * skip test passes.
 */
package app.chat

import androidx.compose.runtime.Composer
import app.compose.Banner
import app.compose.Hint
import app.compose.Material3Text
import app.compose.Section
import app.compose.TextUnits
import app.host.HostIcons
import app.settings.SettingsParts
import app.screens.AppComponents
import app.screens.LoadStateLists
import androidx.navigation.NavController
import app.screens.StatusTone

/** Screen content for account deletion; [kind] 0 shows the full notice, any other value only the section. */
class AccountDeletionScreen(
    private val state: NavController?,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        when (kind) {
            0 -> {
                // The casts throw ClassCastException if the caller passes a different composer
                // type or a non-numeric change value.
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Skip when the inputs are unchanged and the composer allows skipping.
                if (((changed and 17) != 16 || !composer.skipping)) {
                    composer.startReplaceGroup(1154473697)
                    val navigator = state
                    // With no navigator the section is left out, but the banner, notice and hint
                    // still render.
                    if (navigator != null) LoadStateLists.Section(navigator, ChatParts.deletionHeader, composer, 48)
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1154480533)
                    val icon = HostIcons.info()
                    AppComponents.Banner(
                        "Withdraw your available earnings first. Earnings still in the 48-hour holding period are paid out before the account is closed.",
                        StatusTone.Gold,
                        icon,
                        composer,
                        54, 0,
                    )
                    composer.endReplaceGroup()
                    Material3Text.Text(
                        "Your account will be deleted after 7 days. Sign in before then to cancel. Records we must keep by law (payments, tax, KYC) are retained only as long as the law requires, as described in the Privacy Policy.",
                        null, 0L, 0L, null, null, 0L, null, TextUnits.sp(22), 0, false, 0, 0, null,
                        composer, 6, 6, 130046,
                    )
                    AppComponents.Hint(
                        "You'll confirm with the Google account you signed in with.",
                        null,
                        TextUnits.sp(13), null, 0, composer, 390, 26,
                    )
                } else composer.skipToGroupEnd()
            }
            else -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 17) != 16 || !composer.skipping) {
                    LoadStateLists.Section(state, SettingsParts.sectionBody, composer, 56)
                } else composer.skipToGroupEnd()
            }
        }
        // Every branch returns Unit, because the work is done through the composer calls.
        return Unit
    }
}
