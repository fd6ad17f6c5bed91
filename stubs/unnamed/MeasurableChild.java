// Stand-in for Compose UI layout's Measurable as the root measure policy names it.
package unnamed;

public interface MeasurableChild {
    PlacedChild measureChild(long constraints);
}
