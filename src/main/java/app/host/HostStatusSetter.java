/*
 * Sends one fixed status change to statusSink when invoked, and kind chooses which one.
 */
package app.host;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HostStatusSetter implements Function0 {
    public final Function2 statusSink;

    public final int kind;

    public HostStatusSetter(Function2 statusSink, int kind) {
        this.kind = kind;
        this.statusSink = statusSink;
    }

    @Override
    public final Object invoke() {
        // kind 0 sends "PAUSED" with 15 as a Long. Every other value sends "OFFLINE" with a
        // null second argument, so new HostStatusSetter(sink, 3).invoke() calls sink("OFFLINE",
        // null).
        switch (this.kind) {
            case 0:
                this.statusSink.invoke("PAUSED", Long.valueOf(15L));
                break;
            default:
                this.statusSink.invoke("OFFLINE", null);
        }

        return Unit.INSTANCE;
    }
}
