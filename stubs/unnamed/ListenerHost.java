// Stand-in for a Media3 output component that reports to one listener (setListener).
package unnamed;

public interface ListenerHost {
    void setListener(OutputListener listener);
}
