// The app-wide coroutine scope under the name Java code reads it by (AppScope.scope).
package core

import app.core.AppContainer
import kotlinx.coroutines.CoroutineScope

object AppScope {
    @JvmField val scope: CoroutineScope = AppContainer.appScope
}
