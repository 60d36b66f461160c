/*
 * Turns server timestamps and durations into display text, showing absolute dates and times in the
 * Asia/Kolkata zone with English month and AM/PM names. Every ISO-8601 input goes through
 * parseInstant, so null or unparsable text gives an empty string, or zero from secondsUntil,
 * instead of an exception. After a day, timeAgo switches to formatDate, so relative and absolute
 * text come from the same parse.
 */
package app.screens

import java.text.NumberFormat
import java.time.Duration
import java.time.Instant
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/** India Standard Time. */
internal val zone = ZoneId.of("Asia/Kolkata")
/**
 * Only formatCount uses this locale; the patterns below use Locale.ENGLISH, so month and AM/PM
 * text stay English on any device.
 */
private val locale = Locale("en", "IN")
internal val shortDateFormat = DateTimeFormatter.ofPattern("d MMM", Locale.ENGLISH)
private val dateFormat = DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH)
internal val timeFormat = DateTimeFormatter.ofPattern("h:mm a", Locale.ENGLISH)

/** Short weekday name, e.g. "Mon". */
val weekdayFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("EEE", Locale.ENGLISH)

/** "12 min ago", "3 h ago", or an absolute date once it is a day or more old. */
fun timeAgo(iso: String?): String {
    val then = parseInstant(iso) ?: return ""
    val diff = Duration.between(then, Instant.now())
    return when {
        // A future timestamp gives a negative duration and also reads "just now".
        diff.toMinutes() < 1 -> "just now"
        diff.toMinutes() < 60 -> "${diff.toMinutes()} min ago"
        // The buckets truncate: 59 min 59 s gives "59 min ago" and 23 h 59 min gives "23 h ago".
        diff.toHours() < 24 -> "${diff.toHours()} h ago"
        else -> formatDate(iso)
    }
}

/**
 * `mm:ss` under an hour, `h:mm:ss` from an hour up; negative input counts
 * as zero.
 */
fun formatClock(totalSeconds: Long): String {
    val s = if (totalSeconds < 0L) 0L else totalSeconds
    // Example: 3725 gives h=1, m=2, sec=5, printed "1:02:05"; 125 gives "02:05".
    val h = s / 3600
    val m = (s % 3600) / 60
    val sec = s % 60
    return if (h > 0) "%d:%02d:%02d".format(h, m, sec) else "%02d:%02d".format(m, sec)
}

/** An integer with grouping separators, e.g. 1,23,456 style for the Indian locale. */
fun formatCount(value: Long): String = NumberFormat.getIntegerInstance(locale).format(value)

fun formatDate(iso: String?): String {
    val instant = parseInstant(iso) ?: return ""
    return instant.atZone(zone).format(dateFormat)
}

fun formatDateTime(iso: String?): String {
    val instant = parseInstant(iso) ?: return ""
    val zoned = instant.atZone(zone)
    // The zone is UTC+05:30, so 20:00Z shows as 1:30 AM on the following day.
    return "${zoned.format(shortDateFormat)}, ${zoned.format(timeFormat)}"
}

/** A whole number of seconds as `m min ss s`, or `s s` under a minute. */
fun formatSeconds(total: Long): String {
    val m = total / 60
    val s = total % 60
    // 125 gives "2 min 05 s"; 45 gives "45 s".
    return if (m == 0L) "$s s" else "%d min %02d s".format(m, s)
}

/** A wall-clock time such as 09:00 as 9:00 AM; the input unchanged if it doesn't parse. */
fun formatLocalTime(t: String): String = runCatching {
    // Seconds in the input are dropped: "13:45:10" becomes "1:45 PM".
    LocalTime.parse(t).format(DateTimeFormatter.ofPattern("h:mm a", Locale.ENGLISH))
}.getOrDefault(t)

/**
 * Instant.parse throws for null as well as for malformed text, and runCatching turns both into
 * null.
 */
internal fun parseInstant(iso: String?): Instant? = runCatching { Instant.parse(iso) }.getOrNull()

/** Seconds from now until ISO instant [iso]; never negative, 0 when unknown or passed. */
fun secondsUntil(iso: String?): Long {
    val target = parseInstant(iso) ?: return 0L
    // .seconds drops the fraction, so a target 90.5 s ahead gives 90.
    val s = Duration.between(Instant.now(), target).seconds
    return if (s < 0L) 0L else s
}

/** Lower-cases [s], turns underscores into spaces and upper-cases the first letter. */
fun capitalize(s: String): String =
    s.lowercase(Locale.ROOT).replace('_', ' ').replaceFirstChar { it.uppercase() }
