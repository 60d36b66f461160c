/*
 * Calls from compiled-form Kotlin (code that holds the Composer and the changed flags itself, the
 * way the Compose compiler's output does) into composables written as source. A source composable
 * takes its composer implicitly, so such code reaches it through [draw], which runs a composable
 * body in the given composer exactly as the runtime runs a composable lambda.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda

/** Runs [content] in [this] composer and returns what it returns. */
@Suppress("UNCHECKED_CAST")
fun <T> Composer.draw(content: @Composable () -> T): T = (content as (Composer, Int) -> T)(this, 1)

object ComposableLambdas {
    /** The composable lambda for [block] (a compiled-form body), kept under [key] across recompositions. */
    @JvmStatic
    fun rememberLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        composer.draw { rememberComposableLambda(key, true, block) }
}
