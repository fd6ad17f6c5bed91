// Stand-in for Media3's PlayerId: which player an audio output belongs to, handed to the sink
// (setPlayerId, named setOutputCallback here) and on to the AudioTrack it builds.
package unnamed;

public final class OutputCallback {
    public static final OutputCallback UNSET = new OutputCallback("");

    public final String name;

    public OutputCallback(String name) {
        this.name = name;
    }
}
