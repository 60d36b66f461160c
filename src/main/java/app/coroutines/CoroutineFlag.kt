/*
 * A boolean a coroutine and a callback share: the callback (ValueSetter) writes it, the coroutine
 * reads it.
 */
package app.coroutines

class CoroutineFlag(var flag: Boolean = false)
