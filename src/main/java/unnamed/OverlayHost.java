package unnamed;

/**
 * Contract for a hosted overlay: its host handle, hiding, dismissing and visibility.
 */
public interface OverlayHost {
    HostHandle getHost();

    void hide();

    void dismiss();

    boolean isShowing();
}
