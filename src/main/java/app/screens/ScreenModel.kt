/*
 * Typed handles over the load-state models, for screens written as Compose source:
 * rememberScreenModel keeps a BlockViewModel per key and ScreenContent draws its states;
 * rememberPagedModel keeps a PagedViewModel per key (collectFlow asks it for the next page as the
 * list nears its end).
 */
package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import app.support.DispatchingFunction

/** A [BlockViewModel] whose block returns a [T]. */
class ScreenModel<T>(val model: BlockViewModel) {
    val state: ContentState get() = model.state

    /** Loads again, keeping loaded data on screen while it runs. */
    fun reload() = model.launch(refresh = true)
}

/** The [BlockViewModel] kept under [key] (made by MultiLambda kind 0); it runs [load] when first created. */
@Suppress("UNCHECKED_CAST")
@Composable
fun <T> rememberScreenModel(key: String, load: suspend () -> T): ScreenModel<T> {
    val model = viewModel(key = key, initializer = MultiLambda(0, load) as CreationExtras.() -> BlockViewModel)
    return remember(model) { ScreenModel(model) }
}

/** A spinner while [loader] loads, the error with "Try again" after a failure, else [content]. */
@Suppress("UNCHECKED_CAST")
@Composable
fun <T> ScreenContent(loader: ScreenModel<T>, content: @Composable (T) -> Unit) {
    when (val state = loader.state) {
        ContentLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        is Err -> Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(state.error.message, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
            TextButton(onClick = { loader.reload() }) { Text("Try again") }
        }
        is ContentSuccess -> content(state.value as T)
    }
}

/** A [PagedViewModel] whose pages hold [T]s. */
class PagedModel<T>(val model: PagedViewModel) {
    @Suppress("UNCHECKED_CAST")
    val items: List<T> get() = model.items as List<T>

    /** Starts over from the first page. */
    fun reload() = model.refresh()
}

/** The [PagedViewModel] kept under [key] (made by DispatchingFunction kind 6); [fetch] gets null for the first page, then the cursor. */
@Composable
fun <T> rememberPagedModel(key: String, fetch: suspend (cursor: String?) -> PageOf<T>): PagedModel<T> {
    @Suppress("UNCHECKED_CAST")
    val model = viewModel(key = key, initializer = DispatchingFunction(6, fetch) as CreationExtras.() -> PagedViewModel)
    return remember(model) { PagedModel(model) }
}
