// Stand-in for kotlinx.coroutines.channels.ChannelIterator: suspending hasNext, then next.
package unnamed;

public interface ChannelIterator {
    Object hasNext(kotlin.coroutines.Continuation continuation);

    Object next();
}
