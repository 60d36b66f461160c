/*
 * Stand-in for com.google.android.libraries.identity.googleid (Google ID for Credential Manager, not
 * served for this build): the Google ID token credential, read from a credential's data, and its
 * parsing error, with only the members the app calls.
 */
package com.google.android.libraries.identity.googleid

import android.net.Uri
import android.os.Bundle

/** A Google ID token and the profile fields that came with it. */
class GoogleIdTokenCredential(
    val id: String,
    val idToken: String,
    val displayName: String?,
    val familyName: String?,
    val givenName: String?,
    val profilePictureUri: Uri?,
    val phoneNumber: String?,
) {
    companion object {
        const val TYPE_GOOGLE_ID_TOKEN_CREDENTIAL = "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"
        const val BUNDLE_KEY_ID = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID"
        const val BUNDLE_KEY_ID_TOKEN = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN"

        /** Reads a credential's data as a Google ID token credential. */
        @JvmStatic
        fun createFrom(data: Bundle): GoogleIdTokenCredential {
            val idToken = data.getString(BUNDLE_KEY_ID_TOKEN)
                ?: throw GoogleIdTokenParsingException(IllegalArgumentException("no ID token in the credential data"))
            return GoogleIdTokenCredential(data.getString(BUNDLE_KEY_ID) ?: "", idToken, null, null, null, null, null)
        }
    }
}

/** Thrown when a credential's data is not a Google ID token credential. */
class GoogleIdTokenParsingException(cause: Throwable?) : Exception(cause)
