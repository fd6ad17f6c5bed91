// Stand-in for Compose foundation's WindowInsets (AndroidWindowInsets of a system bar type): the
// inset sizes in pixels (zero until the window reports any).
package unnamed;

public final class SystemInsets {
    public final String name;
    public int left;
    public int top;
    public int right;
    public int bottom;

    public SystemInsets(String name) {
        this.name = name;
    }
}
