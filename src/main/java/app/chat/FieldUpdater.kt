/*
 * Applies one input to a shared state holder, with kind selecting how the input is cast, cleaned
 * or capped before storing. Kind 0 stores an exception's message and returns true; every other
 * kind returns Unit.
 */
package app.chat

import android.net.Uri
import androidx.compose.runtime.MutableState
import app.upload.ApiException

class FieldUpdater(
    state: MutableState<*>,
    private val kind: Int,
) : (Any) -> Any {
    /** Any state may be passed (a MutableState<String>, <Boolean>, ...); kind decides what it receives. */
    @Suppress("UNCHECKED_CAST")
    private val state = state as MutableState<Any?>

    /**
     * A ClassCastException is thrown if the input or current state does not match the type the
     * kind expects.
     */
    override operator fun invoke(input: Any): Any {
        when (kind) {
            0 -> {
                state.value = (input as ApiException).message
                return true
            }
            in 1..7 -> state.value = input as String
            8 -> state.value = input as Boolean
            in 9..14 -> state.value = input as String
            // For example, "ab-12 cd" becomes "AB12CD".
            15 -> state.value = (input as String).uppercase().filter { it.isLetterOrDigit() }.take(10)
            16 -> state.value = input as String
            17 -> state.value = (input as String).filter { it.isDigit() }.take(18)
            18 -> state.value = (input as String).uppercase().take(11)
            19 -> state.value = (input as String).trim()
            // Keeps digits and dots only, up to nine characters: "12,345.50" becomes "12345.50".
            20 ->
                state.value =
                    (input as String).filter { it.isDigit() || it == '.' }.take(9)
            // Toggles the item in the current list, so the state must already hold a List<String>.
            21 -> {
                val item = input as String
                @Suppress("UNCHECKED_CAST")
                state.value =
                    (state.value as List<String>).let {
                        if (item in it) it - item else it + item
                    }
            }
            22 -> state.value = input as Boolean
            23 -> state.value = (input as String).take(20)
            24 -> state.value = (input as String).take(60)
            // Formats up to eight digits as DD/MM/YYYY
            25 ->
                state.value =
                    (input as String)
                        .filter { it.isDigit() }
                        .take(8)
                        .mapIndexed { index, value -> if (index == 2 || index == 4) "/$value" else value.toString() }
                        .joinToString("")
            in 26..28 -> state.value = input as Uri
            else -> state.value = input as Boolean
        }
        return Unit
    }
}
