/*
 * Composable lambdas made once for the safety centre and statements sections of HostScreenLambda:
 * the leading icons of their rows and the call guide card. They are compiled-form bodies (Composer
 * and changed flags as arguments) wrapped with composableLambdaInstance, the way a
 * ComposableSingletons holder keeps them.
 */
package app.host

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CallEnd
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material.icons.filled.Gavel
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.ReceiptLong
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.vector.ImageVector
import app.compose.draw
import app.screens.AppComponents
import app.screens.BodyText
import app.screens.AppIcon

/** [icon] on the kit's soft accent circle, as a composable lambda kept under [key]. */
private fun iconLambda(key: Int, icon: ImageVector): ComposableLambda =
    composableLambdaInstance(key, false, { composer: Composer, _: Int -> composer.draw { AppComponents.AppIcon(icon) } })

/** Safety centre pieces: row icons and the expandable call guide. */
object SafetyContent {
    @JvmField val callGuideIcon: ComposableLambda = iconLambda(-1936422001, Icons.Filled.CallEnd)
    @JvmField val guidelinesIcon: ComposableLambda = iconLambda(-1936404001, Icons.Filled.Gavel)
    @JvmField val agreementIcon: ComposableLambda = iconLambda(-1936400001, Icons.Filled.Description)
    @JvmField val privacyIcon: ComposableLambda = iconLambda(-1936395001, Icons.Filled.Lock)
    @JvmField val reportsIcon: ComposableLambda = iconLambda(-1936390001, Icons.Filled.Flag)

    /** The steps for ending and reporting a call (the safety tips, HostScreenContent index 4), drawn inside a card's column. */
    @JvmField
    val callGuideCard: ComposableLambda = composableLambdaInstance(-1936421001, false, { _: Any?, composer: Composer, _: Int ->
        composer.draw { HostScreenContent.safetyTipsCard() }
    })
}

/** The statements list's row icons. */
object StatementIcons {
    /** The leading icon of a monthly statement row. */
    @JvmField val monthIcon: ComposableLambda = iconLambda(20787001, Icons.Filled.ReceiptLong)
}
