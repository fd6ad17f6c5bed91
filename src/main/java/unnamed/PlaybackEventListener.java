/*
 * Single-method callback that receives each PlaybackEvent passed to handleEvent.
 */
package unnamed;

public interface PlaybackEventListener {
   void handleEvent(PlaybackEvent event);
}
