/*
 * The name callers catch for a Google sign-in that ended without a token: the exception the
 * sign-in helper throws when the user cancels.
 */
package app.auth

typealias GoogleAuthException = SignInCancelledException
