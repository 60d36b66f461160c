package app.actions

import app.ui.tags.SessionHolder

/**
 * Builds a two-argument handler that ignores both arguments and hands the
 * holder's current [RouteStateHolder] to [emit].
 */
internal fun <A, B> sessionCollector(
    session: SessionHolder,
    emit: suspend (RouteStateHolder) -> Unit,
): suspend (A, B) -> Unit = { _, _ ->
    emit(session.state as RouteStateHolder)
}
