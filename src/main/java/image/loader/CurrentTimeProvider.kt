/*
 * Wraps System.currentTimeMillis as a zero-argument function reference returning Long. The
 * companion holds one shared instance whose metadata names that method and its JVM signature.
 */
package image.loader

import kotlin.jvm.internal.FunctionReferenceImpl

internal class CurrentTimeProvider(
  arity: Int,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), () -> Any? {
  override operator fun invoke() = System.currentTimeMillis()

  companion object {
    val CURRENT_TIME_MILLIS = CurrentTimeProvider(
      0, System::class.java, "currentTimeMillis", "currentTimeMillis()J", 0
    )
  }
}
