// Stand-in for Compose foundation's SelectionAdjustment as a text field's selection manager keeps
// it; None is what leaving selection mode resets it to.
package unnamed;

public enum SelectionAdjust {
    None
}
