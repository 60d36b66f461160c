/*
 * Draws a ChatItem through ChatBubbleKt.renderChatItem with its CallRole, action and content.
 * Every mode value makes the same call with the same RecomposeScopeImplKt.updateChangedFlags(3073) argument, so mode never changes
 * the output.
 */
package app.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.core.CallRole;
import app.sections.ChatBubbleKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PairContent implements Function2 {
    /**
     * Any value, including out-of-range ones, yields the same call.
     */
    public final int mode;
    public final Function0 action;
    public final CallRole role;
    public final ChatItem item;
    public final Function1 content;

    /**
     * The parameter order differs from the field order: ChatItem comes first and the two ints come
     * last, mode after flags.
     */
    public PairContent(ChatItem chatItem, CallRole callRole, Function0 action, Function1 content, int flags, int mode) {
        this.mode = mode;
        this.item = chatItem;
        this.role = callRole;
        this.action = action;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The callee takes item, role, action and content in that order.
                ChatBubbleKt.renderChatItem(this.item, this.role, this.action, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
                break;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ChatBubbleKt.renderChatItem(this.item, this.role, this.action, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
                break;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ChatBubbleKt.renderChatItem(this.item, this.role, this.action, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
