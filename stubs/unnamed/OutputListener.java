// Stand-in for the listener a Media3 output component reports to (set through ListenerHost).
package unnamed;

public interface OutputListener {
}
