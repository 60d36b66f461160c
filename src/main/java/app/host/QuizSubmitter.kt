/*
 * Converts the quiz answers into a JSON object and posts them, returning the server's quiz result.
 */
package app.host

import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.valvofen.core.api.Api
import com.valvofen.core.api.QuizResult
import com.valvofen.core.api.QuizSubmit
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** Action: submit the training quiz answers. */
internal suspend fun Api.submitQuiz(answers: SnapshotStateMap<String, Number?>): QuizResult {
    // Unanswered questions stay as keys with a JSON null rather than being dropped.
    val elements = answers.mapValues { (_, option) -> if (option == null) JsonNull else JsonPrimitive(option) }
    return postHostTrainingQuiz(QuizSubmit(JsonObject(elements)))
}
