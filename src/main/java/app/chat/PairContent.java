/*
 * Draws a ChatItem through CloseablesKt.renderChatItem with its CallRole, action and content.
 * Every mode value makes the same call with the same d_2.Y(3073) argument, so mode never changes
 * the output.
 */
package app.chat;

import D0.d_2;
import D0.p_2;
import app.core.CallRole;
import app.sections.CloseablesKt;
import k5.A_2;
import x5.a;
import x5.c_2;
import x5.e_2;

public final class PairContent implements e_2 {
    /**
     * Any value, including out-of-range ones, yields the same call.
     */
    public final int mode;
    public final a action;
    public final CallRole preference;
    public final ChatItem source;
    public final c_2 content;

    /**
     * The parameter order differs from the field order: ChatItem comes first and the two ints come
     * last, mode after flags.
     */
    public PairContent(ChatItem chatItem, CallRole callRole, a action, c_2 content, int flags, int mode) {
        this.mode = mode;
        this.source = chatItem;
        this.preference = callRole;
        this.action = action;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                p_2 composer = (p_2) obj;
                ((Number) obj2).intValue();
                // The callee takes source, preference, action and content in that order.
                CloseablesKt.renderChatItem(this.source, this.preference, this.action, this.content, composer, d_2.Y(3073));
                break;
            }
            case 1: {
                p_2 composer = (p_2) obj;
                ((Number) obj2).intValue();
                CloseablesKt.renderChatItem(this.source, this.preference, this.action, this.content, composer, d_2.Y(3073));
                break;
            }
            default: {
                p_2 composer = (p_2) obj;
                ((Number) obj2).intValue();
                CloseablesKt.renderChatItem(this.source, this.preference, this.action, this.content, composer, d_2.Y(3073));
                break;
            }
        }
        return A_2.a;
    }
}
