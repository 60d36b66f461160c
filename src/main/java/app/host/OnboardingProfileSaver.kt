/*
 * Suspending request that patches the host's onboarding profile from four form states, read when
 * the request runs.
 */
package app.host

import com.valvofen.core.api.Api
import com.valvofen.core.api.HostProfileUpdate
import androidx.compose.runtime.MutableState

class OnboardingProfileSaver(
    val nameState: MutableState<String>, val languagesState: MutableState<String>,
    val tagsState: MutableState<List<String>>, val cityState: MutableState<String>
) : suspend (Api) -> Any? {
    /**
     * Name and languages are trimmed before sending; city and tags are sent as entered.
     */
    override suspend fun invoke(api: Api): Any? =
        api.patchHostOnboardingProfile(
            HostProfileUpdate(
                nameState.value.trim(), languagesState.value.trim(),
                cityState.value, tagsState.value)
        )
}
