/*
 * The change handlers of the payout method form (HostScreenLambda kind 10): FieldUpdater's payout
 * kinds, with kind naming the field.
 */
package app.host

import androidx.compose.runtime.MutableState
import app.chat.FieldUpdater

/**
 * Kind 4 stores the chosen method (BANK or UPI) as given (FieldUpdater 16); 5 keeps an account
 * number's digits, up to 18 (17); 6 upper-cases an IFSC code, up to 11 characters (18); 7 trims a
 * UPI ID (19).
 */
fun PayoutFieldSetter(state: MutableState<String>, kind: Int) = FieldUpdater(state, kind + 12)
