/*
 * Renders a host's onboarding progress in Compose: one warning row per requested change, and a
 * checklist of steps that can also be shown wrapped in a card. Each step row picks its icon and
 * tint from whether its status is DONE. It takes the label from HostOnboardingSteps and
 * falls back to the capitalized step key, then shows the status text at the end.
 */
package app.host

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Warning
import app.screens.AppCard
import app.screens.AppComponents.BodyText
import app.screens.Note
import app.screens.LocalPalette
import app.screens.StatusTone
import app.screens.capitalize
import com.valvofen.core.api.HostOnboarding

/** The onboarding's change requests, one warning row each. */
@Composable
internal fun OnboardingChangeRequests(onboarding: HostOnboarding) {
    onboarding.changeRequests.forEach { Note(it, StatusTone.Bad, Icons.Filled.Warning) }
}

/** The onboarding checklist inside a card. */
@Composable
internal fun OnboardingStepsCard(onboarding: HostOnboarding) {
    AppCard { Column { OnboardingStepsRenderer(onboarding) } }
}

/**
 * The onboarding checklist: one row per step with a status icon, the step's label and its status.
 */
@Composable
internal fun OnboardingStepsRenderer(onboarding: HostOnboarding) {
    onboarding.steps.forEach { step ->
        Row(Modifier.padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
            // Only the exact uppercase DONE counts as complete; any other status gets the clock
            // icon in gold.
            val done = step.status == "DONE"
            Icon(
                Icons.Filled.CheckCircle.takeIf { done } ?: Icons.Filled.Schedule,
                null,
                Modifier.size(18.dp),
                if (done) LocalPalette.current.ok else LocalPalette.current.gold,
            )
            // Keys missing from HostOnboardingSteps still render, with the capitalized raw key as their label.
            val label = HostOnboardingSteps[step.id]?.second ?: capitalize(step.id)
            Text("  $label", Modifier.weight(1f))
            BodyText(capitalize(step.status), fontSize = 12.sp)
        }
    }
}
