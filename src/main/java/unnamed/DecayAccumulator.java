package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * Folds play events into one PlaybackStat per song, stamped at now. Each event counts with the
 * decay of its age (PlaybackStat.decayFactor), so it adds to the scores as a stored stat of that
 * age would. Kind 0 (played to the end) adds a play and a completion, kind 1 (skipped early) a
 * skip, and kind 2 (left part way) a play and listening; every event counts as a play in
 * playCount except skips. Ids go through the alias map first, so aliased songs share one stat.
 * The zone is taken for the callers' shape; these stats have no time-of-day part.
 */
public final class DecayAccumulator {
    private final Map aliases;
    private final long now;
    private final LinkedHashMap<Long, PlaybackStat> stats = new LinkedHashMap<>();

    public DecayAccumulator(Map aliases, long now, TimeZone zone) {
        this.aliases = aliases;
        this.now = now;
    }

    public void add(int kind, long trackId, long timestamp) {
        Object alias = aliases.get(trackId);
        long id = alias instanceof Long ? (Long) alias : trackId;
        PlaybackStat stat = stats.get(id);
        if (stat == null) {
            stat = new PlaybackStat(now, 0.0, 0.0, 0.0, 0.0, 0, 0, 0, 0L, false);
        }
        double weight = PlaybackStat.decayFactor(now - timestamp);
        boolean play = kind == 0 || kind == 2;
        stat = new PlaybackStat(now,
                stat.playScore + (play ? weight : 0.0),
                stat.completionScore + (kind == 0 ? weight : 0.0),
                stat.skipScore + (kind == 1 ? weight : 0.0),
                stat.listenScore + (kind == 2 ? weight : 0.0),
                stat.playCount + (play ? 1 : 0),
                stat.completionCount + (kind == 0 ? 1 : 0),
                stat.skipCount + (kind == 1 ? 1 : 0),
                play ? Math.max(stat.lastPlayed, timestamp) : stat.lastPlayed,
                stat.favorite);
        stats.put(id, stat);
    }

    /** The stats so far, keyed by (aliased) song id in the order first seen. */
    public LinkedHashMap build() {
        return new LinkedHashMap<>(stats);
    }
}
