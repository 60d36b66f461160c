/*
 * Callable that writes its argument into one of two targets, fixed by which constructor built it:
 * a Message state holder, or the flag property, which is set after construction.
 */
package app.chat

import androidx.compose.runtime.MutableState
import app.coroutines.CoroutineFlag
import com.valvofen.core.api.Message

class ValueSetter : (Any?) -> Unit {
    private val target: MutableState<Message?>?
    var flag: CoroutineFlag? = null
    private val kind: Int

    constructor() {
        this.kind = KIND_FLAG
        this.target = null
    }

    constructor(target: MutableState<Message?>) {
        this.kind = KIND_MESSAGE
        this.target = target
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        if (kind == KIND_MESSAGE) {
            (target as MutableState<Message?>).value = arg as Message
        } else {
            // Nothing is written while flag is null, and in this branch the argument must be a
            // Boolean.
            flag?.flag = arg as Boolean
        }
    }

    companion object {
        private const val KIND_MESSAGE = 0
        private const val KIND_FLAG = 1
    }
}
