/*
 * Tracks which Bluetooth audio device is active and publishes its codec as a StateFlow. start
 * registers a receiver for connection, active-device and codec broadcasts, then asks the adapter
 * for A2DP and LE Audio proxies. Broadcasts and proxy callbacks are all posted to one handler, so
 * they run on that thread in arrival order. Each refresh clears the active fields, lets
 * BluetoothDeviceResolver try A2DP and then LE Audio, and pushes the chosen codec into state.
 * release unregisters the receiver, passes each proxy to BluetoothProfileTask kind 0 and empties
 * the map.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Follows the codec of the Bluetooth audio link in use: opens the A2DP and LE Audio profile
 * proxies, listens to their connection, active device and codec broadcasts (and the LE Audio
 * callback), resolves the active device and publishes its codec in state.
 */
public final class Bluetooth {
    public static final int A2DP = BluetoothProfile.A2DP;
    /**
     * Profile id used for LE Audio alongside A2DP in start and refreshActiveDevice.
     */
    public static final int LE_AUDIO = 22;

    /** Runs the tracker's work in order on its handler; failures are logged with the label. */
    public static final class Scheduler {
        public final Handler handler;

        public Scheduler(Handler handler) {
            this.handler = handler;
        }

        /**
         * Tasks run one at a time, in posting order, on the handler's looper. A RuntimeException
         * is logged under the label, and the looper goes on to the next task.
         */
        public void post(String label, Computation task) {
            handler.post(() -> {
                try {
                    task.compute();
                } catch (RuntimeException e) {
                    Log.w("BonesBluetooth", label, e);
                }
            });
        }
    }

    public final Context context;
    public final BluetoothAdapter adapter;
    public final Scheduler scheduler;
    /**
     * Connected proxies by profile id. prepare treats an empty map as not started, and release
     * empties it.
     */
    public final Map<Integer, BluetoothProfile> profiles = new HashMap<>();
    /** Codecs of A2DP devices by upper-case address. */
    public final Map<String, CodecInfo> codecs = new LinkedHashMap<>();
    /** Codecs of LE Audio groups by group id. */
    public final Map<Integer, CodecInfo> codecMap = new HashMap<>();
    public final ReflectionHelper codecParser = new ReflectionHelper();
    /**
     * Addresses that were ever active, in first-seen order; the shown code only adds to it.
     */
    public final Set<String> activeDevices = new LinkedHashSet<>();
    public final MutableStateFlow<CodecInfo> state = StateFlowKt.MutableStateFlow(null);
    /** Profiles asked for and not yet connected. */
    public final Set<Integer> pending = new LinkedHashSet<>();

    /**
     * Volatile because release may run on a thread other than the handler's. released stops
     * refreshes, and closed stops start.
     */
    public volatile boolean released;
    public volatile boolean closed;
    public Object leAudioCallback;
    public String activeAddress;
    /** The profile of the active device (A2DP or LE Audio). */
    public Integer activeProfile;
    /** The LE Audio group of the active device. */
    public Integer selectedSessionId;
    public CodecInfo activeCodec;
    public boolean resolved;
    public CodecRequest request = new CodecRequest(null);
    /** Runs labelled codec reads now, logging their failures (TaskRunner kinds 6 and 7). */
    public final GuardedRunner codecRepository = new GuardedRunner((byte) 6);
    /** Runs replies to codec queries on the scheduler's thread. */
    public final java.util.concurrent.Executor executor = new BluetoothExecutor(this, (byte) 1);

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            // Broadcasts go through the scheduler, so they share one queue with the proxy
            // callbacks.
            scheduler.post("broadcast", () -> new ActionTask(intent, Bluetooth.this, (byte) 19).compute());
        }
    };

    public Bluetooth(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        BluetoothManager manager = (BluetoothManager) this.context.getSystemService(Context.BLUETOOTH_SERVICE);
        // A missing Bluetooth service gives a null adapter, and then start does nothing.
        this.adapter = manager != null ? manager.getAdapter() : null;
        Looper looper = Looper.myLooper();
        // Work runs on the constructing thread's looper, or on the main looper when that thread
        // has none.
        this.scheduler = new Scheduler(new Handler(looper != null ? looper : Looper.getMainLooper()));
    }

    /** Opens the profile proxies and starts listening; the codec follows in state. */
    public void start() {
        if (adapter == null || closed) return;
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED");
        filter.addAction("android.bluetooth.action.LE_AUDIO_CONNECTION_STATE_CHANGED");
        filter.addAction("android.bluetooth.a2dp.profile.action.ACTIVE_DEVICE_CHANGED");
        filter.addAction("android.bluetooth.action.LE_AUDIO_ACTIVE_DEVICE_CHANGED");
        filter.addAction("android.bluetooth.a2dp.profile.action.CODEC_CONFIG_CHANGED");
        // From API 33 on, the registration passes an explicit export flag.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
        for (int profileId : new int[]{A2DP, LE_AUDIO}) {
            // Each profile is marked pending before the request so prepare sees it in flight. A
            // request that throws is unmarked and logged, and the other profile is still tried.
            pending.add(profileId);
            try {
                adapter.getProfileProxy(context, new BluetoothProfile.ServiceListener() {
                    @Override
                    public void onServiceConnected(int id, BluetoothProfile proxy) {
                        scheduler.post("profile connected", new BluetoothProfileTask(Bluetooth.this, id, proxy, (byte) 2));
                    }

                    @Override
                    public void onServiceDisconnected(int id) {
                        scheduler.post("profile disconnected", () -> {
                            // The lost proxy is dropped before refresh, so the active device is
                            // resolved from the profiles that remain.
                            profiles.remove(id);
                            refresh();
                            return kotlin.Unit.INSTANCE;
                        });
                    }
                }, profileId);
            } catch (RuntimeException e) {
                pending.remove(profileId);
                Log.w("BonesBluetooth", "profile proxy " + profileId, e);
            }
        }
    }

    /** A codec lookup failed (no permission, old platform): no codec is known. */
    public void fail() {
        // The cleared codec reaches state only at the next publishState.
        activeCodec = null;
    }

    /** Makes sure the profile proxies are being opened before a codec read. */
    public void prepare() {
        // Starts only when nothing is connected or requested, so repeated calls after start do not
        // register the receiver again.
        if (profiles.isEmpty() && pending.isEmpty()) start();
    }

    /** A profile connected: it is no longer waited for. */
    public void clearPending() {
        pending.clear();
    }

    /** Re-reads the active device and its codec, then publishes it. */
    public void refresh() {
        refreshActiveDevice();
    }

    /** Resolves the active device, A2DP first, then LE Audio, and takes its codec. */
    public void refreshActiveDevice() {
        // After release nothing is resolved, and state keeps its last value.
        if (released) return;
        CodecInfo codec = null;
        activeAddress = null;
        activeProfile = null;
        selectedSessionId = null;
        // activeAddress is cleared above and checked after each resolver, so the first profile
        // that leaves it set wins, and A2DP beats LE Audio. If neither sets it, codec is whatever
        // the last tried resolver returned. A resolver that throws gives null for that profile,
        // and the loop goes on.
        for (int profileId : new int[]{A2DP, LE_AUDIO}) {
            BluetoothProfile profile = profiles.get(profileId);
            if (profile == null) continue;
            try {
                codec = (CodecInfo) new BluetoothDeviceResolver(this, profile, request, profileId).invoke();
            } catch (RuntimeException e) {
                Log.w("BonesBluetooth", "resolve " + profileId, e);
                codec = null;
            }
            if (activeAddress != null) break;
        }
        activeCodec = codec;
        if (activeAddress != null) activeDevices.add(activeAddress);
        publishState();
    }

    public void publishState() {
        state.setValue(activeCodec);
    }

    public StateFlow<CodecInfo> getState() {
        return state;
    }

    /** Closes the proxies and stops listening. */
    public void release() {
        // A second call returns at once; closed is set as well, so start cannot reopen listening.
        if (released) return;
        released = true;
        closed = true;
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException ignored) {
            // never registered
        }
        // A copy is iterated, so changes to profiles during the loop do not disturb it; the map is
        // cleared afterwards.
        for (Map.Entry<Integer, BluetoothProfile> entry : new HashMap<>(profiles).entrySet()) {
            new BluetoothProfileTask(this, entry.getKey(), entry.getValue(), (byte) 0).compute();
        }
        profiles.clear();
    }
}
