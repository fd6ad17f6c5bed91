// Stand-in for the receiver scopes of Compose's scoped content lambdas (ColumnScope,
// AnimatedContentScope, LazyItemScope ...): nothing is laid out, so they carry nothing.
package unnamed;

public interface ContentScope {
    ContentScope INSTANCE = new ContentScope() {
    };
}
