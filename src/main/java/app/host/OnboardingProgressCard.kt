/*
 * Shows host onboarding progress as a text row with a time estimate, above a segmented bar. The
 * bar uses the same completed count and total step count as the text.
 */
package app.host

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.screens.AppComponents
import com.valvofen.core.api.HostOnboarding

@Composable
fun ColumnScope.OnboardingProgressCard(completedCount: Int, onboarding: HostOnboarding) {
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        val totalSteps = onboarding.steps.size
        // Allows four minutes for each unfinished step. For example, 5 steps with 2 completed
        // gives (5 - 2) * 4 = 12 minutes.
        val remainingMinutes = (totalSteps - completedCount) * 4

        // weight(1f) gives this label the leftover row width, which pushes the estimate to the
        // row's end.
        Text(
            "$completedCount of $totalSteps complete",
            modifier = Modifier.weight(1f),
            fontWeight = FontWeight.SemiBold,
        )
        AppComponents.BodyText("About $remainingMinutes min left")
    }
    AppComponents.ProgressSegments(current = completedCount, total = onboarding.steps.size)
}
