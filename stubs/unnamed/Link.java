// Stand-in for Compose UI's TraversableNode: a node found among its ancestors or descendants by
// its traverse key (getToken).
package unnamed;

public interface Link {
    Object getToken();
}
