/*
 * Forwards one two-argument call to one of three screen functions. The constructor chosen sets
 * kind and decides whether each Object field holds a String or a callback. invoke casts the fields
 * back to match, so a field can only be read as the type its constructor stored.
 */
package app.chat;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import screens.ReelAndAccountScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DelegatingContent implements Function2 {
    public final Function0 action;
    public final kotlin.Function content;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Set by the constructor: 0 leads to NewTicketScreen, 1 to SuspendedScreen, and 2 to
     * ReelAndAccountScreens.PrivacyScreen.
     */
    public final int kind;

    /**
     * The only constructor that sets kind 0, with first, second and third as Strings.
     */
    public DelegatingContent(Function0 action, Function1 content, String first, String second, String third, int flags) {
        this.kind = 0;
        this.action = action;
        this.content = content;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                // content is declared as kotlin.Function but cast to Function1 here. This holds because the kind
                // 0 constructor takes a Function1.
                Function1 function = (Function1) this.content;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                SupportScreens.NewTicketScreen(this.action, function, (String) this.first, (String) this.second, (String) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                break;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Casts content and third to a. Only the kind 1 constructor stores callbacks in
                // both, so any other pairing would throw ClassCastException.
                SupportScreens.SuspendedScreen((String) this.first, (String) this.second, this.action, (Function0) this.content, (Function0) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(24577));
                break;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // In kind 2, every Object field holds a callback, and content is the Function1 one.
                ReelAndAccountScreens.PrivacyScreen(this.action, (Function0) this.first, (Function0) this.second, (Function1) this.content, (Function0) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets kind 2, which invoke handles in its default branch.
     */
    public DelegatingContent(Function0 action, Function0 first, Function0 second, Function1 content, Function0 third, int flags) {
        this.kind = 2;
        this.action = action;
        this.first = first;
        this.second = second;
        this.content = content;
        this.third = third;
    }

    /**
     * Sets kind 1, with first and second as Strings and the three callbacks in action, content and
     * third.
     */
    public DelegatingContent(String first, String second, Function0 action, Function0 content, Function0 third, int flags) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.action = action;
        this.content = content;
        this.third = third;
    }
}
