// Stand-in for Compose UI's InteropViewFactoryHolder / node delegate marker: what a layout node
// hands work to.
package unnamed;

public interface NodeDelegate {
}
