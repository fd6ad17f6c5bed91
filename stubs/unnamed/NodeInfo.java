// Stand-in for Compose's source-information group data handed to a path hook.
package unnamed;

public class NodeInfo {
}
