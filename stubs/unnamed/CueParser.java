// Stand-in for Media3's SubtitleParser (what a SubtitleParserFactory creates).
package unnamed;

public interface CueParser {
}
