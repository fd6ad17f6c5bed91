/*
 * Bundles two objects with a byte opcode and, when compute runs, performs the action that opcode
 * selects. The actions include forwarding a key event, syncing accessibility bounds after a
 * scroll, writing or toggling shared values, and managing listener and Bluetooth callback
 * registrations. Others steer the USB bit-perfect controller or locate a target in the composition
 * slot table. Opcodes 0 to 28 each have a case, and any other value, negative ones included, runs
 * the default lookup. Some cases create further tasks, such as opcode 12 posting an opcode 15
 * ActionTask to the audio thread when it catches an exception. Everything thrown, checked or not,
 * leaves compute through sneakyThrow unchanged.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;
import kotlin.Unit;

/**
 * Runs one of several small actions on the two captured values, selected by opcode.
 */
public final class ActionTask implements Computation {
    /**
     * Chooses the branch in compute. The expected types of first and second depend entirely on it,
     * and a mismatch surfaces as a ClassCastException from compute.
     */
    public final byte opcode;
    public final Object first;
    public final Object second;

    /**
     * Argument order is (first, second, opcode). The exception path in case 12 passes the
     * exception first and the controller second, which is the order case 15 expects.
     */
    public ActionTask(Object obj, Object obj2, byte b) {
        this.opcode = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object compute() {
        try {
            // z is the boolean result of cases 12 and 16 and stays false on every path that does
            // not set it. obj2 is the nullable result of cases 14, 18 and 20.
            boolean z = false;
            Object obj2 = null;
            switch (this.opcode) {
                case 0:
                    return KeyEventOwner.handleKeyEvent((KeyEventOwner) this.first, (KeyEvent) this.second);
                case 1: {
                    ScrollObserver observer = (ScrollObserver) this.first;
                    AccessibilityBridge bridge = (AccessibilityBridge) this.second;
                    AxisRange horizontal = observer.horizontalRange;
                    AxisRange vertical = observer.verticalRange;
                    Float lastHorizontal = observer.lastHorizontalValue;
                    Float lastVertical = observer.lastVerticalValue;
                    // Each delta is the range's current value minus the value recorded on the
                    // previous run, or 0 when either is missing; e.g. last 100 and now 140 gives
                    // 40. On the first run both last values are null, so nothing is notified and
                    // only a baseline is stored.
                    float deltaX = horizontal != null && lastHorizontal != null ? ((Number) horizontal.value.compute()).floatValue() - lastHorizontal.floatValue() : 0.0f;
                    float deltaY = vertical != null && lastVertical != null ? ((Number) vertical.value.compute()).floatValue() - lastVertical.floatValue() : 0.0f;
                    if (deltaX != 0.0f || deltaY != 0.0f) {
                        // Focus bounds are refreshed before the view is invalidated, so the
                        // focused and accessibility-focused node infos report their post-scroll
                        // screen positions. An IllegalStateException while updating either one is
                        // swallowed so that one stale node does not stop the rest.
                        int virtualViewId = bridge.toVirtualViewId(observer.nodeId);
                        NodeBounds focusedBounds = (NodeBounds) bridge.currentNodes().get(bridge.focusedViewId);
                        if (focusedBounds != null) {
                            try {
                                NodeInfoWrapper nodeInfo = bridge.focusedNodeInfo;
                                if (nodeInfo != null) {
                                    nodeInfo.info.setBoundsInScreen(bridge.boundsInScreen(focusedBounds));
                                }
                            } catch (IllegalStateException unused) {
                            }
                        }
                        NodeBounds accessibilityFocusedBounds = (NodeBounds) bridge.currentNodes().get(bridge.accessibilityFocusedViewId);
                        if (accessibilityFocusedBounds != null) {
                            try {
                                NodeInfoWrapper nodeInfo2 = bridge.accessibilityFocusedNodeInfo;
                                if (nodeInfo2 != null) {
                                    nodeInfo2.info.setBoundsInScreen(bridge.boundsInScreen(accessibilityFocusedBounds));
                                }
                            } catch (IllegalStateException unused2) {
                            }
                        }
                        bridge.view.invalidate();
                        // The new ranges are stored and the subtree change announced only when the
                        // scrolled node is still present and has an owner.
                        NodeBounds scrolledBounds = (NodeBounds) bridge.currentNodes().get(virtualViewId);
                        if (scrolledBounds != null) {
                            NodeSnapshot snapshot = scrolledBounds.node;
                            if (snapshot != null) {
                                TreeNode treeNode = snapshot.owner;
                                if (treeNode != null) {
                                    if (horizontal != null) {
                                        bridge.horizontalRanges.set(virtualViewId, horizontal);
                                    }
                                    if (vertical != null) {
                                        bridge.verticalRanges.set(virtualViewId, vertical);
                                    }
                                    bridge.notifySubtreeChanged(treeNode);
                                }
                            }
                        }
                    }
                    // The last values are updated whether or not anything moved, so the next delta
                    // is measured from this run.
                    if (horizontal != null) {
                        observer.lastHorizontalValue = (Float) horizontal.value.compute();
                    }
                    if (vertical != null) {
                        observer.lastVerticalValue = (Float) vertical.value.compute();
                    }
                    return Unit.INSTANCE;
                }
                case 2:
                    ((ValueRef) this.first).value = ((Computation) this.second).compute();
                    return Unit.INSTANCE;
                case 3:
                    ((Mailbox) this.first).offer(this.second);
                    return Unit.INSTANCE;
                case 4:
                    ((ValueSink) this.first).accept((ChangeEvent) this.second);
                    return Unit.INSTANCE;
                case 5:
                    ((ValueSink) this.first).accept((ActionEvent) this.second);
                    return Unit.INSTANCE;
                case 6: {
                    MutableMapWrapper mutableMapWrapper = (MutableMapWrapper) this.first;
                    int index = ((IndexedItem) this.second).index;
                    // Flips the boolean stored at the item's index. The lookup result is cast to
                    // Boolean and unboxed, so the index must already hold a non-null Boolean.
                    mutableMapWrapper.put(index, !(Boolean) MapUtil.getValue(index, mutableMapWrapper));
                    return Unit.INSTANCE;
                }
                case 7:
                    ((CallbackHolder) this.first).callback = (Computation) this.second;
                    return Unit.INSTANCE;
                case 8: {
                    ShapeNode shapeNode = (ShapeNode) this.first;
                    RenderScope renderScope = (RenderScope) this.second;
                    // Rebuilds the cached outline from the shape using the current draw size and
                    // layout direction, passing the scope itself as the third argument.
                    shapeNode.outline = shapeNode.shape.createOutline(renderScope.drawState.getSize(), renderScope.getLayoutDirection(), renderScope);
                    return Unit.INSTANCE;
                }
                case 9: {
                    ListenerRegistration registration = (ListenerRegistration) this.first;
                    RegisteredListener listener = (RegisteredListener) this.second;
                    ListenerHub hub = registration.hub;
                    // Holding the hub's lock makes the removal and the emptiness check one step.
                    // The hub stops only when this call actually removed the listener and left
                    // none, so a repeated removal does nothing.
                    synchronized (hub.lock) {
                        if (hub.listeners.remove(listener) && hub.listeners.isEmpty()) {
                            hub.stop();
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 10: {
                    TextSnapshot textSnapshot = (TextSnapshot) this.first;
                    ObservableState observableState = (ObservableState) this.second;
                    // The state is replaced only when the selection or the composition differs, so
                    // a snapshot that changes other fields alone is not published.
                    if (!RangeValues.equal(textSnapshot.selection, ((TextSnapshot) observableState.getValue()).selection) || !ObjectUtils.areEqual(textSnapshot.composition, ((TextSnapshot) observableState.getValue()).composition)) {
                        observableState.setValue(textSnapshot);
                    }
                    return Unit.INSTANCE;
                }
                case 11: {
                    kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.first;
                    DisplayState displayState = (DisplayState) this.second;
                    // Starts a StateJob for the display state in the given scope and returns true
                    // immediately, without waiting for the job.
                    BuildersKt.launchDefault(scope, null, null, new StateJob(displayState, null, (byte) 0), 3);
                    return Boolean.TRUE;
                }
                case 12: {
                    BitPerfectController bitPerfectController = (BitPerfectController) this.first;
                    MixerFormat request = (MixerFormat) this.second;
                    // The format change proceeds only when the controller is ready, not suspended,
                    // has no pending error state, and the elapsed-realtime clock has reached
                    // lastTimestamp. Otherwise z stays false.
                    if (bitPerfectController.isReady && !bitPerfectController.suspended && bitPerfectController.pendingState == null && SystemClock.elapsedRealtime() >= bitPerfectController.lastTimestamp) {
                        try {
                            MixerSource source = bitPerfectController.mixerProxy;
                            if (source != null) {
                                Integer num = source.currentDeviceId();
                                if (num != null) {
                                    int deviceId = num;
                                    Integer preferred;
                                    // A full switch happens on any of these: a new request, a
                                    // missing preferred device, a device other than the preferred
                                    // one, or the forced flag. Otherwise the same request on the
                                    // same device is applied again directly.
                                    if (!ObjectUtils.areEqual(bitPerfectController.currentRequest, request) || (preferred = bitPerfectController.preferredDeviceId) == null || preferred.intValue() != deviceId || bitPerfectController.forced) {
                                        // The full switch clears old preferences, records the
                                        // device and request, publishes a WAITING status to
                                        // callbacks and activates the controller before the mixer
                                        // is asked for the format.
                                        bitPerfectController.clearPreferredDevices();
                                        bitPerfectController.preferredDeviceId = num;
                                        bitPerfectController.currentRequest = request;
                                        bitPerfectController.status = new BitPerfectStatus(bitPerfectController.isReady, ErrorCode.WAITING, bitPerfectController.currentRequest, 504);
                                        bitPerfectController.callbacks.onStatusChanged(bitPerfectController.status);
                                        bitPerfectController.setActive(true);
                                        // The mixer is only asked when pendingRefresh is set. If
                                        // it is clear, the switch is recorded but nothing is
                                        // applied and z remains false.
                                        if (bitPerfectController.pendingRefresh) {
                                            bitPerfectController.pendingDevices.add(num);
                                            if (!source.requestFormat(deviceId, request)) {
                                                // pendingState is set to REJECTED before onError
                                                // runs. Because the guard above requires a null
                                                // pendingState, later opcode 12 runs do nothing
                                                // until it is cleared.
                                                bitPerfectController.onError(bitPerfectController.pendingState = ErrorCode.REJECTED, request);
                                            } else {
                                                bitPerfectController.forced = false;
                                                z = bitPerfectController.applyRequest(request, true);
                                            }
                                        }
                                    } else {
                                        z = bitPerfectController.applyRequest(request, true);
                                    }
                                } else {
                                    // A missing current device id sends the controller to the USB
                                    // error state.
                                    BitPerfectController.transitionTo(bitPerfectController, ErrorCode.USB, 2);
                                }
                            }
                        } catch (RuntimeException e) {
                            // Runtime failures are handed to the audio thread as opcode 15, which
                            // logs them and moves the controller to API_ERROR.
                            bitPerfectController.runOnAudioThread(new ActionTask(e, bitPerfectController, (byte) 15));
                        }
                    }
                    return z;
                }
                case 13: {
                    BitPerfectController bitPerfectController2 = (BitPerfectController) this.first;
                    bitPerfectController2.mixerProxy = (MixerSource) this.second;
                    // Stores the new mixer source first, then posts follow-up work to the audio
                    // thread, so that work sees the field already set.
                    bitPerfectController2.runOnAudioThread(new ControllerAction(bitPerfectController2, (byte) 4));
                    return Unit.INSTANCE;
                }
                case 14: {
                    BitPerfectController bitPerfectController3 = (BitPerfectController) this.first;
                    Computation task = (Computation) this.second;
                    // Runs the task while holding the controller's monitor, serializing it with
                    // other code that synchronizes on the same controller, and returns the task's
                    // result.
                    synchronized (bitPerfectController3) {
                        obj2 = task.compute();
                    }
                    return obj2;
                }
                case 15: {
                    Exception exc = (Exception) this.first;
                    BitPerfectController bitPerfectController4 = (BitPerfectController) this.second;
                    Log.w("BonesBitPerfect", "USB bit-perfect fallback", exc);
                    // Setting pendingState to API_ERROR also blocks opcode 12 until it is cleared,
                    // and the transition then uses that same state.
                    bitPerfectController4.pendingState = ErrorCode.API_ERROR;
                    BitPerfectController.transitionTo(bitPerfectController4, bitPerfectController4.pendingState, 2);
                    return Unit.INSTANCE;
                }
                case 16: {
                    BitPerfectController bitPerfectController5 = (BitPerfectController) this.first;
                    MediaFormatInfo formatInfo = (MediaFormatInfo) this.second;
                    try {
                        MixerSource source = bitPerfectController5.mixerProxy;
                        // Only 32-bit formats are checked against the device's supported list, and
                        // only when ready on API level 34 or later.
                        if (bitPerfectController5.isReady && bitPerfectController5.sdkInt >= 34) {
                            MixerFormat format = Decoders.formatOf(formatInfo);
                            if (format != null) {
                                Integer bitDepth = format.getBitDepth();
                                if (bitDepth != null && bitDepth.intValue() == 32 && source != null) {
                                    Number number = source.currentDeviceId();
                                    if (number != null) {
                                        // The format is derived a second time from formatInfo as
                                        // the value matched against the device's supported list. A
                                        // match makes the result true, and a RuntimeException
                                        // anywhere here is logged with the result left false.
                                        ArrayList supported = source.supportedFormats(number.intValue());
                                        MixerFormat format2 = Decoders.formatOf(formatInfo);
                                        if (Decoders.findMatching(supported, format2) != null) {
                                            z = true;
                                        }
                                    }
                                }
                            }
                        }
                    } catch (RuntimeException e2) {
                        Log.w("BonesBitPerfect", "decoder encoding query", e2);
                    }
                    return z;
                }
                case 17: {
                    BluetoothProfile bluetoothProfile = (BluetoothProfile) this.first;
                    Bluetooth bluetooth = (Bluetooth) this.second;
                    // The LE audio callback interface is loaded by name and implemented with a
                    // dynamic proxy whose calls go to LeAudioCallbackHandler. registerCallback is
                    // found by reflection using Executor and that interface as parameter types.
                    Class<?> cls = Class.forName("android.bluetooth.BluetoothLeAudio$Callback");
                    Object callbackProxy = Proxy.newProxyInstance(cls.getClassLoader(), new Class[]{cls}, new LeAudioCallbackHandler(bluetooth));
                    bluetoothProfile.getClass().getMethod("registerCallback", Executor.class, cls).invoke(bluetoothProfile, new BluetoothExecutor(bluetooth, (byte) 2), callbackProxy);
                    // The proxy is kept on the Bluetooth object so it can later be passed to
                    // opcode 18 for unregistering.
                    bluetooth.leAudioCallback = callbackProxy;
                    return Unit.INSTANCE;
                }
                case 18: {
                    BluetoothProfile bluetoothProfile2 = (BluetoothProfile) this.first;
                    Object callback = this.second;
                    Class<?> profileClass = bluetoothProfile2.getClass();
                    // unregisterCallback is looked up by the callback's single implemented
                    // interface. A proxy built as in opcode 17 implements exactly the interface it
                    // was created with, so it passes this check. Zero or several interfaces go to
                    // the failure helpers, and the result stays null.
                    Class<?>[] interfaces = callback.getClass().getInterfaces();
                    int length = interfaces.length;
                    if (length == 0) {
                        Failures.failEmpty("Array is empty.");
                    } else if (length != 1) {
                        Checks.fail("Array has more than one element.");
                    } else {
                        obj2 = profileClass.getMethod("unregisterCallback", interfaces[0]).invoke(bluetoothProfile2, callback);
                    }
                    return obj2;
                }
                case 19: {
                    Intent intent = (Intent) this.first;
                    Bluetooth bluetooth = (Bluetooth) this.second;
                    Map<String, CodecInfo> map = bluetooth.codecs;
                    kotlin.Unit unit = Unit.INSTANCE;
                    BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                    // Addresses are upper-cased with Locale.ROOT, so codec map keys and the
                    // active-address comparison match regardless of the case the system reports or
                    // the default locale.
                    String strUpperCase = device != null ? device.getAddress() : null;
                    if (strUpperCase != null) {
                        strUpperCase = strUpperCase.toUpperCase(Locale.ROOT);
                    }
                    String action = intent.getAction();
                    if (action != null) {
                        switch (action) {
                            case "android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED":
                            case "android.bluetooth.action.LE_AUDIO_CONNECTION_STATE_CHANGED":
                                // State 0 is BluetoothProfile.STATE_DISCONNECTED. On it, the
                                // device's codec entry and all active devices are dropped before
                                // the active device is re-read.
                                if (intent.getIntExtra("android.bluetooth.profile.extra.STATE", -1) == 0) {
                                    if (strUpperCase != null) {
                                        map.remove(strUpperCase);
                                    }
                                    bluetooth.activeDevices.clear();
                                }
                                bluetooth.refreshActiveDevice();
                                break;
                            case "android.bluetooth.a2dp.profile.action.ACTIVE_DEVICE_CHANGED":
                            case "android.bluetooth.action.LE_AUDIO_ACTIVE_DEVICE_CHANGED":
                                bluetooth.refreshActiveDevice();
                                break;
                            case "android.bluetooth.a2dp.profile.action.CODEC_CONFIG_CHANGED":
                                if (strUpperCase != null) {
                                    Parcelable parcelableExtra = intent.getParcelableExtra("android.bluetooth.extra.CODEC_STATUS");
                                    // A parsed codec replaces the device's map entry, and a null
                                    // parse removes it. The active codec is updated only when this
                                    // device is the active one and the active profile is 2, the
                                    // value of BluetoothProfile.A2DP.
                                    CodecInfo codec = bluetooth.codecParser.parseCodecStatus(parcelableExtra, false);
                                    if (codec != null) {
                                        map.put(strUpperCase, codec);
                                    } else {
                                        map.remove(strUpperCase);
                                    }
                                    String str = bluetooth.activeAddress;
                                    if (str != null) {
                                        str = str.toUpperCase(Locale.ROOT);
                                    }
                                    if (ObjectUtils.areEqual(str, strUpperCase)) {
                                        Integer profile = bluetooth.activeProfile;
                                        if (profile != null && profile.intValue() == 2) {
                                            bluetooth.activeCodec = codec;
                                        }
                                    }
                                }
                                break;
                            // Unrecognised actions return without publishing, while every handled
                            // action ends in publishState.
                            default:
                                return unit;
                        }
                        bluetooth.publishState();
                    }
                    return unit;
                }
                case 20: {
                    Computation computation = (Computation) this.first;
                    Coordinator coordinator = (Coordinator) this.second;
                    // A non-null rectangle from the supplied computation wins. Otherwise, while
                    // the coordinator's node is attached, the bounds are built from offset 0 and
                    // its measured size; when detached the result is null.
                    if (computation != null) {
                        RectBounds bounds = (RectBounds) computation.compute();
                        if (bounds != null) {
                            return bounds;
                        }
                    }
                    if (!coordinator.getNode().attached) {
                        coordinator = null;
                    }
                    if (coordinator != null) {
                        obj2 = RectMath.rectOf(0L, SizeMath.toSize(coordinator.measuredSize));
                    }
                    return obj2;
                }
                case 21: {
                    ConnectionOwner connectionOwner = (ConnectionOwner) this.first;
                    Connection connection = (Connection) this.second;
                    connectionOwner.sink.accept(connection);
                    return Unit.INSTANCE;
                }
                case 22: {
                    WorkManagerCore workManager = (WorkManagerCore) this.first;
                    UUID uuid = (UUID) this.second;
                    androidx.work.impl.WorkDatabase workStore = workManager.database;
                    // The task runs inside one database transaction, and the schedulers are
                    // invoked only after that transaction call returns.
                    RunnableTask task = new RunnableTask(workManager, uuid, (byte) 8);
                    workStore.runInTransaction(new RunnableAdapter(task, (byte) 1));
                    SchedulerUtil.schedule(workManager.configuration, workManager.database, workManager.schedulers);
                    return Unit.INSTANCE;
                }
                case 23: {
                    CompositionHandle compositionHandle = (CompositionHandle) this.first;
                    Object target = this.second;
                    SlotComposer composer = compositionHandle.composer;
                    SlotStore slotStore = composer.slots;
                    Handle reader = slotStore.openReader();
                    SlotPosition position = null;
                    try {
                        // Finds the first group or slot holding the target, directly or wrapped in a KeyedValue.
                        search:
                        for (int group = 0; group < slotStore.groupsSize; ) {
                            // A group's aux value is checked before its slots, so a group whose
                            // aux holds the target is reported with a null slot.
                            if (reader.hasAux(group)) {
                                Object aux = reader.auxOf(group);
                                if (aux == target || ((aux instanceof KeyedValue ? (KeyedValue) aux : null) != null ? ((KeyedValue) aux).value : null) == target) {
                                    position = new SlotPosition(group, null);
                                    break;
                                }
                            }
                            int[] groups = reader.groups;
                            // A group's slot count is the next group's anchor, read as field 4 of
                            // that group's five-int record, minus this group's anchor. For the
                            // last group it is the table's slot count minus the anchor; e.g.
                            // anchors 7 and 10 give slots 0 to 2.
                            int anchor = SlotMath.slotAnchor(groups, group);
                            int next = group + 1;
                            int count = (next < reader.groupCount ? groups[(next * 5) + 4] : reader.slotCount) - anchor;
                            for (int slot = 0; slot < count; slot++) {
                                Object value = reader.slotAt(group, slot);
                                if (value != target) {
                                    KeyedValue keyedValue = value instanceof KeyedValue ? (KeyedValue) value : null;
                                    if ((keyedValue != null ? keyedValue.value : null) != target) {
                                        continue;
                                    }
                                }
                                position = new SlotPosition(group, slot);
                                break search;
                            }
                            // Groups are visited in index order, so the first match in table order
                            // wins.
                            group = next;
                        }
                    } finally {
                        // Readers are closed in finally blocks so an exception while scanning or
                        // tracing does not leave a reader open on the slot store.
                        reader.close();
                    }
                    List list;
                    if (position != null) {
                        int group = position.group;
                        Integer slot = position.slot;
                        Handle traceReader = slotStore.openReader();
                        ArrayList trace;
                        try {
                            trace = TraceBuilder.traceFrom(traceReader, group, slot);
                        } finally {
                            traceReader.close();
                        }
                        // The trace from the found position is followed by the composer's current
                        // trace. When nothing matched, the list is empty but the group info is
                        // still returned.
                        list = ListUtil.plus(trace, composer.currentTrace());
                    } else {
                        list = EmptyItems.INSTANCE;
                    }
                    return new SourceInfo(list, composer.groupInfo);
                }
                case 24: {
                    TimestampHolder timestampHolder = (TimestampHolder) this.first;
                    ((ObservableState) this.second).setValue(timestampHolder);
                    return Unit.INSTANCE;
                }
                case 25: {
                    // Converts the computed color spec through the ColorVector and packs the
                    // result into a long, returned wrapped in PackedValue.
                    long packed = ShuffleIcons.toPacked(((ColorVector) this.first).convert((ColorSpec) ((Computation) this.second).compute()));
                    return new PackedValue(packed);
                }
                case 26: {
                    InputOwner inputOwner = (InputOwner) this.first;
                    PointerSample sample = (PointerSample) this.second;
                    inputOwner.events.accept(sample);
                    return Unit.INSTANCE;
                }
                case 27:
                    ((ValueSink) this.first).accept(((ContentEntry) (ContentItem) this.second).payload);
                    return Unit.INSTANCE;
                case 28:
                    ((ValueRef) this.first).value = ((FocusElement) this.second).resolveState();
                    return Unit.INSTANCE;
                default: {
                    // Any opcode without a case, including negative bytes, looks up LocalKey from
                    // the node owner via Tombstone.lookup and stores the result in the ValueRef.
                    NodeOwner nodeOwner = (NodeOwner) this.second;
                    ((ValueRef) this.first).value = Tombstone.lookup(nodeOwner, LocalKey.INSTANCE);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Catching Throwable covers the checked exceptions from Class.forName and reflective
            // invoke in opcodes 17 and 18, which are rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable itself is thrown. The
        // RuntimeException return type only lets callers write throw so the compiler treats the
        // branch as ending.
        throw (T) thrown;
    }
}
