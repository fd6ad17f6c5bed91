// Stand-in for Compose UI graphics' Painter: something drawable with an intrinsic size (a packed
// Size: width float bits high, height low; 0x7FC000007FC00000 = Size.Unspecified).
package unnamed;

public abstract class Painter {
    public abstract long intrinsicSize();
}
