/*
 * Request base that rejects construction when the type string is empty.
 */
package auth.credential

import android.os.Bundle

public open class TypedRequest constructor(type: String, data: Bundle) :
    BaseRequest(type, data) {
  init {
    require(type.isNotEmpty()) { "type should not be empty" }
  }
}
