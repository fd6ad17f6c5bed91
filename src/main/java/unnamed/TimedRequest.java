/*
 * A mutable request record that carries request info, a deadline and a cancelled flag.
 */
package unnamed;

public final class TimedRequest extends RequestBase {
    public RequestInfo request;
    public long deadline;
    public boolean cancelled;
}
