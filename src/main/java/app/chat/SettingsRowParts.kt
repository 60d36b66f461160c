/*
 * Row pieces of the settings pages drawn by SettingsContent: the blocked person's avatar, the
 * device icon of a session row and the two notification switches (NotificationToggleContent).
 */
package app.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.screens.AppComponents
import app.screens.ColoredInitialAvatar
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.ActionRunner
import app.ui.Loader
import com.valvofen.core.api.Block
import com.valvofen.core.api.NotificationPrefs

/** The blocked person's initial on a round avatar. */
@Composable
fun BlockAvatar(block: Block) {
    AppComponents.ColoredInitialAvatar(block.displayName, "Avatar", Modifier.size(36.dp).clip(CircleShape), block.id)
}

object SettingsComposables {
    /** Leading icon of a session row: ComposableLambdas kind 5, the phone icon badge. */
    val deviceIcon: @Composable () -> Unit = { ComposableLambdas.phoneIcon.invoke(currentComposer, 0) }
}

/** "Tips & announcements": NotificationToggleContent kind 0 (shown at once, saved, put back if the save fails). */
@Composable
fun AnnouncementsSwitch(prefs: NotificationPrefs, loader: Loader, runner: ActionRunner) {
    NotificationToggleContent(prefs, loader.model, runner, 0).invoke(currentComposer, 0)
}

/** "Message preview on lock screen": NotificationToggleContent kind 1. */
@Composable
fun LockScreenPreviewSwitch(prefs: NotificationPrefs, loader: Loader, runner: ActionRunner) {
    NotificationToggleContent(prefs, loader.model, runner, 1).invoke(currentComposer, 0)
}
