/*
 * Holds process-wide playback state in static flows and turns decoder format data into display
 * text. Each write to the counter or the snapshot flow reads the current value and retries
 * compareAndSet until no other writer has changed it in between, so concurrent updates are not
 * lost. buildFormat combines toCodecName with a bit-depth table to produce a FormatInfo, while
 * formatSampleRate and formatSubtitle produce strings.
 */
package unnamed;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

public abstract class AudioFormats {
  public static final kotlinx.coroutines.channels.Channel volumeFlow;

  public static final MutableStateFlow bufferCount;

  public static final MutableStateFlow bufferCountAlias;

  public static final MutableStateFlow playbackState;

  public static final MutableStateFlow playbackStateAlias;

  static {
    volumeFlow = ChannelFactory.create(1, 5, null);
    bufferCount = StateFlowFactory.create(0);
    // Each alias is the same object as its flow, not a copy, so a change made through either name
    // is seen through both.
    bufferCountAlias = bufferCount;
    playbackState = StateFlowFactory.create(new PlaybackSnapshot(null, null, 255));
    playbackStateAlias = playbackState;
  }

  public static final void clearTitle() {
    MutableStateFlow flow;
    Object current;
    FormatInfo format;
    String title;
    // Retry loop: if another thread replaced the snapshot after getValue, compareAndSet fails and
    // the new snapshot is rebuilt from the fresh value.
    do {
      flow = playbackState;
      current = flow.getValue();
      PlaybackSnapshot snapshot = (PlaybackSnapshot) current;
      format = snapshot.format;
      title = snapshot.title;
      // a format is only kept together with a title
      if (title == null) {
        format = null;
      }
    } while (!flow.compareAndSet(current, new PlaybackSnapshot(format, title, 190)));
  }

  /**
   * Known MIME types map to fixed names, with both Dolby types sharing one name and raw and WAV
   * sharing another. Any other type falls back to the uppercased part after the last slash, so
   * "audio/x-ape" gives "X-APE". Null gives "?".
   */
  public static final String toCodecName(String mime) {
    if (mime != null) {
      switch (mime) {
        case "audio/vorbis":
          return "Vorbis";
        case "audio/mpeg-L2":
          return "MP3";
        case "audio/mp4a-latm":
          return "AAC";
        case "audio/ac3":
          return "Dolby";
        case "audio/raw":
          return "PCM";
        case "audio/wav":
          return "PCM";
        case "audio/alac":
          return "ALAC";
        case "audio/eac3":
          return "Dolby";
        case "audio/flac":
          return "FLAC";
        case "audio/mpeg":
          return "MP3";
        case "audio/opus":
          return "Opus";
        default:
          break;
      }
      String subtype = StringsUtil.substringAfterLast(mime, '/');
      // Locale.ROOT makes the uppercasing come out the same whatever the device locale is.
      Locale locale = Locale.ROOT;
      return subtype.toUpperCase(locale);
    } else {
      return "?";
    }
  }

  public static final void setTitle(String name) {
    MutableStateFlow flow;
    Object current;
    do {
      flow = playbackState;
      current = flow.getValue();
    } while (!flow.compareAndSet(current, new PlaybackSnapshot(new FormatInfo(name, 0, null, false), name, 190)));
  }

  /**
   * Sample rate becomes 0 when it is not positive. Bit depth comes from the ALAC config when the
   * MIME is ALAC and the config reads without error, otherwise from the PCM encoding, and stays
   * null for unknown encodings.
   */
  public static final FormatInfo buildFormat(Format format) {
    // Throws NullPointerException right away when format is null.
    format.getClass();
    int pcm = format.pcmEncoding;
    String mime = format.sampleMimeType;
    String codec = toCodecName(mime);
    int sampleRate = format.sampleRate;
    Integer rate = sampleRate;
    if (sampleRate <= 0) {
      rate = null;
    }

    int rateValue = rate != null ? rate.intValue() : 0;

    AlacConfig alacConfig;
    if (ObjectUtils.areEqual(mime, "audio/alac")) {
      try {
        alacConfig = AlacConfig.read(format);
      } catch (WrappedException e) {
        alacConfig = null;
      }
    } else {
      alacConfig = null;
    }

    Integer bitDepth;
    if (alacConfig != null) {
      bitDepth = alacConfig.bitDepth;
    } else {
      // The first five encodings map the same way as in bitDepthFor, and the last three extend the
      // table.
      switch (pcm) {
        case 2:
          bitDepth = 16;
          break;
        case 3:
          bitDepth = 8;
          break;
        case 4:
          bitDepth = 32;
          break;
        case 21:
          bitDepth = 24;
          break;
        case 22:
          bitDepth = 32;
          break;
        case 268435456:
          bitDepth = 16;
          break;
        case 1342177280:
          bitDepth = 24;
          break;
        case 1610612736:
          bitDepth = 32;
          break;
        default:
          bitDepth = null;
      }
    }

    // Only encoding 4 is flagged as float, even when the bit depth came from ALAC.
    boolean isFloat = pcm == 4;
    return new FormatInfo(codec, rateValue, bitDepth, isFloat);
  }

  public static final void adjustCounter(boolean inc) {
    MutableStateFlow flow;
    Object current;
    int count;
    do {
      flow = bufferCount;
      current = flow.getValue();
      // Decrementing from 0 gives -1, which is clamped back to 0, so the count never goes
      // negative.
      count = ((Number) current).intValue() + (inc ? 1 : -1);
      if (count < 0) {
        count = 0;
      }
    } while (!flow.compareAndSet(current, count));
  }

  /**
   * Moves the decimal point three places, so 44100 gives "44.1 kHz" and 48000 gives "48 kHz" once
   * trailing zeros are stripped.
   */
  public static final String formatSampleRate(int rate) {
    BigDecimal bd = (new BigDecimal(rate)).movePointLeft(3);
    // Zero moved three places is 0.000; swapping in a scale-0 zero makes it print as "0".
    BigDecimal shown = bd.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : bd.stripTrailingZeros();
    return shown.toPlainString() + " kHz";
  }

  /**
   * Example: a Bluetooth output named " Buds " with base "Playing" gives "Buds · Playing". A blank
   * name, another route type, or a name equal to the base ignoring case leaves just the base.
   */
  public static final String formatSubtitle(OutputLabel info, String baseSubtext) {
    info.getClass();
    baseSubtext.getClass();
    String name = info.name;
    String device = null;
    if (name != null) {
      String trimmed = StringsUtil.trim(name).toString();
      // only external outputs show their own name in front of the subtext
      if (trimmed != null && CollectionUtils.listOf(new RouteType[]{RouteType.BLUETOOTH, RouteType.USB}).contains(info.type)
          && trimmed.length() > 0 && !trimmed.equalsIgnoreCase(baseSubtext)) {
        device = trimmed;
      }
    }

    return device != null ? TextUtil.concat(device, " · ", baseSubtext) : baseSubtext;
  }

  public static final Integer bitDepthFor(Integer pcmEncoding) {
    return pcmEncoding != null && pcmEncoding == 3 ? 8 : (pcmEncoding != null && pcmEncoding == 2 ? 16 : (pcmEncoding != null && pcmEncoding == 21 ? 24 : ((pcmEncoding == null || pcmEncoding != 22) && (pcmEncoding == null || pcmEncoding != 4) ? null : 32)));
  }

  public static final void resetState() {
    MutableStateFlow flow;
    Object current;
    do {
      flow = playbackState;
      current = flow.getValue();
    } while (!flow.compareAndSet(current, new PlaybackSnapshot(null, null, 255)));
  }

  /**
   * update.invoke runs again after each failed compareAndSet, so it may run several times for one
   * call.
   */
  public static final void updateState(ValueSink update) {
    MutableStateFlow flow;
    Object current;
    do {
      flow = playbackState;
      current = flow.getValue();
    } while (!flow.compareAndSet(current, update.invoke(current)));
  }
}
