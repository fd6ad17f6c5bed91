// Stand-in for Compose Material's SheetValue / expandable anchor values.
package unnamed;

public enum ExpandState {
    Hidden,
    Collapsed,
    Expanded
}
