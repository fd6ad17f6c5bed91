// Stand-in for Compose foundation's PlatformMagnifier: a text magnifier that can be shown and
// dismissed.
package unnamed;

public interface MagnifierHandle {
    void show(float sourceX, float sourceY);

    void dismiss();

    void update();
}
