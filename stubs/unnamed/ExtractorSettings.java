// Stand-in for Media3's DefaultExtractorsFactory settings the tag reader sets: constant-bitrate
// seeking, seeking even where it is slow, and the MP3 extractor flags.
package unnamed;

public final class ExtractorSettings {
    public boolean seekingEnabled;
    public boolean alwaysSeek;
    public int flags;
}
