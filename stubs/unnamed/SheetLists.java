// Stand-in for Compose foundation's LazyColumn(modifier, state, contentPadding, reverseLayout,
// verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled, content): the content
// lambda fills a LazyListScope, then every item is composed in order in a group keyed by its key
// (nothing is measured, so no item is left out).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SheetLists {
    private SheetLists() {
    }

    /** LazyListScope: item(key) { content(composer, changed) }. */
    public static final class Scope {
        final List<Object> keys = new ArrayList<>();
        final List<kotlin.jvm.functions.Function2<Object, Object, Object>> contents = new ArrayList<>();

        public void item(Object key, kotlin.jvm.functions.Function2<Object, Object, Object> content) {
            keys.add(key);
            contents.add(content);
        }

        public int size() {
            return keys.size();
        }
    }

    /**
     * The state, padding, reverseLayout and fling arguments are never read here, so scrollToItem
     * on the state changes nothing, unlike LazyColumn, whose first visible item follows its state.
     */
    public static void bottomSheet(int changed, int defaults, Object modifier, Object arrangement, Object alignment,
            Object flingBehavior, ValueSink content, Composer composer, SnackbarState state, Object reverseLayout,
            ViewModelOwner contentPadding, boolean userScrollEnabled) {
        composer.startGroup(-1141468439);
        Scope scope = new Scope();
        content.accept(scope);
        for (int i = 0; i < scope.keys.size(); i++) {
            composer.startMovableGroup(-1645068522, scope.keys.get(i));
            scope.contents.get(i).invoke(composer, Integer.valueOf(0));
            composer.endMovableGroup();
        }
        composer.endGroup(false);
    }
}
