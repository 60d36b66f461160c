package app.host

import androidx.compose.runtime.MutableState
import com.valvofen.core.api.Api

/** Loader: the earnings summary tiles for the current period. */
internal suspend fun Api.loadEarningsSummary(periodState: MutableState<String>) =
    getHostEarningsSummary(periodState.value, null, null)
