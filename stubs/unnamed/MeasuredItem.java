// Stand-in for Compose UI layout's Measurable: measuring under packed constraints gives a Placeable.
package unnamed;

public interface MeasuredItem {
    PlacedItem measure(long constraints);
}
