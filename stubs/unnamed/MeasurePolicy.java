// Stand-in for Compose UI layout's MeasurePolicy as some callers name it.
package unnamed;

public interface MeasurePolicy extends MeasureRules {
}
