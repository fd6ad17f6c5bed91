/*
 * Builds the Wave session command once and sends it through the controller with the seed track id
 * and a replace flag set to true. It returns the session's future result.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.media3.session.SessionResult;

import com.google.common.util.concurrent.ListenableFuture;

import dev.bones.player.playback.PlaybackService;

/**
 * Starts a Wave from a track on the controller's side: sends the session the Wave command with the
 * track as seed, replacing the queue (the service's onCustomCommand hands it to
 * QueueController.startSession).
 */
public final class Refresher {
    /**
     * Built once with an empty bundle of extras; per-call values travel in the args bundle
     * instead.
     */
    public static final SessionCommand WAVE = new SessionCommand(PlaybackService.ACTION_WAVE, Bundle.EMPTY);

    private Refresher() {
    }

    public static ListenableFuture<SessionResult> start(QueueState controller, Context context, long seedId, int flags) {
        Bundle args = new Bundle();
        // The receiving side reads the keys "seed" and "replace", so these names must match it.
        args.putLong("seed", seedId);
        args.putBoolean("replace", true);
        // The command is sent without waiting, and the future completes when the session answers.
        return controller.sendCommand(WAVE, args);
    }
}
