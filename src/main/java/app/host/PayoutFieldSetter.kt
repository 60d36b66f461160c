/*
 * The change handlers of the payout method form (HostScreenLambda kind 10): each writes its input
 * into the form's state, cleaned the way its field needs, with kind naming the field.
 */
package app.host

import androidx.compose.runtime.MutableState

/**
 * Kind 4 stores the chosen method (BANK or UPI) as given; 5 keeps an account number's digits, up
 * to 18; 6 upper-cases an IFSC code, up to 11 characters; 7 trims a UPI ID.
 */
class PayoutFieldSetter(private val state: MutableState<String>, private val kind: Int) : (String) -> Unit {
    override fun invoke(input: String) {
        state.value = when (kind) {
            5 -> input.filter { it.isDigit() }.take(18)
            6 -> input.uppercase().take(11)
            7 -> input.trim()
            else -> input
        }
    }
}
