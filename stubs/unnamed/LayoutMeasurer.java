// Stand-in for Media3's MediaSessionStub.SessionTask as a library session runs it: a task for one
// browser request (SearchCallback is one), answering with a future of its LibraryResult.
package unnamed;

public interface LayoutMeasurer {
    Object execute(SearchSession session, CallerIdentity caller, int sequenceNumber);
}
