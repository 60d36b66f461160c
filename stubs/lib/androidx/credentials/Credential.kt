// Stand-in for androidx.credentials' Credential (not served here): the type and data the copied credential in auth.credential passes.
package androidx.credentials

import android.os.Bundle

/**
 * The base of the credentials a credential request returns.
 */
abstract class Credential(val type: String, val data: Bundle)
