// Stand-in for com.google.android.libraries.identity.googleid's request options (not served here): the Google ID option and the Sign in with Google option, built as the library builds them.
package com.google.android.libraries.identity.googleid

import android.os.Bundle
import androidx.credentials.CredentialOption

/** Asks for a Google ID token from an account on the device. */
class GetGoogleIdOption private constructor(val serverClientId: String, val filterByAuthorizedAccounts: Boolean) :
    CredentialOption(Bundle(), Bundle(), false, emptySet(), 200) {
    class Builder {
        private var serverClientId = ""
        private var filterByAuthorizedAccounts = true

        fun setServerClientId(serverClientId: String): Builder = apply { this.serverClientId = serverClientId }

        fun setFilterByAuthorizedAccounts(filter: Boolean): Builder = apply { filterByAuthorizedAccounts = filter }

        fun build(): GetGoogleIdOption = GetGoogleIdOption(serverClientId, filterByAuthorizedAccounts)
    }
}

/** Asks for a Google ID token through the Sign in with Google button flow. */
class GetSignInWithGoogleOption private constructor(val serverClientId: String) :
    CredentialOption(Bundle(), Bundle(), false, emptySet(), 200) {
    class Builder(private val serverClientId: String) {
        fun build(): GetSignInWithGoogleOption = GetSignInWithGoogleOption(serverClientId)
    }
}
