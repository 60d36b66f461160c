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
    /** A block that is already a composable lambda (a Kotlin @Composable value) is used as it is: the runtime's lambda calls its block as a plain function. */
    @JvmField val lambda: ComposableLambda = block as? ComposableLambda ?: composableLambdaInstance(key, tracked, block)

    override fun invoke(composer: Composer, changed: Int) {
        lambda.invoke(composer, changed)
    }

    /** A composable lambda given as block (HostScreenContent's fields); the runtime's arity check would take it for a Function2. */
    private val composableBlock = block as? ComposableLambda

    override fun invoke(arg: Any?, composer: Composer, changed: Int) {
        if (composableBlock != null) composableBlock.invoke(arg, composer, changed) else lambda.invoke(arg, composer, changed)
    }
}
