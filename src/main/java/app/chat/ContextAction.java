/*
 * Runs one of five system actions, chosen by kind, against the captured Context. The actions are
 * opening the app's store page, handing a ResetTask to launch and then calling
 * AppContainer.reset(), dialing one of two fixed numbers through Dialer, or opening a per-package
 * settings screen. Kinds 0 and 4 are also reached through the two constructors that take a ColumnScope
 * argument, which is not kept.
 */
package app.chat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.foundation.layout.ColumnScope;
import app.core.AppContainer;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import phone.Dialer;

/** System-level actions that need only a {@link Context}. */
public final class ContextAction implements Function0<Unit> {
    public final int kind;
    public final Context context;

    public ContextAction(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0:
                {
                    // Opens the store listing, falling back to the web page.
                    Unit unit = Unit.INSTANCE;
                    Context context = this.context;
                    // Both store URIs are built from the running app's own package name.
                    String packageName = context.getPackageName();
                    Object result;
                    try {
                        context.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse("market://details?id=" + packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        result = unit;
                    } catch (Throwable e) {
                        // Any Throwable from the first start is passed to ResultKt.createFailure instead of being
                        // thrown, so the check below can choose the web fallback.
                        result = ResultKt.createFailure(e);
                    }
                    // The https intent starts only when the captured result is a failure (a non-null exceptionOrNull) for the captured
                    // result. It has no catch, so a failure here reaches the caller.
                    if (result instanceof Result.Failure) {
                        context.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse("https://play.google.com/store/apps/details?id=" + packageName))
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                    return unit;
                }
            case 1:
                {
                    BuildersKt.launch(AppContainer.appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetTask(context, null));
                    AppContainer.reset();
                    break;
                }
            case 2:
                Dialer.dial(context, "112");
                break;
            case 3:
                Dialer.dial(context, "181");
                break;
            // Reached for kind 4 and any other unlisted kind. A failure to open the settings
            // screen is caught and dropped, and the result is still Unit.
            default:
                {
                    Context context = this.context;
                    try {
                        context.startActivity(new Intent("android.settings.MANAGE_APP_USE_FULL_SCREEN_INTENT",
                                Uri.parse("package:" + context.getPackageName())));
                    } catch (Throwable e) {
                        ResultKt.createFailure(e);
                    }
                    return Unit.INSTANCE;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * The argument order selects the kind: (Context, controller) gives 0, and the controller is
     * not stored.
     */
    public ContextAction(Context context, ColumnScope controller) {
        this.kind = 0;
        this.context = context;
    }

    /**
     * (controller, Context) gives kind 4, the settings branch, and again the controller is not
     * stored.
     */
    public ContextAction(ColumnScope controller, Context context) {
        this.kind = 4;
        this.context = context;
    }
}
