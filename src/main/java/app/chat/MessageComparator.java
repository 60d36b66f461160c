/*
 * Compares two messages by passing their sentAt values to compareValues. All three kinds run the same
 * comparison, so kind never changes the order. Both arguments must be Message objects or the casts
 * throw.
 */
package app.chat;

import com.valvofen.core.api.Message;

import java.util.Comparator;

/** Orders messages by their send time. */
public final class MessageComparator implements Comparator {
    public final int kind;

    public MessageComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (kind) {
            case 0:
                return kotlin.comparisons.ComparisonsKt.compareValues((Comparable) ((Message) left).sentAt, (Comparable) ((Message) right).sentAt);
            case 1:
                return kotlin.comparisons.ComparisonsKt.compareValues((Comparable) ((Message) left).sentAt, (Comparable) ((Message) right).sentAt);
            default:
                return kotlin.comparisons.ComparisonsKt.compareValues((Comparable) ((Message) left).sentAt, (Comparable) ((Message) right).sentAt);
        }
    }
}
