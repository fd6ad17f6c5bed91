/*
 * Wraps one selected value in a holder that cannot be changed.
 */
package unnamed;

/** What the user selected, kept in Repository.selected. */
public final class Selection {
    public final Object value;

    public Selection(Object value) {
        this.value = value;
    }
}
