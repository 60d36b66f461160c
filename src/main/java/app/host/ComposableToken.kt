/*
 * A shared composable lambda as the compiled token classes build it: (block, tracked, key), the
 * order their constructor calls use, over the runtime's composableLambdaInstance(key, tracked,
 * block). It is invoked as content without or with one argument.
 */
package app.host

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

class ComposableToken(block: Any, tracked: Boolean, key: Int) :
    Function2<Composer, Int, Unit>, Function3<Any?, Composer, Int, Unit> {
    // A source lambda is already a ComposableLambda, which a second holder would call as a
    // two-argument function whatever its arity.
    @JvmField val lambda: ComposableLambda = block as? ComposableLambda ?: composableLambdaInstance(key, tracked, block)

    override fun invoke(composer: Composer, changed: Int) {
        lambda.invoke(composer, changed)
    }

    override fun invoke(arg: Any?, composer: Composer, changed: Int) {
        lambda.invoke(arg, composer, changed)
    }
}
