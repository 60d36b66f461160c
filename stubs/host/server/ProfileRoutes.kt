/*
 * Part of the stand-in for the platform's server (see StubServer): the onboarding's profile and
 * payout writes. PATCH host/onboarding/profile changes the fields given (display_name, bio,
 * languages as typed, genders, city, tags) in the account's profile and marks the "profile" step
 * DONE ("photos" too once the host has 3 photos); POST host/payout-accounts adds a bank or UPI
 * account (the first one primary, usable after 24 hours) and marks "payout" DONE; PUT host/pan
 * keeps the PAN and marks "pan" DONE ("payout" too when an account is on file). The payout-method
 * and pan screens use the same two writes.
 */
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.time.Instant

private val PAN = Regex("^[A-Z]{5}[0-9]{4}[A-Z]$")
private val IFSC = Regex("^[A-Z]{4}0[A-Z0-9]{6}$")


fun profileRoutes(routes: Routes, state: ServerState) {
    routes.patch("host/onboarding/profile") { request ->
        val account = state.signedIn(request)
        val body = request.json()
        val changes = mutableMapOf<String, JsonElement>()
        body.text("display_name")?.let { name ->
            if (name.isBlank()) invalid("A display name is required")
            changes["display_name"] = JsonPrimitive(name.trim())
        }
        body.text("languages")?.let { typed ->
            changes["languages"] = JsonArray(typed.split(",").map { it.trim() }.filter { it.isNotEmpty() }.map { JsonPrimitive(it) })
        }
        for (field in listOf("bio", "city")) body.text(field)?.let { changes[field] = JsonPrimitive(it) }
        for (field in listOf("genders", "tags")) (body[field] as? JsonArray)?.let { changes[field] = it }
        account.profile = JsonObject(account.profile + changes)
        markStep(account, "profile", "DONE")
        if (state.hostData.photos.size >= 3) markStep(account, "photos", "DONE")
        ok(buildJsonObject { put("ok", true) })
    }

    routes.post("host/payout-accounts") { request ->
        val account = state.signedIn(request)
        val body = request.json()
        val accounts = state.hostData.payoutAccounts
        val (type, name) = when (body.text("account_type")) {
            "BANK" -> {
                val number = body.text("account_number").orEmpty()
                val ifsc = body.text("ifsc").orEmpty()
                if (!number.matches(Regex("[0-9]{9,18}"))) invalid("An account number has 9 to 18 digits")
                if (!IFSC.matches(ifsc)) invalid("Enter a valid IFSC")
                "BANK" to "${body.text("bank_name") ?: ifsc.take(4)} \u2022\u2022\u2022\u2022${number.takeLast(4)}"
            }
            "UPI" -> {
                val upi = body.text("upi_id").orEmpty()
                if (!upi.contains('@')) invalid("Enter a valid UPI ID")
                "UPI" to upi
            }
            else -> invalid("account_type is BANK or UPI")
        }
        val next = 1 + (accounts.mapNotNull { it.str("id").removePrefix("pa_").toIntOrNull() }.maxOrNull() ?: 0)
        val now = Instant.now()
        val created = buildJsonObject {
            put("id", "pa_$next")
            put("type", type)
            put("display_name", name)
            put("is_primary", accounts.isEmpty())
            put("is_verified", false)
            put("matched_name", JsonNull)
            put("usable_from", now.plusSeconds(24 * 3600).toString())
            put("created_at", now.toString())
        }
        accounts += created
        markStep(account, "payout", "DONE")
        ok(created)
    }

    routes.put("host/pan") { request ->
        val account = state.signedIn(request)
        val pan = request.json().text("pan")?.trim().orEmpty()
        if (!PAN.matches(pan)) invalid("Enter a valid PAN")
        account.pan = pan
        markStep(account, "pan", "DONE")
        if (state.hostData.payoutAccounts.isNotEmpty()) markStep(account, "payout", "DONE")
        ok(buildJsonObject { put("ok", true) })
    }
}
