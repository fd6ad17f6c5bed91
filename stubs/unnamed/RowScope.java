// Stand-in for Compose foundation's RowScope: the receiver of a Row's content.
package unnamed;

public interface RowScope extends ContentScope {
    RowScope INSTANCE = new RowScope() {
    };
}
