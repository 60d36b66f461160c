/*
 * Forwards one two-argument call to one of three screen functions. The constructor chosen sets
 * kind and decides whether each Object field holds a String or a callback. invoke casts the fields
 * back to match, so a field can only be read as the type its constructor stored.
 */
package app.chat;

import D0.d_2;
import D0.p_2;
import android.support.v4.media.session.b_2;
import k5.A_2;
import x5.a;
import x5.c_2;
import x5.e_2;

public final class DelegatingContent implements e_2 {
    public final a action;
    public final k5.e_2 content;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Set by the constructor: 0 leads to NewTicketScreen, 1 to AccountSuspendedScreen, and 2 to
     * b_2.j.
     */
    public final int kind;

    /**
     * The only constructor that sets kind 0, with first, second and third as Strings.
     */
    public DelegatingContent(a action, c_2 content, String first, String second, String third, int flags) {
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
                // content is declared as k5.e_2 but cast to c_2 here. This holds because the kind
                // 0 constructor takes a c_2.
                c_2 function = (c_2) this.content;
                p_2 composer = (p_2) obj;
                ((Number) obj2).intValue();
                SupportScreens.NewTicketScreen(this.action, function, (String) this.first, (String) this.second, (String) this.third, composer, d_2.Y(1));
                break;
            }
            case 1: {
                p_2 composer = (p_2) obj;
                ((Number) obj2).intValue();
                // Casts content and third to a. Only the kind 1 constructor stores callbacks in
                // both, so any other pairing would throw ClassCastException.
                SupportScreens.AccountSuspendedScreen((String) this.first, (String) this.second, this.action, (a) this.content, (a) this.third, composer, d_2.Y(24577));
                break;
            }
            default: {
                p_2 composer = (p_2) obj;
                ((Number) obj2).intValue();
                // In kind 2, every Object field holds a callback, and content is the c_2 one.
                b_2.j(this.action, (a) this.first, (a) this.second, (c_2) this.content, (a) this.third, composer, d_2.Y(1));
                break;
            }
        }
        return A_2.a;
    }

    /**
     * Sets kind 2, which invoke handles in its default branch.
     */
    public DelegatingContent(a action, a first, a second, c_2 content, a third, int flags) {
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
    public DelegatingContent(String first, String second, a action, a content, a third, int flags) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.action = action;
        this.content = content;
        this.third = third;
    }
}
