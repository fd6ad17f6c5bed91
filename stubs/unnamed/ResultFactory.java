// Stand-in for Media3's MediaSessionStub.SessionTask as a library session with its browser callback
// (ClientSession) runs it: the answer to one controller request, as a future.
package unnamed;

public interface ResultFactory {
    Object createResult(ClientSession session, CallerIdentity controller, int seq);
}
