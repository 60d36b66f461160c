/*
 * Runs one of several deferred actions chosen by an integer kind, and casts the untyped owner and
 * argument to the types each branch expects. Most branches pass a newly built coroutine object to
 * l5.B_2.l and then refresh a BlockViewModel or invoke a callback. Those follow-ups run only after
 * that call returns without throwing. A kind paired with the wrong owner or argument types fails
 * with ClassCastException when invoked, not when constructed.
 */
package app.actions

import android.content.Context

import com.valvofen.core.api.Agreement
import com.valvofen.core.api.Block
import com.valvofen.core.api.QuickReply
import com.valvofen.core.api.Session

import app.screens.BlockViewModel
import app.screens.SnackState

import app.chat.BlockCoroutine
import app.chat.RevokeOtherSessions
import app.chat.DeleteSession
import app.chat.TaskLauncher

import app.files.saveFile

import app.host.AcceptGuidelinesCoroutine
import app.host.AcceptHostAgreementCoroutine
import app.host.CreateQuickReplyCoroutine
import app.host.DeleteQuickReplyCoroutine
import app.host.DeleteReelCall

/**
 * Holds nothing but its three constructor values, so invoking the same instance again repeats the
 * whole action.
 */
private class ActionContinuation(
    val kind: Int,
    val owner: Any,
    val argument: Any,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        when (kind) {
            0 -> {
                val app = owner as AppState
                val onDone = argument as Function3<*, *, *, *>
                androidx.compose.material3.internal.a.a(StateLoader(app, 0), AppStateHandler(onDone, app, null))
            }
            1 -> {
                val block = owner as BlockViewModel
                val b = argument as Block
                l5.B_2.l(BlockCoroutine(b, null))
                block.refresh(true)
            }
            2 -> {
                val block = owner as BlockViewModel
                val state = argument as SnackState
                l5.B_2.l(RevokeOtherSessions(2, null))
                // Unlike the other BlockViewModel branches, this one refreshes with false, and the
                // message appears only after the refresh call.
                block.refresh(false)
                state.showMessage("Other devices logged out")
            }
            3 -> {
                val block = owner as BlockViewModel
                val session = argument as Session
                l5.B_2.l(DeleteSession(session, null))
                block.refresh(true)
            }
            4 -> {
                val block = owner as BlockViewModel
                val state = argument as D0.b0_2<String>
                l5.B_2.l(CreateQuickReplyCoroutine(state, null))
                // The input is emptied only after the call above returns, so an exception there
                // leaves the typed text in place.
                state.setValue("")
                block.refresh(true)
            }
            5 -> {
                val block = owner as BlockViewModel
                val reply = argument as QuickReply
                l5.B_2.l(DeleteQuickReplyCoroutine(reply, null))
                block.refresh(true)
            }
            6 -> {
                val launcherState = owner as Context
                val m = argument as String
                // For m = "abc" the file is named statement-abc.pdf, and the same m is also passed
                // to TaskLauncher.
                val filename = "statement-$m.pdf"
                val tools = TaskLauncher(m, null, 1)
                saveFile(launcherState, filename, tools)
            }
            7 -> {
                val host = owner as Function0<*>
                val payload = argument as Agreement
                l5.B_2.l(AcceptHostAgreementCoroutine(payload, null))
                // A failure of the second step is ignored; the callback runs either way.
                runCatching { l5.B_2.l(AcceptGuidelinesCoroutine(payload, null)) }
                host()
            }
            else -> {
                val host = owner as Function0<*>
                val reelId = argument as String
                l5.B_2.l(DeleteReelCall(reelId, null))
                host()
            }
        }
    }
}
