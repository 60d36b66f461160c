// Stand-in for androidx.credentials' DomError (not served here): the type the copied PublicKeyCreateException reads.
package androidx.credentials.exceptions.domerrors

/**
 * A WebAuthn DOM error, named by its type.
 */
abstract class DomError(val type: String)
