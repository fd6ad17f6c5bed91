/*
 * Holds the state of one audio track, built in one of two ways that fill the same Object fields
 * with different types. The first constructor stores session and player commands, attributes, a
 * selection list and a label. The second stores input and output formats, extra info, selections
 * and a timeline. copyWith and isRawAudio read the fields in the shapes the format-based
 * constructor stores.
 */
package unnamed;

import android.os.Bundle;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class AudioTrackState {
   public final Object selections;
   public final Object label;
   public final Object format;
   public final Object outputFormat;
   public final int rendererIndex;
   public final int trackIndex;
   public final Object extra;
   public final Object bundle;

   public AudioTrackState(java.util.Set sessionCommands, CommandSet playerCommands, SessionAttributes attributes, List selections, CharSequence label, int rendererIndex, int trackIndex, Bundle bundle) {
      this.format = sessionCommands;
      this.outputFormat = playerCommands;
      this.extra = attributes;
      // Selections must be non-null here, so a null list throws before any later field is set.
      Objects.requireNonNull(selections);
      this.selections = selections;
      this.label = label;
      this.rendererIndex = rendererIndex;
      this.trackIndex = trackIndex;
      // A null bundle is replaced by Bundle.EMPTY, so this constructor never leaves the bundle
      // null.
      this.bundle = bundle == null ? Bundle.EMPTY : bundle;
   }

   public AudioTrackState copyWith(ExtraInfo extra) {
      // Keeps every field except extra, passing the values in the order the format-based
      // constructor takes them.
      return new AudioTrackState((Format)this.format, (Format)this.outputFormat, this.rendererIndex, this.trackIndex, extra, (Selections)this.selections, (Timeline)this.label, this.bundle);
   }

   public boolean isRawAudio() {
      // True only when the sample mime type is exactly "audio/raw"; Objects.equals gives false for
      // a null mime type instead of throwing.
      return Objects.equals(((Format)this.format).sampleMimeType, "audio/raw");
   }

   public AudioTrackState() {
      // Gives an empty selection list, zero indices, an empty bundle and null for every other
      // field.
      this(null, null, null, Collections.emptyList(), null, 0, 0, Bundle.EMPTY);
   }

   public AudioTrackState(Format format, Format outputFormat, int rendererIndex, int trackIndex, ExtraInfo extra, Selections selections, Timeline label, Object bundle) {
      this.format = format;
      this.outputFormat = outputFormat;
      this.rendererIndex = rendererIndex;
      this.trackIndex = trackIndex;
      this.extra = extra;
      this.selections = selections;
      this.label = label;
      this.bundle = bundle;
   }
}
