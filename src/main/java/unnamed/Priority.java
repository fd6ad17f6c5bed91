/*
 * Stores an ordering level for an item; smaller numbers rank ahead.
 */
package unnamed;

/** An entry carrying a level; lower levels come first. */
public final class Priority implements Item {
    public final int level;

    public Priority(int level) {
        this.level = level;
    }
}
