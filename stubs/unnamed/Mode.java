// Stand-in for Compose foundation text's ResolvedTextDirection (Ltr, Rtl), as saved by name in a
// selection anchor.
package unnamed;

public enum Mode {
    Ltr,
    Rtl
}
