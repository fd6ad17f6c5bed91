/*
 * A mutable record of a timestamp, start and end coordinates, and three int counters, with no
 * behaviour of its own.
 */
package unnamed;

public final class PlaybackMetrics {
   public long timestamp;
   public double startX;
   public double startY;
   public double endX;
   public double endY;
   public int count;
   public int index;
   public int flags;
}
