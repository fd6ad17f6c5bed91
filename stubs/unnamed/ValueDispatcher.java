// Stand-in for Media3's ListenerSet.Event: delivers one event to a listener.
package unnamed;

public interface ValueDispatcher {
    void dispatch(Object listener);
}
