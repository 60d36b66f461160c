/*
 * Runs one of several deferred actions chosen by an integer kind, and casts the untyped owner and
 * argument to the types each branch expects. Most branches pass a newly built coroutine object to
 * apiCall and then refresh a BlockViewModel or invoke a callback. Those follow-ups run only after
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

import app.chat.unblockCall
import app.chat.revokeOtherSessions
import app.chat.deleteSession
import app.chat.TaskLauncher

import app.files.saveFile
import app.network.apiCall
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.DraggableAnchors

import app.host.AcceptGuidelinesCoroutine
import app.host.AcceptHostAgreementCoroutine
import app.host.CreateQuickReplyCoroutine
import app.host.DeleteQuickReplyCoroutine
import app.host.DeleteReelCall

/**
 * Holds nothing but its three constructor values, so invoking the same instance again repeats the
 * whole action.
 */
class ActionContinuation(
    val kind: Int,
    val owner: Any,
    val argument: Any,
) : suspend () -> Unit {
    /** The form Java callers build: owner, argument, an unused continuation slot, then kind. */
    constructor(owner: Any, argument: Any, completion: Any?, kind: Int) : this(kind, owner, argument)

    override suspend operator fun invoke() {
        when (kind) {
            0 -> {
                val state = owner as AnchoredDragState
                val onDone = argument as suspend (AnchoredDragScope, DraggableAnchors<*>, Any?) -> Unit
                restartable(DragInputs(state, 0), DragStepContinuation(onDone, state))
            }
            1 -> {
                val block = owner as BlockViewModel
                val b = argument as Block
                apiCall(unblockCall(b))
                block.refresh(true)
            }
            2 -> {
                val block = owner as BlockViewModel
                val state = argument as SnackState
                apiCall { it.revokeOtherSessions() }
                // Unlike the other BlockViewModel branches, this one refreshes with false, and the
                // message appears only after the refresh call.
                block.refresh(false)
                state.showMessage("Other devices logged out")
            }
            3 -> {
                val block = owner as BlockViewModel
                val session = argument as Session
                apiCall { it.deleteSession(session) }
                block.refresh(true)
            }
            4 -> {
                val block = owner as BlockViewModel
                val state = argument as MutableState<String>
                apiCall { CreateQuickReplyCoroutine(it, state) }
                // The input is emptied only after the call above returns, so an exception there
                // leaves the typed text in place.
                state.value = ""
                block.refresh(true)
            }
            5 -> {
                val block = owner as BlockViewModel
                val reply = argument as QuickReply
                apiCall { DeleteQuickReplyCoroutine(it, reply) }
                block.refresh(true)
            }
            6 -> {
                val context = owner as Context
                val month = argument as String
                // For month = "abc" the file is named statement-abc.pdf, and the same month is also passed
                // to TaskLauncher.
                val filename = "statement-$month.pdf"
                val download = TaskLauncher(month, null, 1)
                saveFile(context, filename, download)
            }
            7 -> {
                val onDone = owner as Function0<*>
                val payload = argument as Agreement
                apiCall { AcceptHostAgreementCoroutine(it, payload) }
                // A failure of the second step is ignored; the callback runs either way.
                runCatching { apiCall { AcceptGuidelinesCoroutine(it, payload) } }
                onDone()
            }
            else -> {
                val onDone = owner as Function0<*>
                val reelId = argument as String
                apiCall(DeleteReelCall(reelId))
                onDone()
            }
        }
    }
}
