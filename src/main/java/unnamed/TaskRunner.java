/*
 * Packages up to three captured objects with a kind byte so that one deferred action can run later
 * through compute(). compute() switches on the kind and casts the three objects to the types that
 * branch expects. The branches cover UI flag and value updates, coroutine launches, Bluetooth
 * codec tracking, bit-perfect output checks, bring-into-view scrolling, list placement and a
 * save-and-restore of composer state around a recompose. Most branches return Unit.INSTANCE, but
 * kinds 3, 8, 14, 20 and 23 return a computed value or null. The kind 3 and kind 4 branches share
 * one controller's state: kind 4 can push lastTimestamp forward, and kind 3 then skips probing
 * until that time.
 */
package unnamed;

import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.SystemClock;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Unit;

/**
 * Each instance is immutable and holds one pending action; the caller must pair each kind with
 * objects of the types its branch casts to, or compute() throws ClassCastException.
 */
public final class TaskRunner implements Computation {
    // Selects which of the deferred actions run() performs.
    public final byte kind;
    /**
     * What first, second and third hold depends entirely on kind; for example, kind 3 reads a
     * controller and two tracks, while kind 13 reads a controller, a ConnectivityManager and a
     * callback.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The parameter order does not match the field order: obj goes to first, obj2 to second, and
     * the flag to third, so the flag is what the branches read as this.third.
     */
    public TaskRunner(Object obj, MutableFlag mutableFlag, Object obj2, byte b) {
        this.kind = b;
        this.first = obj;
        this.third = mutableFlag;
        this.second = obj2;
    }

    @Override // unnamed.Computation
    public final Object compute() {
        // Holds the nullable result for the branches that return a value instead of Unit; it stays
        // null when those branches find nothing.
        Object owner = null;
        try {
            byte b = this.kind;
            switch (b) {
                // Turns the float state into a colour hue with fixed saturation 0.7 and value
                // 0.85, passes the colour to the sink, then clears the flag.
                case 0:
                    ((ValueSink) this.first).accept(Color.HSVToColor(new float[]{((FloatState) this.second).getFloatValue(), 0.7F, 0.85F}));
                    ((MutableFlag) this.third).setValue(Boolean.valueOf(false));
                    return Unit.INSTANCE;
                case 1:
                    Releasable releasable = (Releasable) this.first;
                    CounterOwner owner2 = (CounterOwner) this.second;
                    MutableCounter mutableCounter = (MutableCounter) this.third;
                    // The release happens before the counter update, so the resource is freed even
                    // if the counter does not match.
                    releasable.release();
                    AtomicInteger counterRef = (AtomicInteger) owner2.counter;
                    int value = mutableCounter.value;
                    int current;
                    // Retries compare-and-set until no other thread has changed the counter in
                    // between; the int is decremented only when its 4-bit field at bits 27–30
                    // equals the expected value, e.g. current = (5 << 27) | 3 with value 5 becomes
                    // (5 << 27) | 2, while value 6 leaves it unchanged.
                    do {
                        current = counterRef.get();
                    } while (!counterRef.compareAndSet(current, (((current >>> 27) & 15) == value) ? current - 1 : current));
                    return Unit.INSTANCE;
                case 2:
                    Guard guard = (Guard) this.first;
                    kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.second;
                    MutableFlag mutableFlag = (MutableFlag) this.third;
                    // Nothing happens unless the guard is satisfied; the flag is cleared only
                    // after the launch, so an unsatisfied guard leaves it set.
                    if (guard.isSatisfied()) {
                        BuildersKt.launchDefault(coroutineScope, null, null, new AppTasks(guard, null, (byte) 0), 3);
                        mutableFlag.setValue(Boolean.valueOf(false));
                    }
                    return Unit.INSTANCE;
                case 3:
                    // Returns the track's MixerFormat only when every check passes, and null
                    // otherwise, including when a state transition or error status is issued
                    // instead.
                    BitPerfectController bitPerfectController = (BitPerfectController) this.first;
                    Track track = (Track) this.second;
                    Track track2 = (Track) this.third;
                    // A controller that is suspended or not ready goes straight to OFF.
                    if (!bitPerfectController.suspended && bitPerfectController.isReady) {
                        // An API level below 34 is routed to the ANDROID error rather than being
                        // probed further.
                        if (bitPerfectController.sdkInt < 34) {
                            BitPerfectController.transitionTo(bitPerfectController, ErrorCode.ANDROID, 2);
                        } else {
                            MixerSource audioDeviceIterator = bitPerfectController.mixerProxy;
                            if (audioDeviceIterator == null) {
                                BitPerfectController.transitionTo(bitPerfectController, ErrorCode.API_ERROR, 2);
                            } else {
                                // A pending state takes priority over probing: the stored status
                                // is rebuilt with it and the current request, listeners are
                                // notified, and the result stays null.
                                ErrorCode errorCode = bitPerfectController.pendingState;
                                if (errorCode != null) {
                                    MixerFormat format2 = bitPerfectController.currentRequest;
                                    bitPerfectController.status = new BitPerfectStatus(bitPerfectController.isReady, errorCode, format2, 504);
                                    bitPerfectController.callbacks.onStatusChanged(bitPerfectController.status);
                                } else if (SystemClock.elapsedRealtime() >= bitPerfectController.lastTimestamp) {
                                    try {
                                        Integer deviceId = audioDeviceIterator.getUsbDeviceId();
                                        MixerFormat format = Decoders.formatOf(track);
                                        // The checks run in a fixed order and the first one that
                                        // fails decides the error: USB device id, then a known
                                        // format, then a supported-format match, then decoder
                                        // support with zero delay and zero padding. For example, a
                                        // matched format on a track with nonzero padding yields
                                        // DECODER.
                                        ErrorCode error;
                                        if (deviceId == null) {
                                            error = ErrorCode.USB;
                                        } else if (format == null) {
                                            error = ErrorCode.FORMAT_UNKNOWN;
                                        } else if (Decoders.findMatch(audioDeviceIterator.getSupportedFormats(deviceId), format) == null) {
                                            error = ErrorCode.UNSUPPORTED;
                                        } else {
                                            error = (Decoders.supports(format, track2) && track2.delay == 0 && track2.padding == 0) ? null : ErrorCode.DECODER;
                                        }
                                        // On error the state and pending request are recorded
                                        // every time, but setState runs only while no current
                                        // request exists, so an active session is not switched to
                                        // the error.
                                        if (error != null) {
                                            bitPerfectController.state = error;
                                            bitPerfectController.pendingRequest = format;
                                            if (bitPerfectController.currentRequest == null) {
                                                bitPerfectController.setState(error, format);
                                            }
                                        } else {
                                            owner = format;
                                        }
                                    } catch (RuntimeException e) {
                                        bitPerfectController.runOnAudioThread(new ActionTask(e, bitPerfectController, (byte) 15));
                                    }
                                }
                            }
                        }
                    } else {
                        BitPerfectController.transitionTo(bitPerfectController, ErrorCode.OFF, 2);
                    }
                    return owner;
                case 4:
                    BitPerfectController bitPerfectController2 = (BitPerfectController) this.first;
                    ErrorCode errorCode2 = (ErrorCode) this.second;
                    MixerFormat format3 = (MixerFormat) this.third;
                    // This value must be read before currentRequest is cleared two lines below;
                    // otherwise a previously active session would not increment startTime.
                    boolean wasActive = bitPerfectController2.currentRequest != null || bitPerfectController2.active;
                    // Drops the preferred device and the current request, marks the controller as
                    // forced, and deactivates it before any status is published.
                    bitPerfectController2.clearPreferredDevices();
                    bitPerfectController2.preferredDeviceId = null;
                    bitPerfectController2.currentRequest = null;
                    bitPerfectController2.forced = true;
                    bitPerfectController2.setActive(false);
                    if (wasActive) {
                        bitPerfectController2.startTime++;
                    }
                    // Holds off the next kind 3 probe for 2000 ms of elapsed realtime.
                    if (errorCode2 == ErrorCode.PREFERENCE_LOST) {
                        bitPerfectController2.lastTimestamp = SystemClock.elapsedRealtime() + 2000;
                    }
                    // A STOPPED code is published only if the current status is WAITING or
                    // CONCURRENT; every other code is published. For example, STOPPED while the
                    // status is WAITING replaces it, but STOPPED in any other state keeps the old
                    // status.
                    if (errorCode2 != ErrorCode.STOPPED || CollectionUtils.listOf(new ErrorCode[]{ErrorCode.WAITING, ErrorCode.CONCURRENT}).contains(bitPerfectController2.status.code)) {
                        bitPerfectController2.status = new BitPerfectStatus(bitPerfectController2.isReady, errorCode2, format3, 504);
                        bitPerfectController2.callbacks.onStatusChanged(bitPerfectController2.status);
                    }
                    return Unit.INSTANCE;
                case 5:
                    // Handles one reflected callback, given its Method and argument array. It does
                    // nothing once the Bluetooth object is released.
                    Bluetooth bluetooth = (Bluetooth) this.first;
                    Method method = (Method) this.second;
                    Object[] args = (Object[]) this.third;
                    if (!bluetooth.released) {
                        Context context = bluetooth.context;
                        Object firstArg = null;
                        // On API 31 and later, this branch does nothing without the
                        // BLUETOOTH_CONNECT grant (a checkSelfPermission result of 0); no state is
                        // published in that case.
                        if (!(Build.VERSION.SDK_INT >= 31 && context.checkSelfPermission("android.permission.BLUETOOTH_CONNECT") != 0)) {
                            if (ObjectUtils.areEqual(method.getName(), "onCodecConfigChanged")) {
                                // The argument array may be null, so both argument reads are
                                // guarded and fall back to null.
                                if (args != null) {
                                    firstArg = Args.getOrNull(0, args);
                                }
                                Integer profileId = firstArg instanceof Integer ? (Integer) firstArg : null;
                                // A missing, non-Integer or negative first argument counts as no
                                // profile id, and the codec map is then left untouched.
                                if (profileId == null || profileId.intValue() < 0) {
                                    profileId = null;
                                }
                                // The second argument is parsed even when there is no profile id,
                                // but its result is only stored when an id exists.
                                CodecInfo codec = bluetooth.codecParser.parseCodec(args != null ? Args.getOrNull(1, args) : null, true);
                                if (profileId != null) {
                                    // A null parse result removes any cached codec for the id, so
                                    // the map never holds null entries.
                                    if (codec == null) {
                                        bluetooth.codecMap.remove(profileId);
                                    } else {
                                        bluetooth.codecMap.put(profileId, codec);
                                    }
                                    Integer selectedId = bluetooth.selectedSessionId;
                                    // The active codec follows the update only when the id equals
                                    // the selected session id; other ids only change the map.
                                    if (selectedId != null && profileId.intValue() == selectedId.intValue()) {
                                        bluetooth.activeCodec = codec;
                                    }
                                }
                            } else {
                                // Any other callback name triggers a full refresh instead of a
                                // single-entry update.
                                bluetooth.refresh();
                            }
                            bluetooth.publishState();
                        }
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                case 6:
                    // Looks up the active codec for a profile and always delivers the reply
                    // through the executor, carrying null when the codec cannot be read.
                    Bluetooth bluetooth2 = (Bluetooth) this.first;
                    Profile profile = (Profile) this.second;
                    Reply reply = (Reply) this.third;
                    Object activeCodec = null;
                    if (!bluetooth2.released) {
                        // Below API 33 the lookup is not attempted and fail() runs; the reply is
                        // still sent with a null codec.
                        if (Build.VERSION.SDK_INT < 33) {
                            bluetooth2.fail();
                        } else {
                            Context context2 = bluetooth2.context;
                            if (!(Build.VERSION.SDK_INT >= 31 && context2.checkSelfPermission("android.permission.BLUETOOTH_CONNECT") != 0)) {
                                bluetooth2.prepare();
                                Integer deviceType = profile != null ? profile.deviceType : null;
                                // Only device types 8, 26 and 27 lead to a codec read; type 8 uses
                                // profile index 2 and types 26 and 27 use index 22. Any other
                                // type, including a null profile, only refreshes.
                                if ((deviceType != null && deviceType.intValue() == 8) || ((deviceType != null && deviceType.intValue() == 26) || (deviceType != null && deviceType.intValue() == 27))) {
                                    int profileIndex = (deviceType == null || deviceType.intValue() != 8) ? 22 : 2;
                                    // When the resolved address already matches the profile's
                                    // address, the cached active codec is reused and no refresh or
                                    // read happens.
                                    if (bluetooth2.resolved && ObjectUtils.areEqual(bluetooth2.activeAddress, profile.address)) {
                                        activeCodec = bluetooth2.activeCodec;
                                    } else {
                                        bluetooth2.refresh();
                                        BluetoothProfile bluetoothProfile = (BluetoothProfile) bluetooth2.profiles.get(profileIndex);
                                        // The read runs only if a BluetoothProfile is stored at
                                        // that index; a missing entry leaves the codec null.
                                        if (bluetoothProfile != null) {
                                            activeCodec = (CodecInfo) bluetooth2.codecRepository.runTask("read active codec", new ProfileLookup(bluetooth2, bluetoothProfile, profile, profileIndex));
                                        }
                                    }
                                } else {
                                    bluetooth2.refresh();
                                }
                            } else {
                                bluetooth2.fail();
                            }
                        }
                    } else {
                        bluetooth2.fail();
                    }
                    // Every path above reaches this line, so the caller gets exactly one reply
                    // unless an exception escapes.
                    bluetooth2.executor.execute(new Dispatch(bluetooth2, reply, activeCodec, (byte) 3));
                    return Unit.INSTANCE;
                case 7:
                    Bluetooth bluetooth3 = (Bluetooth) this.first;
                    Context context3 = (Context) this.second;
                    Intent intent = (Intent) this.third;
                    kotlin.Unit unit = Unit.INSTANCE;
                    if (!bluetooth3.released) {
                        // With permission, the intent is handled through the codec repository;
                        // without it, the object fails and publishes that state. A released object
                        // does neither.
                        if (Build.VERSION.SDK_INT < 31 || context3.checkSelfPermission("android.permission.BLUETOOTH_CONNECT") == 0) {
                            bluetooth3.codecRepository.runTask("codec broadcast", new ActionTask(intent, bluetooth3, (byte) 19));
                        } else {
                            bluetooth3.fail();
                            bluetooth3.publishState();
                        }
                    }
                    return unit;
                case 8:
                    Scroller scroller = (Scroller) this.first;
                    Viewport viewport = (Viewport) this.second;
                    // Returns the target rectangle moved by the node's relocation offset, or null
                    // when there is no target to bring into view.
                    Rect2 target = Scroller.targetRect(scroller, viewport, (Computation) this.third);
                    if (target != null) {
                        ContentNode contentNode = scroller.node;
                        // A size of -1 means the node has not been placed; an error is logged, but
                        // the computation still goes on.
                        if (Numbers.equal(contentNode.size, -1L)) {
                            Warnings.error("Expected BringIntoViewRequester to not be used before parents are placed.");
                        }
                        // XOR flips the sign bit of both packed coordinates, negating the offset.
                        owner = target.translate(contentNode.relocationOffset(target, contentNode.viewportSize(), 0L) ^ 0x8000000080000000L);
                    }
                    return owner;
                case 9:
                    ContentNode contentNode2 = (ContentNode) this.first;
                    OffsetAnimator offsetAnimator = (OffsetAnimator) this.second;
                    Pointer pointer = (Pointer) this.third;
                    kotlin.Unit unit2 = Unit.INSTANCE;
                    // Resumes queued requests from the top of the stack for as long as their
                    // bounds are null or fully visible. It stops at the first request that is
                    // still partly hidden, so that request and all below it keep waiting.
                    PendingRequests requests = contentNode2.requests;
                    while (true) {
                        Stack stack = (Stack) requests.items;
                        int size = stack.size;
                        if (size == 0) {
                            break;
                        }
                        if (size == 0) {
                            Logger.error("MutableVector is empty.");
                            return owner;
                        }
                        size--;
                        // Peeks at the top entry without removing it; the entry is removed only
                        // after its visibility check passes.
                        Rect2 bounds = (Rect2) ((PendingNode) stack.content[size]).currentBounds.run();
                        if (bounds == null ? false : !ContentNode.isFullyVisible(contentNode2, bounds, 0L, 0L, 3)) {
                            break;
                        }
                        Stack stack2 = (Stack) requests.items;
                        ((PendingNode) stack2.removeAt(stack2.size - 1)).continuation.resume(unit2);
                    }
                    // The pending-scroll flag is cleared once the focused bounds are fully
                    // visible; null focused bounds keep it set.
                    if (contentNode2.scrollPending) {
                        Rect2 rect22 = (Rect2) contentNode2.focusedBounds.run();
                        if (rect22 != null && ContentNode.isFullyVisible(contentNode2, rect22, 0L, 0L, 3)) {
                            contentNode2.scrollPending = false;
                        }
                    }
                    // The animator offset is recomputed from the pointer after the queue is
                    // drained, so it reflects whatever requests remain.
                    offsetAnimator.setOffset(contentNode2.computeOffset(pointer, 0L));
                    return unit2;
                case 10:
                    BuildersKt.launchDefault((kotlinx.coroutines.CoroutineScope) this.first, null, null, new WidgetCoroutine((Context) this.second, (TimestampHolder) this.third, null, (byte) 3), 3);
                    return Unit.INSTANCE;
                case 11:
                    // The flag is cleared before the list is delivered, so the sink sees the flag
                    // already off.
                    ValueSink sink = (ValueSink) this.first;
                    MutableFlag mutableFlag2 = (MutableFlag) this.third;
                    ValueState state = (MutableFlag) this.second;
                    mutableFlag2.setValue(Boolean.valueOf(false));
                    sink.accept((List) state.getValue());
                    return Unit.INSTANCE;
                case 12:
                    ComposerState composer = (ComposerState) this.first;
                    Scoping scoping = (Scoping) this.second;
                    Handle handle = (Handle) this.third;
                    // Swaps in the given scope and handle, clears intState and record, disables
                    // the restorable, recomposes, and then restores each saved value. The nested
                    // try blocks restore the same fields in reverse order if recompose throws.
                    Restorable restorable = composer.restorable;
                    Scoping savedScope = restorable.scope;
                    try {
                        restorable.scope = scoping;
                        Handle savedHandle = composer.handle;
                        int[] savedInts = composer.intState;
                        RamRecord savedRecord = composer.record;
                        // intState and record are set to null only for the recompose; the saved
                        // references are put back on both the normal and the failure path.
                        composer.intState = null;
                        composer.record = null;
                        try {
                            composer.handle = handle;
                            boolean wasEnabled = restorable.enabled;
                            try {
                                // Stays disabled during recompose; the inner catch restores the
                                // earlier value before the outer blocks restore handle, state and
                                // scope.
                                restorable.enabled = false;
                                composer.recompose(null, null);
                                restorable.enabled = wasEnabled;
                                composer.handle = savedHandle;
                                composer.intState = savedInts;
                                composer.record = savedRecord;
                                restorable.scope = savedScope;
                                return Unit.INSTANCE;
                            } catch (Throwable inner) {
                                restorable.enabled = wasEnabled;
                                throw inner;
                            }
                        } catch (Throwable middle) {
                            composer.handle = savedHandle;
                            composer.intState = savedInts;
                            composer.record = savedRecord;
                            throw middle;
                        }
                    } catch (Throwable outer) {
                        restorable.scope = savedScope;
                        throw outer;
                    }
                case 13:
                    Controller controller = (Controller) this.first;
                    ConnectivityManager connectivityManager = (ConnectivityManager) this.second;
                    ConnectivityManager.NetworkCallback networkCallback = (ConnectivityManager.NetworkCallback) this.third;
                    // Unregisters only when the controller's registered flag is set, so a callback
                    // that was never registered is not passed to the ConnectivityManager.
                    if (controller.registered) {
                        Log2.get().debug(Tags.TAG, "NetworkRequestConstraintController unregister callback");
                        connectivityManager.unregisterNetworkCallback(networkCallback);
                    }
                    return Unit.INSTANCE;
                case 14:
                    Upstream upstream = (Upstream) this.first;
                    SnackbarState snackbarState = (SnackbarState) this.second;
                    Transform transform = (Transform) this.third;
                    // Builds a new Combined from the upstream's current settled value and the
                    // snackbar state's layout info on each call; nothing is cached here.
                    Settled settled = (Settled) upstream.getValue();
                    Combiner combiner = new Combiner((LayoutInfo) ((Wrapper) snackbarState.state.source).getValue(), settled);
                    return new Combined(snackbarState, settled, transform, combiner);
                case 15:
                    kotlinx.coroutines.CoroutineScope coroutineScope2 = (kotlinx.coroutines.CoroutineScope) this.first;
                    SettingsStore settingsStore = (SettingsStore) this.second;
                    ValueState valueState = (ValueState) this.third;
                    BuildersKt.launchDefault(coroutineScope2, null, null, new PayloadTask(settingsStore, valueState, null, (byte) 0), 3);
                    return Unit.INSTANCE;
                case 16:
                    Repository repository = (Repository) this.first;
                    String str = (String) this.second;
                    QueueState queueState = (QueueState) this.third;
                    // The queue state is wrapped in a fresh holder for each launch, and the
                    // background task runs in the repository's own scope.
                    ScopeHolder scopeHolder = new ScopeHolder(queueState, (byte) 0);
                    kotlinx.coroutines.CoroutineScope scope = repository.scope;
                    BuildersKt.launchDefault(scope, null, null, new BonesBackgroundTask(scopeHolder, repository, str, null), 3);
                    return Unit.INSTANCE;
                case 17:
                    Repository repository2 = (Repository) this.first;
                    Selection selection = (Selection) this.second;
                    MutableFlag mutableFlag3 = (MutableFlag) this.third;
                    // Stores the selection first and then clears the flag, so observers of the
                    // flag see the new selection already in place.
                    repository2.selected.setValue(selection);
                    mutableFlag3.setValue(Boolean.valueOf(false));
                    return Unit.INSTANCE;
                case 18:
                    Repository repository3 = (Repository) this.first;
                    Pick pick = (Pick) this.second;
                    MutableFlag mutableFlag4 = (MutableFlag) this.third;
                    repository3.picked.setValue(pick);
                    mutableFlag4.setValue(Boolean.valueOf(false));
                    return Unit.INSTANCE;
                case 19:
                    ComposableFunction composableFunction = (ComposableFunction) this.first;
                    NodeOwner nodeOwner = (NodeOwner) this.second;
                    Key key = (Key) this.third;
                    LayoutNode2 layoutNode2 = (LayoutNode2) nodeOwner.node;
                    // Creates the node's cache lazily on first use and stores it on the node, so
                    // later calls share it.
                    Cache cache = layoutNode2.cache;
                    if (cache == null) {
                        long[] emptyLongs = LongArrays.EMPTY;
                        cache = new Cache();
                        layoutNode2.cache = cache;
                    }
                    Object existing = cache.get(key);
                    // Get-or-create: a key seen for the first time gets a new Node bound to this
                    // layout node; later calls reuse that Node.
                    if (existing == null) {
                        existing = new Node(layoutNode2);
                        cache.set(key, existing);
                    }
                    Node node = (Node) existing;
                    // The node is marked not dirty before the function runs, so anything the
                    // function marks dirty stays dirty afterwards.
                    node.dirty = false;
                    composableFunction.invoke(node, key);
                    return Unit.INSTANCE;
                case 20:
                    Expandable expandable = (Expandable) this.first;
                    kotlinx.coroutines.CoroutineScope coroutineScope3 = (kotlinx.coroutines.CoroutineScope) this.second;
                    Expandable expandable2 = (Expandable) this.third;
                    // The toggle is launched only when an Expanded anchor exists; the branch
                    // returns TRUE either way.
                    if ((Boolean) expandable.state.anchors.hasAnchor(ExpandState.Expanded)) {
                        BuildersKt.launchDefault(coroutineScope3, null, null, new Toggle(expandable2, null, (byte) 11), 3);
                    }
                    return Boolean.TRUE;
                case 21:
                    ValueSink sink2 = (ValueSink) this.first;
                    Viewport viewport2 = (Viewport) this.second;
                    Controller controller2 = (Controller) this.third;
                    // EMPTY is the fallback for both the stored bounds and the rounded bounds when
                    // the layout or its bounds are null.
                    Rect2 fallback = Rect2.EMPTY;
                    Spec spec = Viewport.defaultSpec;
                    // The default spec goes to the sink before its layout is resolved, so the sink
                    // gets the spec object whose layout field is filled in just below.
                    sink2.accept(spec);
                    boolean sameSource = ObjectUtils.areEqual(viewport2.lastSource, spec.source);
                    boolean enabledChanged = viewport2.lastEnabled != spec.enabled;
                    BoundedLayout layout = spec.source.resolve(spec.slide, spec.container, spec.payload);
                    spec.layout = layout;
                    boolean sameBounds = ObjectUtils.areEqual(viewport2.lastBounds, layout != null ? layout.getBounds() : null);
                    // Registered is set on every call from the bounds comparison alone: true when
                    // the bounds changed, false when they match.
                    controller2.registered = !sameBounds;
                    // The cached source, enabled flag and bounds are updated only when one of the
                    // three differs from the last call.
                    if (!sameSource || enabledChanged || !sameBounds) {
                        viewport2.lastSource = spec.source;
                        viewport2.lastEnabled = spec.enabled;
                        BoundedLayout currentLayout = spec.layout;
                        Rect2 currentBounds;
                        if (currentLayout == null || (currentBounds = currentLayout.getBounds()) == null) {
                            currentBounds = fallback;
                        }
                        viewport2.lastBounds = currentBounds;
                        BoundedLayout roundedLayout = spec.layout;
                        if (roundedLayout != null) {
                            Rect2 rawBounds = roundedLayout.getBounds();
                            if (rawBounds != null) {
                                // The raw bounds are converted and copied into a new Rect2, which
                                // replaces the EMPTY fallback as the rounded bounds.
                                RectBounds rounded = ObjectUtils.toBounds(rawBounds);
                                fallback = new Rect2(rounded.left, rounded.top, rounded.right, rounded.bottom);
                            }
                        }
                        viewport2.roundedBounds = fallback;
                        // Relayout needs the attached flag, which is set only after the first
                        // pass, so the first call never relayouts. Later calls relayout when
                        // enabled toggles, or when enabled stays on and the source changes.
                        if (viewport2.attached && (enabledChanged || (viewport2.lastEnabled && !sameSource))) {
                            viewport2.layoutNode.requestRelayout();
                        }
                    }
                    viewport2.attached = true;
                    return Unit.INSTANCE;
                case 22:
                    QueueState queueState2 = (QueueState) this.first;
                    Context context4 = (Context) this.second;
                    MutableFlag mutableFlag5 = (MutableFlag) this.third;
                    // The flag is cleared before the lookup, so it ends up off even when no
                    // refresh starts.
                    EditIcons.setFlag(mutableFlag5, false);
                    MediaItem item = queueState2.current();
                    if (item != null) {
                        String str2 = item.mediaId;
                        if (str2 != null) {
                            // Only a numeric media id starts a refresh: "123" becomes 123, while a
                            // non-numeric id or a missing current item is ignored.
                            Number mediaId = StringParsing.toLongOrNull(str2);
                            if (mediaId != null) {
                                Refresher.start(queueState2, context4, mediaId.longValue(), 4);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                case 23:
                    Anchor anchor = (Anchor) this.first;
                    Measurer measurer = (Measurer) this.second;
                    Selector selector = (Selector) this.third;
                    if (anchor != null) {
                        // Scrolls by the distance from the current offset to the anchor's
                        // position, so the anchor lands at the offset; a null anchor leaves the
                        // scroll as it is.
                        measurer.scrollBy(measurer.positionOf(anchor) - measurer.offset);
                    }
                    List slots = Alignments.slotsFor(measurer, null, measurer.offset, null);
                    LineSlot slot = (LineSlot) CollectionsJoin.lastOrNull(slots);
                    // The group comes from the last visible slot; with no slots it is null and the
                    // selection is used as returned.
                    Integer group = slot != null ? slot.group : null;
                    List selected = selector.select(group);
                    // When a group exists, the first selected slot is replaced by a new LineSlot
                    // with the same index, a null middle value and that group. For example,
                    // selected [a, b, c] with group 4 becomes [LineSlot(a.index, null, 4), b, c].
                    List merged = (group == null || selected.isEmpty()) ? selected : CollectionsJoin.plus(CollectionUtils.singletonList(new LineSlot(((LineSlot) CollectionsJoin.first(selected)).index, null, group)), CollectionsJoin.drop(selected, 1));
                    // The visible slots come first and the adjusted selection follows, paired with
                    // the selector's summary.
                    return new Placement(CollectionsJoin.plus(slots, merged), selector.summary());
                case 24:
                    Repository repository4 = (Repository) this.first;
                    Timing timing = (Timing) this.second;
                    MutableFlag mutableFlag6 = (MutableFlag) this.third;
                    long timestamp = timing.value;
                    // The timestamp is read before the launch, and the flag is set to null right
                    // after it without waiting for the task.
                    BuildersKt.launchDefault(repository4.scope, null, null, new AppStartupTask(timestamp, null, (byte) 2), 3);
                    mutableFlag6.setValue(null);
                    return Unit.INSTANCE;
                case 25:
                    Repository repository5 = (Repository) this.first;
                    Computation computation = (Computation) this.second;
                    Song song = (Song) this.third;
                    // The binder ties the song to the repository for the loader task. The given
                    // computation is then called synchronously after the launch, which does not
                    // wait for the coroutine.
                    Binder binder = new Binder(repository5, song, (byte) 17);
                    kotlinx.coroutines.CoroutineScope scope2 = repository5.scope;
                    BuildersKt.launchDefault(scope2, null, null, new Loader(repository5, binder, null, (byte) 3), 3);
                    computation.compute();
                    return Unit.INSTANCE;
                case 26:
                    QueueCallbacks queueCallbacks = (QueueCallbacks) this.first;
                    List list = (List) this.second;
                    Song song2 = (Song) this.third;
                    TextStyles.update(queueCallbacks.target, list, song2);
                    return Unit.INSTANCE;
                case 27:
                    BuildersKt.launchDefault((kotlinx.coroutines.CoroutineScope) this.first, null, null, new DismissUpdateTask((SettingsStore) this.second, (UpdateInfo) this.third, null, (byte) 6), 3);
                    return Unit.INSTANCE;
                default:
                    // Kinds above 27, and any negative kind, reach this branch. An exact "ru"
                    // selects changelogRu and any other string selects changelogEn; a null string
                    // throws NullPointerException.
                    ValueSink sink3 = (ValueSink) this.first;
                    UpdateInfo strings = (UpdateInfo) this.second;
                    String str3 = (String) this.third;
                    if (str3.equals("ru")) {
                        sink3.accept(strings.changelogRu);
                    } else {
                        sink3.accept(strings.changelogEn);
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * Fixes the kind at 12, so this overload always builds the recompose-with-restore action; the
     * marker argument only selects this constructor.
     */
    public TaskRunner(ComposerState composer, Scoping scoping, Handle handle, OverloadMarker marker) {
        this.kind = (byte) 12;
        this.first = composer;
        this.second = scoping;
        this.third = handle;
    }

    /**
     * General constructor; the arguments are stored in first, second, third order with no checks,
     * so the caller must match them to the kind.
     */
    public TaskRunner(Object obj, Object obj2, Object obj3, byte b) {
        kind = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }
}
