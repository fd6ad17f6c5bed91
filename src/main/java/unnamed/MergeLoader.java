/*
 * Holds the two inputs as final fields beside a mutable result that stays null until something
 * assigns it.
 */
package unnamed;

/** Merges source into target when AppTasks stage 9 runs it; result keeps the merged value. */
public final class MergeLoader {
    public final Object source;
    public final Object target;
    public Object result;

    public MergeLoader(Object source, Object target) {
        this.source = source;
        this.target = target;
    }
}
