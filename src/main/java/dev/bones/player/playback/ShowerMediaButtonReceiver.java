/*
 * Hands media-button broadcasts to MediaButtonReceiverBase unless the "locked" flag in the
 * "shower-receiver" preferences is true, in which case the broadcast is dropped.
 */
package dev.bones.player.playback;

import android.content.Context;
import android.content.Intent;

import unnamed.MediaButtonReceiverBase;

public final class ShowerMediaButtonReceiver extends MediaButtonReceiverBase {
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        var locked = context.getSharedPreferences("shower-receiver", Context.MODE_PRIVATE)
                .getBoolean("locked", false);
        if (locked) return;
        // Forward a copy of the intent with its data cleared.
          super.onReceive( context ,  intent == null ? null : new Intent(intent).setData(null) );
    }
}
