// Stand-in for a Compose UI callback interface that is asked whether it is currently enabled.
package unnamed;

public interface VisibilityCheck {
    boolean isEnabled();
}
