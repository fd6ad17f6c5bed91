// Stand-in for kotlinx.coroutines.channels.Channel.Factory (the companion Channel.java names) and
// holder handing on to the Channel(capacity, onBufferOverflow, onUndeliveredElement) builder.
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

public final class ChannelFactory {
    public static final ChannelFactory INSTANCE = new ChannelFactory();

    public static final int UNLIMITED = Channel.UNLIMITED;
    public static final int RENDEZVOUS = Channel.RENDEZVOUS;
    public static final int CONFLATED = Channel.CONFLATED;
    public static final int BUFFERED = Channel.BUFFERED;

    private ChannelFactory() {
    }

    /** A channel of the given capacity that suspends senders when full; mask marks the defaulted arguments. */
    public static Channel create(int capacity, int mask, kotlin.jvm.functions.Function1 onUndeliveredElement) {
        // Ignores mask, so defaulted arguments pass as given rather than RENDEZVOUS and null.
        return ChannelKt.Channel(capacity, BufferOverflow.SUSPEND, onUndeliveredElement);
    }
}
