// Stand-in for Compose foundation's InsetsPaddingValues(insets, density): padding values read from
// window insets, in dp.
package unnamed;

public final class ViewModelOwner {
    public final SystemInsets insets;
    public final DensityScale density;

    public ViewModelOwner(SystemInsets insets, DensityScale density) {
        this.insets = insets;
        this.density = density;
    }

    public float calculateTopPadding() {
        return insets.top / density.density;
    }

    public float calculateBottomPadding() {
        return insets.bottom / density.density;
    }
}
