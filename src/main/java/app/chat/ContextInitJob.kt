/*
 * Hands this context to the sign-in helper's credential-manager setup.
 */
package app.chat

import android.content.Context
import app.auth.GoogleSignInHelper

private suspend fun Context.ContextInitJob() {
  GoogleSignInHelper.initCredentialManager(this)
}
