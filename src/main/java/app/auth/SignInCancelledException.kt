/*
 * Thrown when the user closes the Google account picker: the sign-in stops without an error to show.
 */
package app.auth

class SignInCancelledException(message: String) : Exception(message)
