// Stand-in for Media3's CommentFrame: an ID3 COMM frame with its description and text.
package unnamed;

public final class CommentEntry implements MetadataEntry {
    public final String language;
    public final String description;
    public final String text;

    public CommentEntry(String language, String description, String text) {
        this.language = language;
        this.description = description;
        this.text = text;
    }
}
