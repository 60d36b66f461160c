/*
 * A shared composable lambda as the compiled token classes build it: (block, tracked, key), the
 * order their constructor calls use, over the runtime's composableLambdaInstance(key, tracked,
 * block). It is invoked as content without or with one argument.
 */
package app.host

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.compose.composableLambda

class ComposableToken(block: Any, tracked: Boolean, key: Int) :
    Function2<Composer, Int, Unit>, Function3<Any?, Composer, Int, Unit> {
    /** The runtime's holder of [block], or [block] itself when it is already one (a Kotlin @Composable value). */
    @JvmField val lambda: ComposableLambda = composableLambda(block, tracked, key)

    override fun invoke(composer: Composer, changed: Int) {
        lambda.invoke(composer, changed)
    }

    override fun invoke(arg: Any?, composer: Composer, changed: Int) {
        lambda.invoke(arg, composer, changed)
    }
}
