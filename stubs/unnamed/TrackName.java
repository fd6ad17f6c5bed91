// Stand-in for Compose UI text's AnnotatedString as a plain-text node builds it: just the text.
package unnamed;

public final class TrackName {
    public final String text;

    public TrackName(String text) {
        this.text = text;
    }
}
