/*
 * Builds per-song stats from a stream of events, rebuilding an immutable PlaybackStat on each add.
 * Call add once for each event, then build for a snapshot; later adds do not change a map already
 * returned.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * Folds play events into one PlaybackStat per song, stamped at now, counting them as
 * CachedRating.update does: kind 0 (played to its end) is a play and a completion, kind 1 (skipped
 * early) a skip, and any other kind no vote, though every kind moves lastPlayed. Each vote counts
 * with the decay of its age (PlaybackStat.decayFactor), so it adds to the scores as a stored stat
 * of that age would; a play in the same part of the day as now (in the zone) also adds to
 * listenScore. Ids go through the alias map first, so aliased songs share one stat.
 */
public final class DecayAccumulator {
    private final Map aliases;
    private final long now;
    private final TimeZone zone;
    private final LinkedHashMap<Long, PlaybackStat> stats = new LinkedHashMap<>();

    public DecayAccumulator(Map aliases, long now, TimeZone zone) {
        this.aliases = aliases;
        this.now = now;
        this.zone = zone;
    }

    public void add(int kind, long trackId, long timestamp) {
        Object alias = aliases.get(trackId);
        // An alias value that is not a Long is ignored and the raw id is used, so songs merge only
        // when the map holds Long values.
        long id = alias instanceof Long ? (Long) alias : trackId;
        PlaybackStat stat = stats.get(id);
        if (stat == null) {
            // A song seen for the first time starts from zeros stamped at now and is not a
            // favourite.
            stat = new PlaybackStat(now, 0.0, 0.0, 0.0, 0.0, 0, 0, 0, 0L, false);
        }
        // The age is now minus the event time, so an older event gets the decay of a longer age.
        double weight = PlaybackStat.decayFactor(now - timestamp);
        boolean play = kind == 0;
        boolean skip = kind == 1;
        // Both times are classed by isDay in the same zone; for example, a daytime play counted at
        // night adds nothing to listenScore.
        boolean samePart = PlaybackStat.isDay(timestamp, zone) == PlaybackStat.isDay(now, zone);
        stat = new PlaybackStat(now,
                stat.playScore + (play ? weight : 0.0),
                stat.completionScore + (play ? weight : 0.0),
                stat.skipScore + (skip ? weight : 0.0),
                stat.listenScore + (play && samePart ? weight : 0.0),
                stat.playCount + (play ? 1 : 0),
                stat.completionCount + (play ? 1 : 0),
                stat.skipCount + (skip ? 1 : 0),
                Math.max(stat.lastPlayed, timestamp),
                stat.favorite);
        stats.put(id, stat);
    }

    /** The stats so far, keyed by (aliased) song id in the order first seen. */
    public LinkedHashMap build() {
        // Copied, so later adds do not alter the map handed to the caller.
        return new LinkedHashMap<>(stats);
    }
}
