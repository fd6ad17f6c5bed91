/*
 * Decides whether an audio MIME type can be decoded at a given sample rate. Container types are
 * accepted outright, aliases are rewritten, and most codec types are checked against a lazily
 * built map from MIME type to decoder capabilities. Anything unrecognised, including null, counts
 * as supported. Lookup results go into a shared concurrent cache, so repeat queries for the same
 * type and rate skip the decoder scan.
 */
package unnamed;
import kotlin.Result.Failure;

import android.media.MediaCodecInfo;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AudioMimeSupport {
    public static final AudioMimeSupport INSTANCE = new AudioMimeSupport();
    /**
     * Maps a normalized MIME type to a List of MediaCodecInfo.CodecCapabilities and is built on
     * first use; when it is empty, a fixed fallback answer is used instead.
     */
    public static final kotlin.Lazy codecListsLazy = kotlin.LazyKt.lazy(new TypedSupplier((byte) 3));
    public static final ConcurrentHashMap<CodecCacheKey, Boolean> capabilityCache = new ConcurrentHashMap<>();

    /**
     * False comes only from the ALAC rate limit, the empty-map fallback or a decoder scan that
     * finds no match. Example: "audio/x-wav" becomes "audio/raw" and returns true without touching
     * the codec map.
     */
    public static boolean isAudioSupported(String mime, int sampleRate) {
        String normalized = mime;
        label324: {
            // Container types are accepted as they are; aliases are mapped to the decoder MIME type.
            if (mime != null) {
                switch (mime) {
                    case "application/ogg":
                        return true;
                    case "audio/x-aiff":
                        return true;
                    case "audio/x-flac":
                        normalized = "audio/flac";
                        break label324;
                    case "audio/x-m4a":
                        return true;
                    case "audio/x-wav":
                        normalized = "audio/raw";
                        break label324;
                    case "audio/x-matroska":
                        return true;
                    case "audio/aac":
                        return true;
                    case "audio/amr":
                        return true;
                    case "audio/mp3":
                        normalized = "audio/mpeg";
                        break label324;
                    case "audio/mp4":
                        return true;
                    case "audio/ogg":
                        return true;
                    case "audio/wav":
                        normalized = "audio/raw";
                        break label324;
                    case "audio/aiff":
                        return true;
                    case "audio/webm":
                        return true;
                    default:
                        break;
                }
            }

            // Null is treated as supported; any other unlisted type leaves the block with
            // normalized still equal to mime.
            if (mime == null) {
                return true;
            }
        }

        // ALAC bypasses the decoders: a rate of 192000 falls through to true, while 400000 returns
        // false.
        if (normalized.equals("audio/alac")) {
            if (sampleRate > 384000) {
                return false;
            }
        } else if (!normalized.equals("audio/raw") && CollectionUtils.asSet(new String[]{"audio/mpeg", "audio/mp4a-latm", "audio/flac",
                "audio/vorbis", "audio/opus", "audio/3gpp", "audio/amr-wb", "audio/ac3", "audio/eac3", "audio/vnd.dts",
                "audio/ape", "audio/x-ape", "audio/wavpack", "audio/x-wavpack", "audio/x-ms-wma", "audio/dsf",
                "audio/dsd"}).contains(normalized)) {
            // Without decoder data, types in this second set are rejected and the rest are assumed
            // playable, so "audio/flac" gives true and "audio/dsd" gives false.
            if (((Map) codecListsLazy.getValue()).isEmpty()) {
                return !CollectionUtils.asSet(new String[]{"audio/ape", "audio/x-ape", "audio/wavpack", "audio/x-wavpack",
                        "audio/x-ms-wma", "audio/dsf", "audio/dsd"}).contains(normalized);
            }
            // Decoder lookups are cached per MIME type and sample rate.
            CodecCacheKey cacheKey = new CodecCacheKey(normalized, sampleRate);
            Object cached = capabilityCache.get(cacheKey);
            // On a miss the decoders for this type are scanned; a type absent from the map counts
            // as an empty list and gives false.
            if (cached == null) {
                List decoders = (List) ((Map) codecListsLazy.getValue()).get(normalized);
                if (decoders == null) {
                    decoders = EmptyItems.INSTANCE;
                }

                boolean supported = false;
                if (!decoders.isEmpty()) {
                    Iterator iterator = decoders.iterator();

                    while (iterator.hasNext()) {
                        MediaCodecInfo.CodecCapabilities capabilities = (MediaCodecInfo.CodecCapabilities) iterator.next();
                        // A non-positive rate accepts any rate, so the first listed decoder is
                        // enough.
                        if (sampleRate <= 0) {
                            supported = true;
                            break;
                        }

                        Object result;
                        // A decoder with no audio capabilities, or whose query throws, counts as
                        // unsupported and the scan moves on to the next one.
                        try {
                            MediaCodecInfo.AudioCapabilities audioCapabilities = capabilities.getAudioCapabilities();
                            result = audioCapabilities != null && audioCapabilities.isSampleRateSupported(sampleRate);
                        } catch (Throwable e) {
                            result = new Failure(e);
                        }
                        if (result instanceof Failure) {
                            result = Boolean.FALSE;
                        }

                        if ((Boolean) result) {
                            supported = true;
                            break;
                        }
                    }
                }

                Boolean value = supported;
                // If another thread stored this key first, its value wins and is returned.
                cached = capabilityCache.putIfAbsent(cacheKey, value);
                if (cached == null) {
                    cached = value;
                }
            }

            return (Boolean) cached;
        }
        return true;
    }
}
