// Stand-in for Media3's SubtitleParser.Factory: which formats it parses, their cue replacement
// behaviour (getFlags) and the parser for a format.
package unnamed;

public interface SubtitleParserFactory {
    boolean supportsFormat(MediaFormatInfo format);

    int getFlags(MediaFormatInfo format);

    CueParser createSubtitleParser(MediaFormatInfo format);
}
