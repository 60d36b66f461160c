/*
 * Saves the host's schedule form as ordered slots, or runs an onboarding profile save and then a
 * click action.
 */
package app.host

import androidx.compose.runtime.MutableState
import app.network.apiCall
import app.screens.BlockViewModel
import app.screens.SnackState
import com.valvofen.core.api.HostScheduleUpdate
import com.valvofen.core.api.ScheduleSlot

object ScheduleSaveAction {
    suspend fun save(
        scheduleForm: Map<Int, Pair<String, String>>,
        block: BlockViewModel,
        messageSink: SnackState,
        scheduleState: MutableState<Boolean>,
    ) {
        // Entries are sorted by day key so slots go out in ascending order: keys 3 and 1 become
        // slots for day 1, then day 3. An empty form sends an empty list.
        val slots = scheduleForm.entries.sortedBy { it.key }.map { (day, times) ->
            ScheduleSlot(day = day.toLong(), start = times.first, end = times.second)
        }
        // reminders is taken from scheduleState separately from the slots.
        val result = apiCall { it.putHostSchedule(HostScheduleUpdate(slots = slots, reminders = scheduleState.value)) }
        // The block takes the server's result directly, with no reload.
        block.setSuccess(result)
        messageSink.showMessage("Schedule saved")
    }

    /** [save] as an action to run later (LambdaFactory kind 4); [scheduleState] holds a Boolean. */
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(
        scheduleForm: Map<Int, Pair<String, String>>,
        block: BlockViewModel,
        messageSink: SnackState,
        scheduleState: MutableState<*>,
    ): suspend () -> Unit = { save(scheduleForm, block, messageSink, scheduleState as MutableState<Boolean>) }

    suspend fun saveAndClose(
        clickAction: () -> Unit,
        nameState: MutableState<String>,
        languagesState: MutableState<String>,
        tagsState: MutableState<List<String>>,
        cityState: MutableState<String>,
    ) {
        apiCall(OnboardingProfileSaver(nameState, languagesState, tagsState, cityState))
        // clickAction runs only after apiCall has returned from the save.
        clickAction()
    }

    /** [saveAndClose] as an action to run later, for Java callers. */
    @JvmStatic
    fun closeAction(
        clickAction: () -> Unit,
        nameState: MutableState<String>,
        languagesState: MutableState<String>,
        tagsState: MutableState<List<String>>,
        cityState: MutableState<String>,
    ): suspend () -> Unit = { saveAndClose(clickAction, nameState, languagesState, tagsState, cityState) }
}
