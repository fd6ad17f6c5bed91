// Stand-in for the placeholder list a Compose text layout takes (List<AnnotatedString.Range<
// Placeholder>>); a plain-text node always passes the empty one.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class TextOverflow {
    public static final TextOverflow empty = new TextOverflow(Collections.emptyList());

    public final List<Object> placeholders;

    public TextOverflow(List<Object> placeholders) {
        this.placeholders = placeholders;
    }
}
