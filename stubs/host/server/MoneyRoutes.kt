/*
 * Part of the stand-in for the platform's server (see StubServer): the host's money writes and the
 * monthly statement; the reads are in HostDataRoutes.kt, adding a payout account and the PAN in
 * ProfileRoutes.kt.
 * POST host/payouts {amount_paise, step_up_token} (header Idempotency-Key: the same key answers the
 * same payout) checks the step-up token (KycRoutes.kt) and the withdrawal (checkWithdrawal: at least
 * MIN_PAYOUT_PAISE, at most the available balance, a payout account on file), then adds a PROCESSING
 * payout to the primary account with TDS as the preview computes it; the balance drops by it.
 * PUT host/payout-accounts/{id}/primary makes that account the only primary one; DELETE
 * host/payout-accounts/{id} removes an account other than the primary. GET host/statements/{month}
 * (yyyy-MM) answers that month's earnings and payouts as a one-page PDF.
 * The sim actions earn and payout (Simulation.kt) are addEarning and settlePayout; an ended call's
 * billed minutes come in through addLedgerEntry (CallRoutes.kt).
 */
package server

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import java.time.Instant
import java.time.YearMonth
import java.time.ZoneOffset

/** The smallest withdrawal, in paise (₹100). */
const val MIN_PAYOUT_PAISE = 10_000L

private fun JsonObject.paise(name: String): Long = this[name]?.jsonObject?.get("paise")?.jsonPrimitive?.long ?: 0L

private fun ServerState.available(): Long = summary(hostData).paise("available")

/** 400 with the message the withdraw screen shows when [amount] (paise) cannot be withdrawn. */
fun ServerState.checkWithdrawal(amount: Long) {
    val available = available()
    when {
        amount < MIN_PAYOUT_PAISE -> throw HttpError(400, "BELOW_MINIMUM", "The minimum withdrawal is ${money(MIN_PAYOUT_PAISE).str("display")}")
        amount > available -> throw HttpError(400, "INSUFFICIENT_BALANCE", "You can withdraw up to ${money(available).str("display")}")
        hostData.payoutAccounts.isEmpty() -> throw HttpError(400, "NO_PAYOUT_METHOD", "Add a payout method first")
    }
}

/** Sends the host the new balance (earnings.updated {pending, available}). */
private fun ServerState.emitEarnings() {
    val summary = summary(hostData)
    emit(host.id, "earnings.updated", buildJsonObject {
        put("pending", summary.getValue("on_hold"))
        put("available", summary.getValue("available"))
    })
}

/** Sim `earn <rupees> <VIDEO|AUDIO|CHAT|GIFT>`: a ledger entry of that kind, now. */
fun ServerState.addEarning(text: String) {
    val (rupees, kind) = text.split(" ").takeIf { it.size == 2 }?.let { (a, k) -> a.toLongOrNull()?.to(k.uppercase()) }
        ?.takeIf { it.second in setOf("VIDEO", "AUDIO", "CHAT", "GIFT") }
        ?: throw HttpError(400, "BAD_REQUEST", "Usage: earn <rupees> <VIDEO|AUDIO|CHAT|GIFT>")
    val label = mapOf("VIDEO" to "Video call", "AUDIO" to "Audio call", "CHAT" to "Chat", "GIFT" to "Gift").getValue(kind)
    addLedgerEntry(kind, label, money(rupees * 100))
}

/** A ledger entry of [type] now ([callId]: the call it paid for, for the earning's call card); sends the new balance. */
fun ServerState.addLedgerEntry(type: String, label: String, amount: JsonObject, callId: String? = null) {
    val next = 1 + (hostData.earnings.mapNotNull { it.str("id").removePrefix("e_").toIntOrNull() }.maxOrNull() ?: 0)
    hostData.earnings += buildJsonObject {
        put("id", "e_$next")
        put("type", type)
        put("label", label)
        put("amount", amount)
        if (callId != null) put("call_id", callId)
        put("created_at", Instant.now().toString())
    }
    emitEarnings()
}

/** Sim `payout <id> paid|failed`: the bank settles the payout; a failed one goes back to the balance. */
fun ServerState.settlePayout(text: String) {
    val (id, outcome) = text.split(" ").takeIf { it.size == 2 && it[1] in setOf("paid", "failed") }
        ?: throw HttpError(400, "BAD_REQUEST", "Usage: payout <id> paid|failed")
    val i = hostData.payouts.indexOfFirst { it.str("id") == id }.takeIf { it >= 0 } ?: throw HttpError(404, "NOT_FOUND", "No payout $id")
    hostData.payouts[i] = JsonObject(hostData.payouts[i] + ("status" to JsonPrimitive(outcome.uppercase())))
    emitEarnings()
}

/** A one-page PDF showing [lines]. */
private fun pdf(lines: List<String>): String {
    val text = lines.mapIndexed { i, l -> "BT /F1 11 Tf 50 ${780 - 16 * i} Td (${l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")}) Tj ET" }.joinToString("\n")
    val objects = listOf(
        "<< /Type /Catalog /Pages 2 0 R >>",
        "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
        "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        "<< /Length ${text.length} >>\nstream\n$text\nendstream",
    )
    val out = StringBuilder("%PDF-1.4\n")
    val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
    val xref = out.length
    out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
    offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
    out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
    return out.toString()
}

fun moneyRoutes(routes: Routes, state: ServerState) {
    val data = state.hostData

    routes.post("host/payouts") { request ->
        val account = state.signedIn(request)
        val key = request.headers["idempotency-key"]
        data.payouts.firstOrNull { key != null && it["idempotency_key"]?.jsonPrimitive?.content == key }?.let { return@post ok(it) }
        val body = request.json()
        state.checkStepUp(account, body["step_up_token"]?.jsonPrimitive?.content)
        val amount = body["amount_paise"]?.jsonPrimitive?.longOrNull ?: throw HttpError(400, "BAD_REQUEST", "amount_paise is required")
        state.checkWithdrawal(amount)
        // TDS at 1% with a PAN on file, 20% without, as GET host/payouts/preview says.
        val panDone = state.host.onboarding.getValue("steps").jsonArray.any { it.jsonObject.str("id") == "pan" && it.jsonObject.str("status") == "DONE" }
        val tds = amount * (if (panDone) 100L else 2000L) / 10_000
        val next = 1 + (data.payouts.mapNotNull { it.str("id").removePrefix("po_").toIntOrNull() }.maxOrNull() ?: 0)
        val payout = buildJsonObject {
            put("id", "po_$next")
            put("status", "PROCESSING")
            put("amount", money(amount))
            put("tds", money(tds))
            put("net", money(amount - tds))
            put("account_id", (data.payoutAccounts.firstOrNull { it["is_primary"]?.jsonPrimitive?.content == "true" } ?: data.payoutAccounts.first()).str("id"))
            put("created_at", Instant.now().toString())
            if (key != null) put("idempotency_key", key)
        }
        data.payouts += payout
        state.emitEarnings()
        ok(payout)
    }

    routes.put("host/payout-accounts/{id}/primary") { request ->
        state.signedIn(request)
        val id = request.param("id")
        if (data.payoutAccounts.none { it.str("id") == id }) throw HttpError(404, "NOT_FOUND", "No payout account $id")
        data.payoutAccounts.replaceAll { JsonObject(it + ("is_primary" to JsonPrimitive(it.str("id") == id))) }
        ok(buildJsonObject { put("ok", true) })
    }

    routes.delete("host/payout-accounts/{id}") { request ->
        state.signedIn(request)
        val id = request.param("id")
        val account = data.payoutAccounts.firstOrNull { it.str("id") == id } ?: throw HttpError(404, "NOT_FOUND", "No payout account $id")
        if (account["is_primary"]?.jsonPrimitive?.content == "true") throw HttpError(409, "PRIMARY_ACCOUNT", "Make another account primary before removing this one")
        data.payoutAccounts.remove(account)
        ok(buildJsonObject { put("ok", true) })
    }

    routes.get("host/statements/{month}") { request ->
        state.signedIn(request)
        val month = runCatching { YearMonth.parse(request.param("month")) }.getOrNull()
            ?: throw HttpError(400, "BAD_REQUEST", "The month is yyyy-MM")
        fun inMonth(o: JsonObject) = o["created_at"]?.jsonPrimitive?.content
            ?.let { YearMonth.from(Instant.parse(it).atZone(ZoneOffset.UTC)) == month } == true
        fun rs(paise: Long) = "Rs. " + money(paise).str("display").removePrefix("₹")
        val earnings = data.earnings.filter(::inMonth).sortedBy { it.str("created_at") }
        val payouts = data.payouts.filter(::inMonth).filter { it.str("status") != "FAILED" }.sortedBy { it.str("created_at") }
        val lines = listOf("Earnings statement $month", "") +
            earnings.map { "${it.str("created_at").take(10)}  ${it.str("label").replace("·", "-")}  ${rs(it.paise("amount"))}" } +
            listOf("", "Earned: ${rs(earnings.sumOf { it.paise("amount") })}") +
            payouts.map { "${it.str("created_at").take(10)}  Payout ${it.str("id")}  ${rs(it.paise("amount"))}  TDS ${rs(it.paise("tds"))}" } +
            listOf("TDS deducted: ${rs(payouts.sumOf { it.paise("tds") })}")
        Reply(200, pdf(lines), "application/pdf")
    }
}
