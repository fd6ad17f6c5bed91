// Stand-in for Coil's Precision: whether the decoded image must match the requested size.
package unnamed;

public enum Precision {
    EXACT,
    INEXACT,
    AUTOMATIC
}
