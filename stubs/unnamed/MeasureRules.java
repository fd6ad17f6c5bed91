// Stand-in for Compose UI layout's MeasurePolicy marker: how a layout node measures its children.
package unnamed;

public interface MeasureRules {
}
