/*
 * Returns one of many unrelated values from a single method, chosen by the byte given to the
 * constructor. Some types return constants, fresh objects, or null. Type 3 builds a map from each
 * audio MIME type to the decoder capabilities for it. Type 24 downloads bytes, type 25 builds a
 * configured client, and any unlisted type throws.
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;

public final class TypedSupplier implements ih1 {
    public final byte type;

    public TypedSupplier(BaseWorker worker, byte type) {
        this.type = type;
    }

    public TypedSupplier(byte type) {
        this.type = type;
    }

    // The type selects which of the merged suppliers runs.
    @Override
    public final Object a() {
        byte type = this.type;
        // Types 0, 2, 7, 10, 17 and 18 skip the switch and return null, so their cases never
        // appear below.
        if (type != 0 && type != 2 && type != 7 && type != 10 && type != 17 && type != 18) {
            switch (type) {
                case 1:
                    return kotlinx.coroutines.Dispatchers.getIO();
                case 3:
                    // Maps each audio MIME type to the capabilities of the decoders supporting it.
                    try {
                        // Constant 1 of MediaCodecList lists all codecs, not just the regular
                        // ones, and encoders are dropped right after.
                        MediaCodecInfo[] codecInfos = new MediaCodecList(1).getCodecInfos();
                        codecInfos.getClass();
                        ArrayList decoders = new ArrayList();
                        for (MediaCodecInfo mediaCodecInfo : codecInfos) {
                            if (!mediaCodecInfo.isEncoder()) {
                                decoders.add(mediaCodecInfo);
                            }
                        }
                        ArrayList capabilityPairs = new ArrayList();
                        Iterator it = decoders.iterator();
                        while (it.hasNext()) {
                            MediaCodecInfo decoder = (MediaCodecInfo) it.next();
                            String[] supportedTypes = decoder.getSupportedTypes();
                            supportedTypes.getClass();
                            ArrayList audioTypes = new ArrayList();
                            for (String str : supportedTypes) {
                                str.getClass();
                                // Only supported types starting with "audio/" are kept, so video
                                // decoders contribute nothing unless they also list an audio type.
                                if (StringMatching.startsWith(str, "audio/", false)) {
                                    audioTypes.add(str);
                                }
                            }
                            ArrayList pairs = new ArrayList();
                            Iterator it2 = audioTypes.iterator();
                            while (it2.hasNext()) {
                                String mimeType = (String) it2.next();
                                Object result;
                                // A failing capability lookup is wrapped in lv3, turned into null
                                // and skipped, so one bad type drops only that pair and not the
                                // whole decoder.
                                try {
                                    result = new MediaIdPair(mimeType, decoder.getCapabilitiesForType(mimeType));
                                } catch (Throwable e) {
                                    result = new lv3(e);
                                }
                                if (result instanceof lv3) {
                                    result = null;
                                }
                                MediaIdPair pair = (MediaIdPair) result;
                                if (pair != null) {
                                    pairs.add(pair);
                                }
                            }
                            ListUtil.addAllTo(pairs, capabilityPairs);
                        }
                        // Pairs are grouped by MIME type in the order they were first seen. If two
                        // decoders both support "audio/mp4a-latm", that key maps to a list holding
                        // both capability objects.
                        LinkedHashMap capabilitiesByType = new LinkedHashMap();
                        Iterator it3 = capabilityPairs.iterator();
                        while (it3.hasNext()) {
                            MediaIdPair capabilityPair = (MediaIdPair) it3.next();
                            Object key = capabilityPair.first;
                            key.getClass();
                            String mimeTypeKey = (String) key;
                            Object list = capabilitiesByType.get(mimeTypeKey);
                            if (list == null) {
                                list = new ArrayList();
                                capabilitiesByType.put(mimeTypeKey, list);
                            }
                            ((List) list).add((MediaCodecInfo.CodecCapabilities) capabilityPair.second);
                        }
                        return capabilitiesByType;
                    } catch (RuntimeException e) {
                        return kotlin.collections.MapsKt.emptyMap();
                    }
                case 4:
                    return Unit.INSTANCE;
                case 5:
                    return new ow3();
                case 6:
                    return new vy3(new LinkedHashMap());
                case 8:
                    return new z04(0);
                case 9:
                    return new b54(1L);
                case 11:
                    return new d54();
                case 12:
                    return yx4.f();
                case 13:
                    return new g84();
                case 14:
                    throw null;
                case 15:
                    return new FloatEquality(0.0F);
                case 16:
                    // Nanoseconds are cut down to whole milliseconds. For example, 5,000,000,000
                    // ns becomes 5000.
                    return Long.valueOf(System.nanoTime() / 1000000);
                case 19:
                    return py4.a;
                case 20:
                    return hs0.a;
                case 21:
                    return new g3();
                case 22:
                    return new ComposeTheme();
                case 23:
                    return Unit.INSTANCE;
                case 24:
                    // Fetches bytes with the shared lazily created client, passing false to the
                    // download call.
                    e63 client = (e63) Downloader.client.getValue();
                    client.getClass();
                    byte[] downloadFileBytes = Downloader.download(client, "https://updates.example/download/latest.json", false);
                    // A null download goes to ErrorHandler.fail, so callers never receive null
                    // from this branch unless fail itself returns.
                    if (downloadFileBytes != null)
                        return downloadFileBytes;
                    ErrorHandler.fail("Required value was null.");
                    return null;
                case 25: {
                    // Fields n, o, p and m of the builder all get d15.b(10L), and flags g, h and f
                    // are switched off before the e63 is built.
                    d63 builder = new d63();
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    timeUnit.getClass();
                    builder.n = d15.b(10L);
                    timeUnit.getClass();
                    builder.o = d15.b(10L);
                    builder.p = d15.b(10L);
                    builder.m = d15.b(10L);
                    builder.g = false;
                    builder.h = false;
                    builder.f = false;
                    return new e63(builder);
                }
                case 26:
                    return Unit.INSTANCE;
                // Any type outside 0 to 26, for example 27 or a negative byte, ends up here and
                // throws.
                default:
                    throw new IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for `getForegroundInfo()`");
            }
        }
        return null;
    }
}
