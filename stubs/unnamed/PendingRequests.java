// Stand-in for Compose foundation's BringIntoViewRequestPriorityQueue: the pending requests.
package unnamed;

public final class PendingRequests {
    public final Stack items = new Stack();
}
