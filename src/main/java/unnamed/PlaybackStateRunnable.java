/*
 * Applies or removes the audio effect for a playback session once, then reports the outcome
 * through the service handler. Nothing happens unless the service is still alive and the session
 * confirms that the captured position and resume flag are current. With resume set, an existing
 * effect is bypassed; otherwise an effect for effectId is created if missing and then un-bypassed.
 */
package unnamed;

import dev.bones.player.playback.PlaybackService;

public final class PlaybackStateRunnable implements Runnable {
   public final PlaybackService service;
   public final BitPerfectController session;
   public final boolean resume;
   public final long position;
   public final int effectId;

   public PlaybackStateRunnable(PlaybackService service, BitPerfectController session, boolean resume, long position, int effectId) {
      this.service = service;
      this.session = session;
      this.resume = resume;
      this.position = position;
      this.effectId = effectId;
   }

   public final void run() {
      PlaybackService service = this.service;
      BitPerfectController session = this.session;
      boolean resume = this.resume;
      long position = this.position;
      int effectId = this.effectId;
      if (!service.destroyed && session.isCurrent(position, resume)) {
         AudioEffect effect = service.audioEffect;
         boolean applied = false;
         if (resume) {
            // With no effect there is nothing to bypass, so it counts as applied; an existing
            // effect counts only if setBypassed reports true.
            if (effect == null || effect.setBypassed(true)) {
               applied = true;
            }
         } else {
            if (effect == null && effectId != 0) {
               Object companion = AudioEffect.COMPANION;
               SettingsStore settings = service.settings;
               if (settings == null) {
                  // Creating the effect needs settings and effectsScope set first; if either is
                  // missing, this throws.
                  ObjectUtils.throwUninitialized("settings");
                  throw null;
               }
               kotlinx.coroutines.CoroutineScope effectsScope = service.effectsScope;
               if (effectsScope == null) {
                  ObjectUtils.throwUninitialized("effectsScope");
                  throw null;
               }
               service.audioEffect = new AudioEffect(effectId, settings, effectsScope);
            }
            AudioEffect current = service.audioEffect;
            if (current != null) {
               current.setBypassed(false);
            }
            applied = true;
         }
         if (applied) {
            service.bypassActive = resume;
         }
         if (applied) {
            if (resume) {
               int activeEffectId = service.activeEffectId;
               if (activeEffectId != 0) {
                  service.updateEffect(activeEffectId, false);
               }
            }
            // Example: resume false, effectId 3 and active id 0 call updateEffect(3, true) and
            // leave the active id at 3; resume true with active id 3 calls updateEffect(3, false)
            // and resets the id to 0.
            if (!resume && effectId != 0 && service.activeEffectId != effectId) {
               service.updateEffect(effectId, true);
            }
            service.activeEffectId = resume ? 0 : effectId;
         }
         service.handler.post(new PlaybackStateCallback(service, session, resume, position, applied));
      }
   }
}
