// Stand-in for Compose UI's LayoutAwareModifierNode as position-tracking nodes use it: told the
// node's position (packed offset) when it is placed.
package unnamed;

public interface Positioned {
    void setPosition(long position);
}
