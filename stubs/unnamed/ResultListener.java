// Stand-in for Media3's Consumer as MediaSessionStub uses it: what is done with a session task's
// finished future (send its result to the controller).
package unnamed;

public interface ResultListener {
    void accept(Object future);
}
