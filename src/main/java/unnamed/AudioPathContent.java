/*
 * Builds one of two composable contents, chosen by which constructor ran. Mode 0 lays out a spaced
 * column about the audio path: a codec line, an optional reported mode, an optional calculated
 * bitrate, the selectable codecs, a resampling note, a permission prompt and a codec settings
 * hint; a null codec swaps the codec rows for an unavailable message. Any other mode hands queue
 * callbacks, the song and a nested ComposeCardContent lambda to TextStyles.render. Both
 * constructors fill the same eight fields with different types, and invoke casts them back by
 * mode. Each mode skips its work when the composer reports nothing to recompose.
 */
package unnamed;
import kotlin.Unit;

import dev.d9d.bones.R;

import java.util.List;

public final class AudioPathContent implements ContentBuilder {
   /**
    * Set to 0 by the codec constructor and 1 by the queue constructor; invoke sends every non-zero
    * value to its default branch.
    */
   public final byte mode;
   /**
    * Holds a Codec in mode 0 and QueueCallbacks in mode 1; sampling, onRequestPermission, mime and
    * fallbackText are reused the same way, so the casts in invoke must follow each constructor's
    * assignments.
    */
   public final Object path;
   public final Object sampling;
   public final boolean permissionGranted;
   public final Object onRequestPermission;
   public final boolean permissionDenied;
   public final Object mime;
   public final Object fallbackText;

   /**
    * The codec may be null, and invoke then draws the unavailable message instead of the codec
    * rows.
    */
   public AudioPathContent(Codec path, PlaybackSnapshot sampling, boolean permissionGranted, Computation onRequestPermission, boolean permissionDenied, String mime, String fallbackText) {
      this.mode = 0;
      this.path = path;
      this.sampling = sampling;
      this.permissionGranted = permissionGranted;
      this.onRequestPermission = onRequestPermission;
      this.permissionDenied = permissionDenied;
      this.mime = mime;
      this.fallbackText = fallbackText;
   }

   /**
    * Stores callbacks in path, song in sampling, items in onRequestPermission, state in mime and
    * repository in fallbackText; the default branch of invoke reads them back by exactly this
    * mapping.
    */
   public AudioPathContent(Repository repository, QueueCallbacks callbacks, Song song, ValueState state, List items, boolean permissionGranted, boolean permissionDenied) {
      this.mode = 1;
      this.path = callbacks;
      this.sampling = song;
      this.permissionGranted = permissionGranted;
      this.onRequestPermission = items;
      this.mime = state;
      this.fallbackText = repository;
      this.permissionDenied = permissionDenied;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
      Unit unit = Unit.INSTANCE;
      switch (this.mode) {
         case 0: {
            Codec codec = (Codec)this.path;
            PlaybackSnapshot samplingInfo = (PlaybackSnapshot)this.sampling;
            Computation requestPermission = (Computation)this.onRequestPermission;
            String mime = (String)this.mime;
            String fallback = (String)this.fallbackText;
            LayoutScope layoutScope = (LayoutScope)scopeArg;
            Composer composer = (Composer)composerArg;
            int flags = (Integer)flagsArg;
            layoutScope.getClass();
            // When shouldCompose is false the group is skipped whole with skipToGroupEnd, so none
            // of the slots below are read or written.
            if (!composer.shouldCompose(flags & 1, (flags & 17) != 16)) {
               composer.skipToGroupEnd();
               return unit;
            } else {
               AlignmentRule spacingConfig = new AlignmentRule((byte)7);
               // A vertical column with 12 units between children, aligned to the start.
               ComposeLayout policy = LayoutHelper.columnMeasurePolicy(new SpacedArrangement(12.0F, spacingConfig), Tokens.startAlignment, composer, 6);
               int keyHash = Long.hashCode(composer.compositionKey);
               Node node = composer.currentNode();
               Modifier modifier = ModifierMaterializer.materialize(composer, FillSize.fill);
               Tracer.INSTANCE.getClass();
               // A new node is created on first insertion, and the existing one is reused on
               // recomposition; the policy, node, key hash and modifier are then written onto it.
               composer.markStart();
               if (composer.inserting) {
                  composer.createNode(FocusNode.CREATE);
               } else {
                  composer.useNode();
               }

               MoreIcons.set(Tokens.layout, composer, policy);
               MoreIcons.set(Tokens.nodeRef, composer, node);
               Integer boxedKeyHash = keyHash;
               MoreIcons.set(Tokens.keyHash, composer, boxedKeyHash);
               MoreIcons.finish(composer);
               MoreIcons.set(Tokens.modifierKey, composer, modifier);
               if (codec != null) {
                  Integer sampleRate = codec.sampleRate;
                  // Opens the codec group; it is closed by the endGroup after the resampling row.
                  composer.startGroup(-137310229);
                  String lineLabel = StringResources.resolve(R.string.audio_path_line, composer);
                  String name = codec.name;
                  // The format text combines the mime type, the fallback text, the codec sample
                  // rate and the bit depth.
                  String formatText = ColorTokens.format(mime, fallback, sampleRate, codec.bitDepth);
                  Integer channels = codec.channels;
                  int channelGroup;
                  int channelText;
                  // Exactly 1 channel picks mono and exactly 2 picks stereo; null or any other
                  // count, for example 6, picks the unknown text. Each choice has its own group
                  // key for TextUtil.select.
                  if (channels == null || channels.intValue() != 1) {
                     if (channels == null || channels.intValue() != 2) {
                        channelGroup = 1381053261;
                        channelText = R.string.audio_path_channels_unknown;
                     } else {
                        channelGroup = 1381050723;
                        channelText = R.string.audio_path_stereo;
                     }
                  } else {
                     channelGroup = 1381048353;
                     channelText = R.string.audio_path_mono;
                  }

                  // One row reads as name, format and channel text, separated by " · ".
                  ColorTokens.label(lineLabel, HashUtil.join(name, " · ", formatText, " · ", TextUtil.select(composer, channelGroup, channelText, composer, false)), composer, 0);
                  String reportedMode = codec.mode;
                  // Both branches open a group and share the endGroup below, so a mode row appears
                  // only when the codec reports a mode.
                  if (reportedMode == null) {
                     composer.startGroup(-136907881);
                  } else {
                     composer.startGroup(-136907880);
                     ColorTokens.label(StringResources.resolve(R.string.audio_path_mode, composer), TextUtil.concat(reportedMode, " · ", StringResources.resolve(R.string.audio_path_reported, composer)), composer, 0);
                  }

                  composer.endGroup(false);
                  Bitrate bitrate = codec.bitrate;
                  if (bitrate == null) {
                     composer.startGroup(-136754369);
                     composer.endGroup(false);
                  } else {
                     composer.startGroup(-136754368);
                     // The bitrate value is followed by the calculated text, which marks it as
                     // derived rather than reported.
                     ColorTokens.label(StringResources.resolve(R.string.audio_path_bitrate, composer), TextUtil.concat(bitrate.value(), " · ", StringResources.resolve(R.string.audio_path_calculated, composer)), composer, 0);
                     composer.endGroup(false);
                  }

                  String selectableLabel = StringResources.resolve(R.string.audio_path_selectable, composer);
                  String selectable = CollectionsJoin.joinToString(codec.selectable, " · ", null, null, null, 62);
                  // An empty join, meaning no selectable codecs, shows the fallback text in their
                  // place.
                  ColorTokens.label(selectableLabel, selectable.length() != 0 ? selectable : fallback, composer, 0);
                  FormatInfo sample = samplingInfo.format;
                  // set only when the source rate differs from the output rate
                  Number mismatchedRate = null;
                  // The playback snapshot's rate counts only when a format is present, the rate is
                  // above zero, the codec rate is known and the two differ. For example, 44100
                  // against 48000 gives a note, but a rate of 0 or a null codec rate gives none.
                  if (sample != null) {
                     int rate = sample.sampleRate;
                     Number boxedRate = rate;
                     if (rate > 0 && sampleRate != null && rate != sampleRate.intValue()) {
                        mismatchedRate = boxedRate;
                     }
                  }

                  if (mismatchedRate == null) {
                     composer.startGroup(-136249007);
                     composer.endGroup(false);
                  } else {
                     composer.startGroup(-136249006);
                     // The source rate is formatted first and the codec rate second, as the two
                     // arguments of the resampling string.
                     String resampling = StringResources.resolveArgs(
                        R.string.audio_path_resampling,
                        new Object[]{
                           AudioFormats.formatSampleRate(mismatchedRate.intValue()), AudioFormats.formatSampleRate(sampleRate)
                        },
                        composer
                     );
                     // The resampling note is drawn in the theme's primary content color, unlike
                     // the plain rows above it.
                     TextLayout.draw(
                        resampling,
                        null,
                        ((ColorPalette)composer.consume(ThemeColorLocals.content)).primary,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        ((ComposeTheme)composer.consume(LocalTheme.value)).bodyColor,
                        composer,
                        0,
                        0,
                        131066
                     );
                     composer.endGroup(false);
                  }

                  composer.endGroup(false);
               } else {
                  // Without a codec, only the unavailable message is drawn, and the permission and
                  // settings rows below still follow.
                  composer.startGroup(1381087838);
                  TextLayout.draw(
                     StringResources.resolve(R.string.audio_path_bt_unavailable, composer),
                     null,
                     0L,
                     0L,
                     null,
                     null,
                     0L,
                     null,
                     0L,
                     0,
                     false,
                     0,
                     0,
                     ((ComposeTheme)composer.consume(LocalTheme.value)).bodyColor,
                     composer,
                     0,
                     0,
                     131070
                  );
                  composer.endGroup(false);
               }

               // When permission is missing, the reason text and a request button that runs
               // requestPermission are shown. The denied text is added in the error color only if
               // permissionDenied is also set.
               if (!this.permissionGranted) {
                  composer.startGroup(-135793399);
                  String reason = StringResources.resolve(R.string.audio_path_permission_reason, composer);
                  LocalKey themeKey = LocalTheme.value;
                  TextLayout.draw(
                     reason,
                     null,
                     0L,
                     0L,
                     null,
                     null,
                     0L,
                     null,
                     0L,
                     0,
                     false,
                     0,
                     0,
                     ((ComposeTheme)composer.consume(themeKey)).bodyColor,
                     composer,
                     0,
                     0,
                     131070
                  );
                  IconRegistry.request(
                     requestPermission,
                     null,
                     false,
                     null,
                     null,
                     null,
                     null,
                     new DialogContentLambda((byte) 9),
                     composer,
                     805306368,
                     510
                  );
                  if (this.permissionDenied) {
                     composer.startGroup(1381101888);
                     TextLayout.draw(
                        StringResources.resolve(R.string.audio_path_permission_denied, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        ((ComposeTheme)composer.consume(themeKey)).errorColor,
                        composer,
                        0,
                        0,
                        131070
                     );
                  } else {
                     composer.startGroup(-135415447);
                  }

                  // The first endGroup closes whichever denied-text group was opened, and the
                  // second closes the permission group.
                  composer.endGroup(false);
                  composer.endGroup(false);
               } else {
                  composer.startGroup(-135393623);
                  composer.endGroup(false);
               }

               // The codec settings hint is drawn whichever branch ran above, in the playback info
               // color with the theme's error style.
               String codecSettings = StringResources.resolve(R.string.audio_path_codec_settings, composer);
               TextColor style = ((ComposeTheme)composer.consume(LocalTheme.value)).errorColor;
               TextLayout.draw(
                  codecSettings,
                  null,
                  ((PlaybackInfo)composer.consume(LocalPlaybackInfo.value)).color,
                  0L,
                  null,
                  null,
                  0L,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  style,
                  composer,
                  0,
                  0,
                  131066
               );
               // Closes the node begun by markStart, after all of its children have been emitted.
               composer.endGroup(true);
               return unit;
            }
         }
         // Queue mode: the shared fields are cast back to the types the second constructor stored.
         default: {
            QueueCallbacks callbacks = (QueueCallbacks)this.path;
            Song song = (Song)this.sampling;
            List items = (List)this.onRequestPermission;
            ValueState state = (ValueState)this.mime;
            Repository repository = (Repository)this.fallbackText;
            ContentScope contentScope = (ContentScope)scopeArg;
            Composer composer = (Composer)composerArg;
            int flags = (Integer)flagsArg;
            contentScope.getClass();
            if (!composer.shouldCompose(flags & 1, (flags & 17) != 16)) {
               composer.skipToGroupEnd();
               return unit;
            } else {
               boolean permissionGranted = this.permissionGranted;
               boolean permissionDenied = this.permissionDenied;
               // All seven captured values are passed into a composable lambda with a fixed key,
               // so the card content is remembered across recompositions.
               TextStyles.render(
                  callbacks,
                  song,
                  permissionGranted,
                  null,
                  null,
                  ComposableLambdas.composableLambda(
                     960651832, new ComposeCardContent(repository, callbacks, song, state, items, permissionGranted, permissionDenied), composer
                  ),
                  composer,
                  196608,
                  24
               );
               return unit;
            }
         }
      }
   }
}
