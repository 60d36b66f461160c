/*
 * Custom credential base that rejects construction when the type string is empty.
 */
package auth.credential

import android.os.Bundle
import androidx.credentials.Credential

public open class CustomCredential constructor(type: String, data: Bundle) :
    Credential(type, data) {
  init {
    require(type.isNotEmpty()) { "type should not be empty" }
  }
}
