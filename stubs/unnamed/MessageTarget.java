// Stand-in for Media3's PlayerMessage.Target: receives a PlayerMessage's type and payload.
package unnamed;

public interface MessageTarget {
    void handleMessage(int messageType, Object payload);
}
