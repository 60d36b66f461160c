/*
 * No Google account on the device to sign in with: the credential manager's NoCredentialException.
 */
package app.failure

typealias AccountNotFoundException = androidx.credentials.exceptions.NoCredentialException
