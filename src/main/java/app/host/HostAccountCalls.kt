/*
 * The host requests AccountActions makes: block a caller, load the host profile,
 * submit the training quiz, submit a KYC selfie, save the PAN.
 */
package app.host

import app.core.AppContainer
import com.valvofen.core.api.BlockCreate
import com.valvofen.core.api.Call
import com.valvofen.core.api.HostStatus
import com.valvofen.core.api.QuizResult
import com.valvofen.core.api.QuizSubmit
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** Blocks the call's peer. */
suspend fun blockCaller(call: Call) = AppContainer.api.postBlocks(BlockCreate(call.peer.id))

/** Submits the training quiz answers (question id to chosen option). */
suspend fun postQuiz(answers: Map<String, Int>): QuizResult =
    AppContainer.api.postHostTrainingQuiz(QuizSubmit(JsonObject(answers.mapValues { JsonPrimitive(it.value) })))

/** This dashboard with [status] as the host's status. */
fun com.valvofen.core.api.HostDashboard.withStatus(status: HostStatus) = copy(status = status)
