/*
 * Turns one captured click into an action, with the int kind picking which branch of invoke runs
 * and how the three captured objects are cast. Most branches hand a new ActionContinuation or
 * SuspendCommand to SnackState.show with a null first argument. Others call a captured callback
 * after setting a captured holder to FALSE, hang up an active call through CallManager, or launch
 * a CallFeedbackTask on AppContainer.appScope. Every branch returns the shared Unit value.
 * Constructor arguments and kind must match: a mismatch fails with ClassCastException only when
 * invoke runs.
 */
package app.chat;

import android.content.Context;

import app.actions.ActionContinuation;
import app.core.AppContainer;
import app.call.CallManager;
import app.host.HostScreensKt;
import app.navigation.IndexedLambda;
import app.navigation.NavigationKt;
import app.screens.BlockViewModel;
import app.screens.ContentState;
import app.screens.ContentSuccess;
import app.screens.SnackState;

import com.valvofen.core.api.Agreement;
import com.valvofen.core.api.Block;
import com.valvofen.core.api.Call;
import com.valvofen.core.api.CallPeer;
import com.valvofen.core.api.Conversation;
import com.valvofen.core.api.EarningItem;
import com.valvofen.core.api.HostReel;
import com.valvofen.core.api.QuickReply;
import com.valvofen.core.api.Session;

import java.util.List;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Click handler whose behaviour is selected by {@link #kind}; the three captured
 * values are interpreted differently per kind.
 */
public final class ActionDispatcher implements Function0<Unit> {
    /**
     * Values 0 to 14 each select their own branch. Any other value, negative ones included, takes
     * the default branch, which expects a SnackState, a BlockViewModel and a HostReel.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /** Set only by the four-payload form; null otherwise. */
    public final Object fourth;

    /**
     * kind comes last, after the three payloads. Nothing is checked here, so a wrong combination
     * surfaces only at invoke time.
     */
    public ActionDispatcher(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = null;
    }

    /**
     * The four-payload form. Kind 6 with a fourth value is the KYC selfie submit: a SnackState, a
     * Context, the KYC BlockViewModel and the selfie's MutableState of Uri.
     */
    public ActionDispatcher(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Unit invoke() {
        int selected = this.kind;
        String none = null;
        Unit unit = Unit.INSTANCE;
        Object thirdArg = this.third;
        Object secondArg = this.second;
        Object firstArg = this.first;
        switch (selected) {
            // The third value is set to FALSE before the callback runs, so the holder is already
            // cleared when the callback receives conversation.peer.id.
            case 0:
                {
                    Function1 onViewProfile = (Function1) firstArg;
                    Conversation conversation = (Conversation) secondArg;
                    ((MutableState) thirdArg).setValue(Boolean.FALSE);
                    onViewProfile.invoke(conversation.peer.id);
                    return unit;
                }
            case 1:
                {
                    Function2 onReport = (Function2) firstArg;
                    Conversation conversation = (Conversation) secondArg;
                    ((MutableState) thirdArg).setValue(Boolean.FALSE);
                    // Same as kind 0, but the two-argument callback receives the peer's id and
                    // name together.
                    CallPeer peer = conversation.peer;
                    onReport.invoke(peer.id, peer.getDisplayName());
                    return unit;
                }
            // Kinds 2, 3 and 6 differ only in the payload cast from the third value and the
            // trailing int given to ActionContinuation: 1 for a Block, 3 for a Session, 5 for a
            // QuickReply.
            case 2:
                ((SnackState) firstArg).show(null, new ActionContinuation((BlockViewModel) secondArg, (Block) thirdArg, null, 1));
                return unit;
            case 3:
                ((SnackState) firstArg).show(null, new ActionContinuation((BlockViewModel) secondArg, (Session) thirdArg, null, 3));
                return unit;
            case 4:
                ((SnackState) firstArg).show(null, new SuspendCommand((Context) secondArg, (MutableState) thirdArg, null, 3));
                return unit;
            case 5:
                {
                    // Kind 5 expects the current back stack entry, the navigation controller and a
                    // fallback callback, in that order.
                    NavBackStackEntry currentBackStackEntry = (NavBackStackEntry) firstArg;
                    NavController navController = (NavController) secondArg;
                    Function0 onBack = (Function0) thirdArg;
                    // While a call is still running, leaving the screen hangs it up and opens the report route.
                    if (NavigationKt.getRouteArgument(currentBackStackEntry, "call") != null) {
                        AppContainer instance = AppContainer.INSTANCE;
                        if (AppContainer.callManager().isInCall()) {
                            AppContainer.callManager().hangUp();
                            // When a "call" route argument is present and isInCall() is true,
                            // the call is hung up, navController.navigate opens "reported" and onBack is
                            // not invoked. If either check fails, control falls through to onBack.
                            navController.navigate("reported", (Function1) new IndexedLambda(7));
                            return unit;
                        }
                    }
                    onBack.invoke();
                    return unit;
                }
            case 6:
                if (this.fourth != null) {
                    // Uploads the selfie, submits it for KYC, then refreshes the KYC model.
                    ((SnackState) firstArg).show(null, new SuspendCommand((Context) secondArg, this.fourth, thirdArg, null, 7));
                    return unit;
                }
                ((SnackState) firstArg).show(null, new ActionContinuation((BlockViewModel) secondArg, (QuickReply) thirdArg, null, 5));
                return unit;
            case 7:
                {
                    Function1 onOpenSession = (Function1) firstArg;
                    EarningItem earningItem = (EarningItem) secondArg;
                    BlockViewModel earningsViewModel = (BlockViewModel) thirdArg;
                    String sessionId = earningItem.sessionId;
                    // The session id is passed only when the third value is non-null. With a null
                    // view model the callback gets null even when earningItem.sessionId is set.
                    onOpenSession.invoke(earningsViewModel != null ? sessionId : none);
                    return unit;
                }
            case 8:
                {
                    SnackState snackState = (SnackState) firstArg;
                    // The SnackState is both the receiver of show and the first argument of the
                    // command it runs.
                    snackState.show(null, new SuspendCommand(snackState, (Function0) secondArg, (MutableState) thirdArg, null, 6));
                    return unit;
                }
            case 9:
                ((SnackState) firstArg).show(null, new ActionContinuation((Context) secondArg, (String) thirdArg, null, 6));
                return unit;
            case 10:
                {
                    BlockViewModel blockViewModel = (BlockViewModel) firstArg;
                    Function0 onDone = (Function0) secondArg;
                    MutableState selection = (MutableState) thirdArg;
                    // Only a ContentSuccess state yields a Call. Any other state, or a success
                    // whose value is null, leaves call null and skips the feedback launch.
                    ContentState value = blockViewModel.getState();
                    ContentSuccess success;
                    if (value instanceof ContentSuccess) {
                        success = (ContentSuccess) value;
                    } else {
                        success = null;
                    }
                    Call call;
                    if (success != null) {
                        call = (Call) success.value;
                    } else {
                        call = null;
                    }
                    if (call != null) {
                        List options = HostScreensKt.toneOptions;
                        // Feedback is launched only when the selection's value, which must be a
                        // List, has at least one entry. An empty selection sends nothing.
                        if (!((List) selection.getValue()).isEmpty()) {
                            BuildersKt.launch(AppContainer.appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CallFeedbackTask(call, selection, null));
                        }
                    }
                    // onDone runs on every path, whether feedback was launched or skipped.
                    onDone.invoke();
                    return unit;
                }
            case 11:
                {
                    SnackState snackState = (SnackState) firstArg;
                    snackState.show(null, new SuspendCommand(snackState, (Call) secondArg, (MutableState) thirdArg, null, 8));
                    return unit;
                }
            case 12:
                ((SnackState) firstArg).show(null, new ActionContinuation((Function0) secondArg, (Agreement) thirdArg, null, 7));
                return unit;
            case 13:
                ((SnackState) firstArg).show(null, new SuspendCommand((BlockViewModel) secondArg, (Function0) thirdArg, null, 10));
                return unit;
            case 14:
                ((SnackState) firstArg).show(null, new SuspendCommand((SnapshotStateMap) secondArg, (MutableState) thirdArg, null, 12));
                return unit;
            // Reached for kind 15 and every other unlisted value.
            default:
                ((SnackState) firstArg).show(null, new SuspendCommand((BlockViewModel) secondArg, (HostReel) thirdArg, null, 13));
                return unit;
        }
    }
}
