// Stand-in for Compose UI layout's Measurable with its intrinsic sizes and parent data (the
// layoutId the parent finds it by).
package unnamed;

public interface LayoutChild extends Measurable {
    @Override
    MeasuredChild measure(long constraints);

    int minIntrinsicWidth(int height);

    int maxIntrinsicWidth(int height);

    int minIntrinsicHeight(int width);

    int maxIntrinsicHeight(int width);

    Object getParentData();
}
