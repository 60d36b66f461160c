/*
 * Part of the stand-in for the platform's server (see StubServer): the other side of the platform,
 * played on command. POST /_sim/<action> with the arguments as a plain-text or JSON body, or
 * StubServer.sim("<action> <arguments>") from a test:
 *   maintenance on <message>   | {"message": "...", "until": "..."}
 *   maintenance off
 *   suspend <reason>           | {"reason": "...", "until": "..."}
 *   unsuspend
 *   host-status <STATUS>       the host application's status (DRAFT, SUBMITTED, CHANGES_REQUESTED, REJECTED, APPROVED)
 *   step <id> <STATUS>         an onboarding step's status (e.g. step training TODO)
 *   review approve | changes <step> <note> | reject <reason>   the review team decides on the application
 */
package server

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/** A sim action's arguments: the body as text, and as JSON when it is a JSON object. */
class SimArgs(val text: String) {
    val json: JsonObject? = text.takeIf { it.startsWith("{") }?.let { parseObject(it) }

    fun field(name: String): String? = json?.get(name)?.jsonPrimitive?.takeIf { it.isString }?.content
}

object Simulation {
    private val actions: Map<String, (ServerState, SimArgs) -> Unit> = mapOf(
        "maintenance" to { state, args ->
            state.maintenance = when {
                args.json != null -> buildJsonObject {
                    put("message", args.field("message") ?: bad("maintenance needs a message"))
                    put("until", args.field("until"))
                }
                args.text == "off" -> null
                args.text.startsWith("on ") -> buildJsonObject { put("message", args.text.removePrefix("on ").trim()) }
                else -> bad("maintenance on <message> | maintenance off")
            }
        },
        "suspend" to { state, args ->
            val reason = (if (args.json != null) args.field("reason") else args.text)?.takeIf { it.isNotBlank() }
                ?: bad("suspend <reason>")
            state.host.suspension = Suspension(reason, args.field("until"))
        },
        "unsuspend" to { state, _ -> state.host.suspension = null },
        "host-status" to { state, args ->
            val status = args.text.takeIf { it.matches(Regex("[A-Z_]+")) } ?: bad("host-status <STATUS>")
            state.host.onboarding = JsonObject(state.host.onboarding + ("status" to JsonPrimitive(status)))
        },
        "step" to { state, args ->
            val (id, status) = args.text.split(" ").takeIf { it.size == 2 } ?: bad("step <id> <STATUS>")
            markStep(state.host, id, status)
        },
        "review" to { state, args -> reviewApplication(state.host, args.text) },
    )

    /** Plays [action] on [state]; 404 for an unknown action, 400 for bad arguments. */
    fun run(state: ServerState, action: String, body: String): JsonObject {
        val play = actions[action] ?: throw HttpError(404, "NOT_FOUND", "No sim action '$action'; known: ${actions.keys}")
        play(state, SimArgs(body.trim()))
        return buildJsonObject { put("ok", true) }
    }

    private fun bad(usage: String): Nothing = throw HttpError(400, "BAD_REQUEST", "Usage: $usage")
}
