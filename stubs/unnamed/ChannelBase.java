// Stand-in for kotlinx.coroutines.channels' SendChannel/ReceiveChannel base that Channel.java extends.
package unnamed;

public interface ChannelBase {
}
