/*
 * Part of the stand-in for the platform's server (see StubServer): the endpoints the app calls,
 * each answered from the state. When the app calls another endpoint, add its route here.
 */
package server

import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

fun appRoutes(routes: Routes, state: ServerState) {
    hostDataRoutes(routes, state)
    chatRoutes(routes, state)
    accountRoutes(routes, state)
    authRoutes(routes, state)
    agreementRoutes(routes, state)
    onboardingRoutes(routes, state)
    homeRoutes(routes, state)
    kycRoutes(routes, state)
    pushRoutes(routes, state)
    uploadRoutes(routes, state)
    supportRoutes(routes, state)
    profileRoutes(routes, state)
    moneyRoutes(routes, state)
    reelRoutes(routes, state)
    callRoutes(routes, state)
    routes.get("config") {
        ok(buildJsonObject { put("maintenance", state.maintenance ?: JsonNull); put("app_blocked", state.appBlocked) })
    }

    routes.get("me") { request ->
        ok(state.signedIn(request).profile)
    }

    routes.get("host/me") { request ->
        ok(onboardingOf(state.signedIn(request)))
    }

    routes.get("calls/{id}") { request ->
        state.signedIn(request)
        val id = request.param("id")
        ok(state.calls[id] ?: throw HttpError(404, "NOT_FOUND", "No call $id"))
    }
}
