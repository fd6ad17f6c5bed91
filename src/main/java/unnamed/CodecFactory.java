/*
 * Gathers several unrelated implementations in one class, with a mode byte choosing the string
 * toString returns. Static helpers create, configure and start MediaCodec decoders inside trace
 * sections. Another helper validates a JSON update manifest strictly into an UpdateInfo, and a
 * third enqueues or cancels a daily update-check job through the work manager. The instance
 * interface methods are mostly inert: read reports -1, no subtitle format is supported, and
 * listener and scroll callbacks do nothing.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Trace;
import android.util.JsonReader;
import android.util.JsonToken;
import android.view.Surface;

import androidx.glance.appwidget.UnmanagedSessionReceiver;

import dev.bones.player.data.updates.UpdateWorker;

import java.io.IOException;
import java.io.StringReader;
import java.nio.ByteBuffer;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.time.LocalDate;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;
import kotlin.io.CloseableKt;

public class CodecFactory implements SqlQuery, ListenerHost, SeekableReader, SubtitleParserFactory, CodecAdapterFactory, ScrollFeedbackListener {
   public final byte mode;
   public static CodecFactory instance;

   /**
    * Fixes mode at 21, which toString handles in its default case.
    */
   public CodecFactory(CreationMarker marker) {
      mode = 21;
   }

   /**
    * Creates the codec named in the configuration's codec details, inside a trace section labelled
    * createCodec: followed by that name.
    */
   public static MediaCodec createCodec(CodecConfiguration seedQueueResolver) throws IOException {
      String name = ((CodecDetails) seedQueueResolver.codecInfo).name;
      Trace.beginSection("createCodec:" + name);
      MediaCodec byCodecName = MediaCodec.createByCodecName(name);
      Trace.endSection();
      return byCodecName;
   }

   /**
    * Throws ClassCastException if the receiver's table already holds an entry for id; the lookup
    * runs inside a synchronized block.
    */
   public static void assertSessionAbsent(int id) {
      synchronized (UnmanagedSessionReceiver.a) {
         if (UnmanagedSessionReceiver.b.get(id) != null) {
            throw new ClassCastException();
         }
      }
   }

   /**
    * Returns null on any malformed input, so callers see one failure value. A null array throws at
    * the first line instead, because that line runs before any try.
    */
   public static UpdateInfo parseUpdateInfo(byte[] data, boolean releaseChannel) {
      data.getClass();
      JsonReader jsonReader;
      try {
         // Rejects payloads over 16384 bytes before any decoding.
         if (data.length > 16384) {
            throw new IllegalArgumentException("Failed requirement.");
         }
         // Strict decoding: malformed or unmappable input is rejected
         CharsetDecoder decoder = TextCharsets.DEFAULT.newDecoder();
         CodingErrorAction action = CodingErrorAction.REPORT;
         String jsonString = decoder.onMalformedInput(action).onUnmappableCharacter(action).decode(ByteBuffer.wrap(data))
               .toString();
         // The text is fully decoded before parsing, so an encoding error returns null before the
         // reader exists.
         jsonReader = new JsonReader(new StringReader(jsonString));
      } catch (Exception e) {
         return null;
      }
      try {
         UpdateInfo result;
         try {
            // Strict mode rejects lenient JSON such as comments or unquoted names.
            jsonReader.setLenient(false);
            LinkedHashMap<String, String> recordMap = new LinkedHashMap<>();
            jsonReader.beginObject();
            LinkedHashMap<String, String> changelog = null;

            while (jsonReader.hasNext()) {
               String fieldName = jsonReader.nextName();
               // A name seen earlier, or a second changelog, fails the parse, so every field
               // appears at most once.
               if (recordMap.containsKey(fieldName) || ObjectsKt.areEqual(fieldName, "changelog") && changelog != null) {
                  throw new IllegalArgumentException("Failed requirement.");
               }

               switch (fieldName) {
                  case "minSdk":
                  case "size":
                  case "versionCode": {
                     // Numbers are read back as their literal text. They must be positive decimals
                     // without leading zeros: "12" passes, while "0", "012" and "1.5" fail.
                     if (jsonReader.peek() != JsonToken.NUMBER) {
                        throw new IllegalArgumentException("Failed requirement.");
                     }
                     String number = jsonReader.nextString();
                     Pattern pattern = Pattern.compile("[1-9][0-9]*");
                     if (!pattern.matcher(number).matches()) {
                        throw new IllegalArgumentException("Failed requirement.");
                     }
                     recordMap.put(fieldName, number);
                     break;
                  }
                  // These four fields must be JSON strings; their content is checked after the
                  // object ends.
                  case "sha256":
                  case "released":
                  case "url":
                  case "versionName":
                     if (jsonReader.peek() != JsonToken.STRING) {
                        throw new IllegalArgumentException("Failed requirement.");
                     }
                     recordMap.put(fieldName, jsonReader.nextString());
                     break;
                  case "changelog":
                     // The changelog must be an object with exactly the keys ru and en, each
                     // mapped to a string once; a missing language fails the set check after the
                     // object closes.
                     changelog = new LinkedHashMap<>();
                     jsonReader.beginObject();
                     while (jsonReader.hasNext()) {
                        String language = jsonReader.nextName();
                        if (!Args.toSet(new String[]{"ru", "en"}).contains(language)
                              || changelog.containsKey(language)) {
                           throw new IllegalArgumentException("Failed requirement.");
                        }
                        if (jsonReader.peek() != JsonToken.STRING) {
                           throw new IllegalArgumentException("Failed requirement.");
                        }
                        changelog.put(language, jsonReader.nextString());
                     }
                     jsonReader.endObject();
                     if (!ObjectsKt.areEqual(changelog.keySet(), Args.toSet(new String[]{"ru", "en"}))) {
                        throw new IllegalArgumentException("Failed requirement.");
                     }
                     break;
                  default:
                     // Any other field name fails. This IllegalStateException is also caught
                     // below, so the result is null.
                     throw new IllegalStateException("Unknown field");
               }
            }

            jsonReader.endObject();
            // Anything after the top-level object makes the document invalid.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
               throw new IllegalArgumentException("Failed requirement.");
            }

            // Together with the duplicate check, this requires exactly these seven fields.
            if (!ObjectsKt.areEqual(recordMap.keySet(),
                  Args.toSet(new String[]{"versionCode", "versionName", "url", "sha256", "size", "minSdk",
                  "released"}))) {
               throw new IllegalArgumentException("Failed requirement.");
            }

            String versionName = (String) MapUtil.getValue("versionName", recordMap);
            // A version name starts with a digit and has at most 64 characters, drawn from
            // letters, digits and . + _ -.
            Pattern versionPattern = Pattern.compile("[0-9][0-9A-Za-z.+_-]{0,63}");
            if (!versionPattern.matcher(versionName).matches()) {
               throw new IllegalArgumentException("Failed requirement.");
            }

            // The beta marker in the version name must match the requested channel
            if (StringsUtil.contains(versionName, "-beta", true) != releaseChannel) {
               throw new IllegalArgumentException("Failed requirement.");
            }

            // The url must equal the fixed download prefix, then beta/ only for the beta channel,
            // then bones-<versionName>.apk. For example, 2.1-beta on the beta channel must end in
            // beta/bones-2.1-beta.apk.
            String channelPath = releaseChannel ? "beta/" : "";
            if (!ObjectsKt.areEqual(recordMap.get("url"),
                  "https://updates.example/download/" + channelPath + "bones-" + versionName + ".apk")) {
               throw new IllegalArgumentException("Failed requirement.");
            }

            CharSequence sha256 = (CharSequence) MapUtil.getValue("sha256", recordMap);
            // The hash must be exactly 64 lowercase hex digits; uppercase fails.
            Pattern hashPattern = Pattern.compile("[a-f0-9]{64}");
            if (!hashPattern.matcher(sha256).matches()) {
               throw new IllegalArgumentException("Failed requirement.");
            }

            // The regex already ensures at least 1, so only the upper bound is checked. A string
            // too long for a long throws NumberFormatException, which also leads to null.
            long versionCode = Long.parseLong((String) MapUtil.getValue("versionCode", recordMap));
            if (versionCode > 2100000000L) {
               throw new IllegalArgumentException("Failed requirement.");
            }

            // The size is capped at 1073741824 bytes (2^30).
            long apkSize = Long.parseLong((String) MapUtil.getValue("size", recordMap));
            if (apkSize > 1073741824L) {
               throw new IllegalArgumentException("Failed requirement.");
            }

            // parseInt throws for values past the int range, and that also yields null; otherwise
            // minSdk is capped at 10000.
            int minSdk = Integer.parseInt((String) MapUtil.getValue("minSdk", recordMap));
            if (minSdk > 10000) {
               throw new IllegalArgumentException("Failed requirement.");
            }

            String released = (String) MapUtil.getValue("released", recordMap);
            // The shape check comes first, then LocalDate.parse rejects impossible values such as
            // month 13.
            Pattern datePattern = Pattern.compile("[0-9]{4}-[0-9]{2}-[0-9]{2}");
            if (!datePattern.matcher(released).matches()) {
               throw new IllegalArgumentException("Failed requirement.");
            }

            LocalDate.parse(released);
            // Reached when no changelog field was present, since the seven-field check does not
            // cover it.
            if (changelog == null) {
               throw new IllegalArgumentException("Required value was null.");
            }

            // Each language entry must equal its fixed changelog page exactly.
            if (!ObjectsKt.areEqual(changelog.get("ru"), "https://updates.example/ru/changelog.html")) {
               throw new IllegalArgumentException("Failed requirement.");
            }

            if (!ObjectsKt.areEqual(changelog.get("en"), "https://updates.example/changelog.html")) {
               throw new IllegalArgumentException("Failed requirement.");
            }

            result = new UpdateInfo(versionCode, versionName, (String) MapUtil.getValue("url", recordMap),
                  (String) MapUtil.getValue("sha256", recordMap), apkSize, minSdk, released,
                  (String) MapUtil.getValue("ru", changelog), (String) MapUtil.getValue("en", changelog));
         } catch (Throwable jsonShapeThrowable) {
            // Closes the reader while keeping the original failure
            CloseableKt.closeFinally(jsonReader, jsonShapeThrowable);
            throw jsonShapeThrowable;
         }
         // The reader is closed here on success; on failure it was already closed in the catch
         // above.
         jsonReader.close();
         return result;
      } catch (Exception e) {
         return null;
      }
   }

   /**
    * When enabled, enqueues a unique periodic job named update-check. When disabled, cancels work
    * by that same name.
    */
   public static void scheduleUpdateCheck(Context context, boolean enabled) {
      context.getClass();
      WorkManagerCore workManager = WorkManagerCore.getInstance(context);
      if (enabled) {
         TimeUnit unit = TimeUnit.HOURS;
         RequestBuilder request = new PeriodicRequestBuilder(UpdateWorker.class);
         WorkSpec workSpec = (WorkSpec) request.workSpec;
         WorkInfoMapper mapper = WorkSpec.workInfoMapper;
         // The interval is 86400000 ms (24 h). The flex is coerced into [300000, 86400000], that
         // is 5 min to 24 h, so 86400000 stays 24 h.
         workSpec.intervalDuration = 86400000L;
         workSpec.flexDuration = Checks.coerceIn(86400000L, 300000L, 86400000L);
         // The first run waits 24 hours after enqueueing.
         RequestBuilder delayedRequest = (PeriodicRequestBuilder) request.setInitialDelay(24L, unit);
         Object emptyNetworkRequest = NetworkRequestSpec.empty;
         LinkedHashSet triggers = new LinkedHashSet<>();
         NetworkRequestSpec networkRequest = new NetworkRequestSpec(null);
         Set triggerSet = CollectionUtil.toSet(triggers);
         Object defaultConstraints = WorkConstraints.defaults;
         NetworkType networkKind = NetworkType.CONNECTED;
         // The only constraint set is a connected network; the flags are false, the two durations
         // are -1 and the trigger set is empty.
         WorkConstraints workConstraints = new WorkConstraints(networkRequest, networkKind, false, false, false, false,
               -1L, -1L, triggerSet);
         ((WorkSpec) delayedRequest.workSpec).constraints = workConstraints;
         List requests = Collections.singletonList((PeriodicRequest) delayedRequest.build());
         ExistingPolicy policy = ExistingPolicy.KEEP;
         // KEEP leaves an already scheduled update-check in place rather than replacing it.
         new NamedWorkContinuation(workManager, "update-check", policy, requests, 0).enqueue();
         return;
      }
      // Cancellation runs on the serial task executor and is traced as
      // CancelWorkByName_update-check.
      WorkTracer tracer = workManager.configuration.tracer;
      SerialTaskExecutor executor = workManager.taskExecutor.serialExecutor;
      OperationLauncher.launchOperation(tracer, "CancelWorkByName_update-check", executor,
            new WorkTask(workManager, (byte) 0));
   }

   @Override
   public CodecAdapter createDecoder(CodecConfiguration seedQueueResolver) throws IOException {
      MediaCodec mediaCodec = null;

      try {
         MediaCodec mediaCodec2 = createCodec(seedQueueResolver);
         mediaCodec = mediaCodec2;
         Trace.beginSection("configureCodec");
         Surface surface = (Surface) seedQueueResolver.surface;
         // Flag 8 configures a detached surface when none is given and the codec supports it
         mediaCodec2.configure((MediaFormat) seedQueueResolver.mediaFormat, surface, (MediaCrypto) seedQueueResolver.crypto,
               surface == null && ((CodecDetails) seedQueueResolver.codecInfo).detachedSurfaceSupported
               && Build.VERSION.SDK_INT >= 35 ? 8 : 0);
         Trace.endSection();
         Trace.beginSection("startCodec");
         mediaCodec2.start();
         Trace.endSection();
         // The started codec is wrapped in a synchronous adapter together with the configuration's
         // codec controller.
         return new SynchronousCodecAdapter(mediaCodec2, (CodecController) seedQueueResolver.codecController);
      } catch (IOException | RuntimeException e) {
         if (mediaCodec != null) {
            mediaCodec.release();
         }

         throw e;
      }
   }

   @Override
   public SeekMap createSeekMap() {
      return new UnseekableTable(-9223372036854775807L);
   }

   @Override
   public long read(ExtractorInput input) {
      // Always reports -1, with no input consumed.
      return -1L;
   }

   @Override
   public void seek(long tickNs) {

   }

   @Override
   public String getSql() {
      // Selects the track id, timestamp and kind of every stored play event.
      return "SELECT trackId, timestamp, kind FROM play_events";
   }

   public boolean accepts(CharSequence text) {
      return false;
   }

   @Override
   public CueParser createSubtitleParser(MediaFormatInfo format) {
      // Always throws, in line with supportsFormat returning false for every format.
      throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
   }

   @Override
   public boolean supportsFormat(MediaFormatInfo format) {
      return false;
   }

   @Override
   public void setListener(OutputListener listener) {

   }

   @Override
   public void onScrollLimit(int i, int i1, int i2, boolean z) {

   }

   @Override
   public void onScrollProgress(int i, int i1, int i2, int i3) {

   }

   @Override
   public String toString() {
      switch (mode) {
         case 0: {
            int hashCode = hashCode();
            RadixUtil.checkRadix(16);
            String hex = Integer.toString(hashCode, 16);
            return StringConcat.join("CreationExtras.Key@", hex, "<", ClassRefs.of(RegistryOwner.class).typeName(), ">");
         }
         case 1: {
            int hashCode = hashCode();
            RadixUtil.checkRadix(16);
            String hex = Integer.toString(hashCode, 16);
            return StringConcat.join("CreationExtras.Key@", hex, "<", ClassRefs.of(StoreOwner.class).typeName(), ">");
         }
         case 2: {
            int hashCode = hashCode();
            RadixUtil.checkRadix(16);
            String hex = Integer.toString(hashCode, 16);
            return StringConcat.join("CreationExtras.Key@", hex, "<", ClassRefs.of(Bundle.class).typeName(), ">");
         }
         case 29: {
            int hashCode = hashCode();
            RadixUtil.checkRadix(16);
            String hex = Integer.toString(hashCode, 16);
            return StringConcat.join("CreationExtras.Key@", hex, "<", ClassRefs.of(Application.class).typeName(), ">");
         }
         case 9:
            return "SharingStarted.Eagerly";
         case 10:
            return "SharingStarted.Lazily";
         case 13:
            return "ReusedSlotId";
         default:
            return super.toString();
      }
   }

   @Override
   public int getFlags(MediaFormatInfo format) {
      // Returns 1 for any format.
      return 1;
   }

   public CodecFactory(byte mode) {
      this.mode = mode;
   }
}
