// Stand-in for the text a Compose text-field edit works on.
package unnamed;

public final class TextSource {
    public final String text;

    public TextSource(String text) {
        this.text = text;
    }
}
