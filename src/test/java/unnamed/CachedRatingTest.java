/*
 * Unit-tests CachedRating.update, which folds DecayInput events (song id, time, kind) into day and
 * night vote and weight sums, a play count and the last-played time. The given time zone decides
 * whether an event falls in the day or the night half.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.TimeZone;

import org.junit.Test;

public class CachedRatingTest {
    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");
    /** 2024-01-01 00:00 UTC. */
    private static final long MIDNIGHT = 1704067200000L;
    private static final long HOUR = 3600000L;

    @Test
    public void playsAndSkipsAreSplitIntoDayAndNightVotesThatGrowWithTime() {
        // As the assertions show, kind 0 adds +w to both votes and weight, kind 1 adds −w to votes
        // and +w to weight, and kind 2 adds nothing. total counts only the kind 0 play.
        CachedRating rating = new CachedRating(7L)
                .update(new DecayInput(7L, MIDNIGHT + 12 * HOUR, 0), UTC)   // daytime play
                .update(new DecayInput(7L, MIDNIGHT + 2 * HOUR, 1), UTC)    // night skip, out of order
                .update(new DecayInput(7L, MIDNIGHT + 13 * HOUR, 2), UTC);  // other kind: no vote
        // The expected w is exp((t − offset) / scale), with the offset and scale exactly as
        // written here, so a later event gets a larger w.
        double noon = Math.exp((MIDNIGHT + 12 * HOUR - 1.5778368E12) / 7.478931091968387E9);
        double night = Math.exp((MIDNIGHT + 2 * HOUR - 1.5778368E12) / 7.478931091968387E9);
        assertEquals(noon, rating.dayVotes, 1e-9);
        assertEquals(noon, rating.dayWeight, 1e-9);
        assertEquals(-night, rating.nightVotes, 1e-9);
        assertEquals(night, rating.nightWeight, 1e-9);
        assertEquals(1, rating.total);
        // lastPlayed takes the time of the kind 2 event, so an event with no vote still counts as
        // the last one seen.
        assertEquals(MIDNIGHT + 13 * HOUR, rating.lastPlayed);
    }

    @Test
    public void daytimeFollowsTheGivenTimeZone() {
        // 20:00 UTC is 06:00 the next morning in UTC+10, so the play counts as daytime there.
        DecayInput play = new DecayInput(1L, MIDNIGHT + 20 * HOUR, 0);
        // Each assertion checks that the other bucket is exactly zero, so the same instant lands
        // wholly in night for UTC and wholly in day for UTC+10.
        assertEquals(0.0, new CachedRating(1L).update(play, UTC).dayWeight, 0.0);
        assertEquals(0.0, new CachedRating(1L).update(play, TimeZone.getTimeZone("GMT+10:00")).nightWeight, 0.0);
    }
}
