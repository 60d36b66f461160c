/*
 * On disposal, fetches the CallManager from AppContainer and resets it only when the current
 * CallUiState phase is ENDED. Any other phase is left untouched.
 */
package app.host;

import androidx.compose.runtime.DisposableEffectResult;

import app.call.CallManager;
import app.call.CallPhase;
import app.call.CallUiState;
import app.core.AppContainer;

public final class CallEndedDisposable implements DisposableEffectResult {
    @Override
    public final void dispose() {
        final AppContainer container = AppContainer.INSTANCE;
        final CallManager callManager = AppContainer.callManager();
        if (((CallUiState)callManager.state.getValue()).phase == CallPhase.ENDED) {
            callManager.reset();
        }
    }
}
