// Stand-in for Media3's LoudnessCodecController: handed to a codec adapter with its configuration;
// nothing here adjusts loudness.
package unnamed;

public final class CodecController {
}
