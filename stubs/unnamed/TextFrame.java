// Stand-in for Media3's TextInformationFrame: an ID3 text frame (id such as "TXXX" or "USLT",
// optional description, its values).
package unnamed;

import java.util.List;

public final class TextFrame implements MetadataEntry {
    public final String id;
    public final String description;
    public final List<String> values;

    public TextFrame(String id, String description, List<String> values) {
        this.id = id;
        this.description = description;
        this.values = values;
    }
}
