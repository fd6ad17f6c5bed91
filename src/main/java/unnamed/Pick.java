/*
 * Wraps one picked value of any type in an immutable holder.
 */
package unnamed;

/** What the user picked, kept in Repository.picked. */
public final class Pick {
    public final Object value;

    public Pick(Object value) {
        this.value = value;
    }
}
