/*
 * Renders one of four Compose blocks, chosen by caseId. Each block casts its single argument to
 * the model type it needs and passes the shared callback into the click actions it builds. Case 0
 * lays stickers out in a four-column grid, and case 1 wraps a host dashboard in a clickable card.
 * Case 2 shows a row of quick-action tiles, and every other caseId draws host onboarding progress
 * with one row per step. Click actions are kept with remember, keyed on callback (and on the
 * step), so they are rebuilt only when those inputs change.
 */
package app.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.VideoCall
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valvofen.core.api.HostDashboard
import com.valvofen.core.api.HostOnboarding
import com.valvofen.core.api.StickerList
import app.screens.AppComponents
import app.screens.capitalize
import app.host.StepLeading
import app.screens.StatusTone
import app.host.HostDashboardContent
import app.host.OnboardingProgressCard
import app.host.HostOnboardingSteps
import app.host.QuickActionTile
import app.host.OnboardingStepAction as StepClickAction
import app.chat.StickerGridContent
import app.host.StepStatusChip
import app.icons.AppIcons
import app.screens.Banner
import app.screens.ListRow
import app.screens.SectionCard

/**
 * caseId is fixed when the class is built, so an instance always renders the same branch. p1 must
 * be of the type that branch casts to, or the cast throws ClassCastException.
 */
internal class ComposeContentLambda(
    private val caseId: Int,
    private val callback: (Any?) -> Unit,
) {

    @Composable
    fun render(p1: Any?) {
        when (caseId) {
            0 -> {
        val list = p1 as StickerList
        // Keyed on both list and callback, so the grid content is rebuilt only when a new sticker
        // list or a new callback arrives.
        val content = remember(list, callback) { StickerGridContent(list, 3, callback) }
        // With four fixed columns and 10dp gaps both ways, each grid row holds four stickers. The
        // grid's own scrolling is turned off, and it adds 24dp of padding below the last row.
        LazyVerticalGrid(
            columns = GridCells.Fixed(4),
            contentPadding = PaddingValues(bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            userScrollEnabled = false,
            content = content,
        )
    }
            1 -> {
        val dashboard = p1 as HostDashboard
        // The whole card is the click target. The remembered action is reused across
        // recompositions until callback changes.
        val onOpen = remember(callback) { RouteAction(15, callback) }
        AppComponents.SectionCard(onClick = onOpen) { HostDashboardContent(dashboard) }
    }
            2 -> {
        // The four tiles share the row width evenly. Each tile's action is remembered on its own,
        // keyed only on callback.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            QuickActionTile(AppIcons.level(), "Level", remember(callback) { RouteAction(25, callback) })
            QuickActionTile(AppIcons.schedule(), "Schedule", remember(callback) { RouteAction(26, callback) })
            QuickActionTile(Icons.Filled.VideoCall, "New reel", remember(callback) { RouteAction(27, callback) })
            QuickActionTile(AppIcons.safety(), "Safety", remember(callback) { RouteAction(28, callback) })
        }
    }
            else -> {
        val onboarding = p1 as HostOnboarding
        val steps = onboarding.steps
        // Only steps whose status is exactly "DONE" count. For example, steps with statuses DONE,
        // PENDING and DONE give 2.
        val doneCount = steps.count { it.status == "DONE" }
        AppComponents.SectionCard { OnboardingProgressCard(doneCount, onboarding) }
        // The banner appears only when change requests exist, and they are joined with "; ". For
        // example, ["photo", "bio"] shows "Changes requested: photo; bio".
        if (onboarding.changeRequests.isNotEmpty()) {
            AppComponents.Banner(
                "Changes requested: " + onboarding.changeRequests.joinToString("; "),
                StatusTone.Bad,
                AppIcons.warning(),
            )
        }
        Column {
            for (step in steps) {
                // Unknown step keys fall back to a generic icon and a title derived from the key.
                val (icon, title, subtitle) = HostOnboardingSteps[step.id]
                    ?: Triple(AppIcons.step(), capitalize(step.id), "")
                // The subtitle is the step's note when it is not null, else the catalog subtitle,
                // which is empty for unknown keys. Each row's click action is remembered per step,
                // so rows keep their own action across recompositions.
                AppComponents.ListRow(
                    title,
                    step.note ?: subtitle,
                    { StepLeading(icon, step) },
                    { StepStatusChip(step) },
                    remember(callback, step) { StepClickAction(callback, step, 1) },
                    false,
                )
            }
        }
    }
        }
    }
}
