/*
 * A Computation whose compute() passes the fixed include flag to Repository.setFolderIncludeMode
 * and returns Unit, so every call applies the same setting again.
 */
package unnamed;

/** A folder-mode chip (kind 4): true includes only the included folders, false drops the excluded ones. */
public final class ToggleAction implements Computation {
    public final byte kind;
    public final Repository repository;
    public final boolean include;

    public ToggleAction(Repository repository, boolean include, byte kind) {
        this.kind = kind;
        this.repository = repository;
        this.include = include;
    }

    @Override
    public Object compute() {
        repository.setFolderIncludeMode(include);
        return kotlin.Unit.INSTANCE;
    }
}
