/*
 * Builds a failure whose type is a fixed public-key creation error prefix followed by the DOM
 * error's type.
 */
package app.credentials

import app.failure.FailureException
import androidx.credentials.exceptions.domerrors.DomError

class PublicKeyCreateException(domError: DomError, message: String?) :
    FailureException(message, "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/".plus(domError.type)) {
    init {
        // Construction throws IllegalArgumentException when the inherited type is empty.
        require(type.isNotEmpty()) { "type must not be empty" }
    }
}
