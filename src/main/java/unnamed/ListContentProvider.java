/*
 * Content source that can also build a list from composable content and a key.
 */
package unnamed;

import java.util.List;

public interface ListContentProvider extends ContentSource {
    List buildContentList(ComposableFunction content, Object key);
}
