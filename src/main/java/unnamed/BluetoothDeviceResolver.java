/*
 * Resolves which connected Bluetooth device a codec request refers to and reads that device's
 * codec, or, for the second kind, starts a screen-model task and clears two UI flags. The
 * constructor chosen sets `kind`, and `invoke` dispatches on it. For kind 0, devices come from the
 * profile by reflection and are reduced to address lists. One address is picked: the requested
 * one, or else the first active one. The controller records the outcome in its `resolved`,
 * `request`, `activeAddress`, `activeProfile`, `activeCodec` and `selectedSessionId` fields. The
 * codec comes from the controller's caches first and from a reflective `getCodecStatus` call on a
 * miss.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlin.Unit;

public final class BluetoothDeviceResolver implements NoArgFunction {
    /**
     * Selects the branch of `invoke`: 0 for the Bluetooth constructor, 1 for the screen-model
     * constructor.
     */
    public final byte kind;
    public final Object target;
    public final int code;
    /**
     * Typed `Object` because its class depends on `kind`: a `BluetoothProfile` for kind 0 and a
     * `MutableState` for kind 1; `second` and `target` are shared the same way.
     */
    public final Object first;
    public final Object second;

    public BluetoothDeviceResolver(Bluetooth target, BluetoothProfile first, CodecRequest second, int code) {
        this.kind = 0;
        this.target = target;
        this.first = first;
        this.second = second;
        this.code = code;
    }

    public BluetoothDeviceResolver(ScreenModel target, int code, MutableState first, MutableState second) {
        this.kind = 1;
        this.target = target;
        this.code = code;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int code = this.code;
        switch (this.kind) {
            case 0: {
                Bluetooth controller = (Bluetooth) this.target;
                BluetoothProfile profile = (BluetoothProfile) this.first;
                CodecRequest request = (CodecRequest) this.second;
                ReflectionHelper reflection = controller.codecParser;
                // The reflective result is only used if it is a `List`, and within it only
                // `BluetoothDevice` elements are kept, so any other result yields null here and an
                // empty list below.
                Object connectedResult = reflection.invokeMethod(profile, "getConnectedDevices");
                Iterable connectedItems = connectedResult instanceof List ? (List) connectedResult : null;
                List connectedDevices;
                if (connectedItems != null) {
                    ArrayList filtered = new ArrayList<>();
                    connectedDevices = filtered;
                    for (Object item : connectedItems) {
                        if (item instanceof BluetoothDevice) {
                            filtered.add(item);
                        }
                    }
                } else {
                    connectedDevices = null;
                }
                // This shared empty list does two jobs: it is the default candidate list, and it
                // replaces a missing connected list so later iteration never sees null.
                List candidateDevices = ObjectUtils.EMPTY;
                if (connectedDevices == null) {
                    connectedDevices = candidateDevices;
                }
                String requestedAddress = request.address;
                if (requestedAddress == null || StringsUtil.isBlank(requestedAddress)) {
                    // No address was requested, so fall back to the profile's active device(s)
                    if (code == 2) {
                        Object activeResult = reflection.invokeMethod(profile, "getActiveDevice");
                        BluetoothDevice activeDevice = activeResult instanceof BluetoothDevice ? (BluetoothDevice) activeResult : null;
                        if (activeDevice != null) {
                            candidateDevices = CollectionUtils.listOf(activeDevice);
                        }
                    } else {
                        Object activeResult = reflection.invokeMethod(profile, "getActiveDevices");
                        Iterable activeItems = activeResult instanceof List ? (List) activeResult : null;
                        ArrayList activeDevices;
                        if (activeItems != null) {
                            activeDevices = new ArrayList<>();
                            for (Object item : activeItems) {
                                if (item instanceof BluetoothDevice) {
                                    activeDevices.add(item);
                                }
                            }
                        } else {
                            activeDevices = null;
                        }
                        if (activeDevices != null) {
                            candidateDevices = activeDevices;
                        }
                    }
                }
                String wantedAddress = request.address;
                // Sizes the list from the source collection, with 10 used only when no size is
                // available.
                ArrayList connectedAddresses = new ArrayList<>(CollectionUtil.collectionSizeOrDefault(connectedDevices, 10));
                Iterator connectedIterator = connectedDevices.iterator();
                while (connectedIterator.hasNext()) {
                    connectedAddresses.add(((BluetoothDevice) connectedIterator.next()).getAddress());
                }
                ArrayList candidateAddresses = new ArrayList<>(CollectionUtil.collectionSizeOrDefault(candidateDevices, 10));
                Iterator candidateIterator = candidateDevices.iterator();
                while (candidateIterator.hasNext()) {
                    candidateAddresses.add(((BluetoothDevice) candidateIterator.next()).getAddress());
                }
                // Blank is normalised to null so that this branch agrees with the earlier blank
                // check.
                if (wantedAddress == null || StringsUtil.isBlank(wantedAddress)) {
                    wantedAddress = null;
                }
                String address;
                if (wantedAddress != null) {
                    // Exactly one connected address must match; none or several give no result
                    int size = connectedAddresses.size();
                    boolean found = false;
                    int index = 0;
                    Object match = null;
                    while (true) {
                        if (index < size) {
                            Object candidate = connectedAddresses.get(index);
                            index++;
                            // Example: connected addresses [A, B, A] with wanted A reach a second
                            // match, fall through to `match = null`, and give no address, just as
                            // when nothing matches.
                            if (!StringCompare.textEquals((String) candidate, wantedAddress)) {
                                continue;
                            }
                            if (!found) {
                                found = true;
                                match = candidate;
                                continue;
                            }
                        } else if (found) {
                            break;
                        }
                        match = null;
                        break;
                    }
                    address = (String) match;
                } else {
                    // Takes the first non-null active address and keeps it only if that address is
                    // also connected, so an active but disconnected device resolves to null.
                    address = (String) ListUtil.firstOrNull(ListUtil.filterNotNull(candidateAddresses));
                    boolean connected = false;
                    if (address != null && !connectedAddresses.isEmpty()) {
                        int size = connectedAddresses.size();
                        for (int index = 0; index < size; index++) {
                            if (ObjectsKt.areEqual((String) connectedAddresses.get(index), address)) {
                                connected = true;
                                break;
                            }
                        }
                    }
                    if (!connected) {
                        address = null;
                    }
                }
                // These two fields are written whatever the outcome, including when no address
                // resolves and the method returns null.
                controller.resolved = true;
                controller.request = request;
                if (address != null) {
                    // Both values are stored before the device search below, so they stay set even
                    // if that search finds no unique device and null is returned.
                    controller.activeAddress = address;
                    controller.activeProfile = code;
                    Iterator deviceIterator = connectedDevices.iterator();
                    boolean found = false;
                    Object match = null;
                    while (true) {
                        if (!deviceIterator.hasNext()) {
                            if (found) {
                                BluetoothDevice device = (BluetoothDevice) match;
                                CodecInfo codec;
                                // Code 2 caches codecs per device address, while other codecs are
                                // cached per group id in `codecMap`. The two paths also pass
                                // different second arguments to `parseCodecStatus`.
                                if (code == 2) {
                                    Map codecsByAddress = controller.codecs;
                                    Locale locale = Locale.ROOT;
                                    // The cache lookup uses the address upper-cased with
                                    // `Locale.ROOT`, so the key does not depend on the device's
                                    // default locale.
                                    String key = address.toUpperCase(locale);
                                    codec = (CodecInfo) codecsByAddress.get(key);
                                    if (codec == null) {
                                        codec = reflection.parseCodecStatus(reflection.invokeMethod(profile, "getCodecStatus", device), false);
                                    }
                                    controller.activeCodec = codec;
                                    return codec;
                                }
                                Object groupResult = reflection.invokeMethod(profile, "getGroupId", device);
                                Integer groupId = groupResult instanceof Integer ? (Integer) groupResult : null;
                                // A negative or non-integer group id counts as no group, which
                                // leaves `selectedSessionId` and `activeCodec` null.
                                if (groupId == null || groupId.intValue() < 0) {
                                    groupId = null;
                                }
                                controller.selectedSessionId = groupId;
                                if (groupId != null) {
                                    int id = groupId.intValue();
                                    codec = (CodecInfo) controller.codecMap.get(id);
                                    if (codec == null) {
                                        codec = reflection.parseCodecStatus(reflection.invokeMethod(profile, "getCodecStatus", id), true);
                                    }
                                } else {
                                    codec = null;
                                }
                                controller.activeCodec = codec;
                                return codec;
                            }
                            // Reached when no connected device has the resolved address; after
                            // logging, the loop breaks and the method returns null without
                            // touching `activeCodec`.
                            Logger.error("Collection contains no element matching the predicate.");
                            break;
                        }
                        Object device = deviceIterator.next();
                        if (ObjectsKt.areEqual(((BluetoothDevice) device).getAddress(), address)) {
                            if (!found) {
                                found = true;
                                match = device;
                                continue;
                            }
                            // A second device with the same address stops the search; if `fail`
                            // returns, control breaks out and the method returns null.
                            Preconditions.fail("Collection contains more than one matching element.");
                            break;
                        }
                    }
                }
                return null;
            }
            default: {
                ScreenModel model = (ScreenModel) this.target;
                MutableState firstState = (MutableState) this.first;
                MutableState secondState = (MutableState) this.second;
                // The task is launched in the model's scope and not awaited, so both states below
                // are set to false at once, before the task has run.
                BuildersKt.launchDefault(ModelScopes.scopeOf(model), null, null, new ScreenModelTask(model, code, null, (byte) 0), 3);
                Boolean off = Boolean.FALSE;
                firstState.setValue(off);
                secondState.setValue(off);
                return Unit.INSTANCE;
            }
        }
    }
}
