/*
 * A single Runnable type that runs one of six jobs chosen by kind, reading owner, code and payload
 * differently for each job. The jobs are closing a Bluetooth profile late, delivering or parking
 * an activity result, reporting a failed IntentSender launch as a result, enabling and dispatching
 * holder values, and sending a session operation's outcome back over a binder. Any other kind
 * notifies each connected controller of an action. The two constructors differ only in parameter
 * order. Every case casts owner and payload to the types its kind expects, so a mismatched kind
 * throws ClassCastException.
 */
package unnamed;

import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.content.IntentSender;
import android.os.RemoteException;

import java.util.AbstractCollection;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class SwitchedRunnable implements Runnable {

    public final byte kind;
    public final Object owner;
    public final int code;
    public final Object payload;

    public SwitchedRunnable(Object owner, int code, Object payload, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.code = code;
        this.payload = payload;
    }

    public SwitchedRunnable(Object owner, Object payload, int code, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.code = code;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                Bluetooth self = (Bluetooth) owner;
                int profile = code;
                BluetoothProfile proxy = (BluetoothProfile) payload;
                GuardedRunner scope = new GuardedRunner((byte) 6);
                BluetoothProfileTask runnable = new BluetoothProfileTask(self, profile, proxy, (byte) 1);
                // The close is handed to a GuardedRunner under the label "close late profile"
                // rather than done inline.
                scope.execute("close late profile", runnable);
            }
            return;

            case 1: {
                ResultRegistry self = (ResultRegistry) owner;
                Object input = ((ResultWrapper) payload).value;
                int requestCode = code;

                // Request codes map to keys, and an unknown code drops the result silently.
                String identifier = (String) self.codeToKey.get(requestCode);
                if (identifier == null) return;

                ResultEntry entry = (ResultEntry) self.callbacks.get(identifier);
                ActivityResultCallback callback = entry != null ? entry.callback : null;

                // Without a registered callback the result is kept until one is registered.
                if (callback == null) {
                    // This clears any stored bundle for the key and parks the result under it, and
                    // put replaces any result parked earlier.
                    self.pendingBundle.remove(identifier);
                    self.pendingResults.put(identifier, input);
                    return;
                }
                // The result is delivered only if the key is still in keysSet. Because remove
                // makes this one-shot, a second result for the same key is dropped until the key
                // is added again.
                if (self.keysSet.remove(identifier)) {
                    callback.onResult(input);
                }
            }
            return;

            case 2: {
                ResultRegistry self = (ResultRegistry) owner;
                IntentSender.SendIntentException cause = (IntentSender.SendIntentException) payload;
                int requestCode = code;
                Intent errorIntent = new Intent()
                        .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", cause);
                // The failure is reported as result code 0, which is Activity.RESULT_CANCELED in
                // Android, with the exception attached as an extra of the error intent.
                self.dispatchResult(requestCode, 0, errorIntent);
            }
            return;

            case 3: {
                CopyOnWriteArraySet holders = (CopyOnWriteArraySet) owner;
                ValueDispatcher dispatcher = (ValueDispatcher) payload;
                int limit = code;

                // Holders that are already ready are skipped. A limit of -1 means the holder is
                // enabled and dispatched without adding anything to its state.
                for (Object item : holders) {
                    ValueKey holder = (ValueKey) item;
                    if (!holder.ready) {
                        if (limit != -1) {
                            holder.state.add(limit);
                        }
                        holder.enabled = true;
                        dispatcher.dispatch(holder.value);
                    }
                }
            }
            return;

            case 4: {
                PlaybackEvent self = (PlaybackEvent) owner;
                Future future = (SessionFuture) payload;
                int seq = code;

                SessionOutcome result;
                try {
                    // This blocks on the future. A cancelled operation becomes outcome 1, and an
                    // execution failure or interrupt becomes -1; both are logged as warnings.
                    SessionOutcome temp = (SessionOutcome) future.get();
                    CoroutineUtilsKt.checkNotNull(temp, "SessionResult must not be null");
                    result = temp;
                } catch (CancellationException e) {
                    CollectionUtils.logWarning("MCImplBase", "Session operation cancelled", e);
                    result = new SessionOutcome(1);
                } catch (ExecutionException | InterruptedException e) {
                    CollectionUtils.logWarning("MCImplBase", "Session operation failed", e);
                    result = new SessionOutcome(-1);
                }

                // With no binder the outcome is dropped, and a RemoteException while sending is
                // only logged.
                SessionCallback ctrl = self.sessionBinder;
                if (ctrl != null) {
                    try {
                        ctrl.sendResult(self.controllerStub, seq, result.serialize());
                    } catch (RemoteException ex) {
                        CollectionUtils.logMessage("MCImplBase", "Error in sending");
                    }
                }
            }
            return;

            default: {
                SessionImpl self = (SessionImpl) owner;
                String action = (String) payload;
                int delta = code;

                SessionImpl session = self.host.session;
                session.checkThread();

                // Both controller lists are snapshotted and merged into one builder sized for
                // both.
                ItemList list = session.stub.controllers.snapshotList();
                ItemList otherList = session.legacyStub.legacyControllers.snapshotList();
                int capacity = list.size() + otherList.size();
                ItemListBuilder builder = ItemList.builderWithCapacity(capacity);

                PackedItemList core;
                // When session.redirectsControllers is set, excluded controllers are filtered out
                // of both lists; otherwise both lists are copied whole.
                if (!session.redirectsControllers) {
                    builder.addAll(list);
                    builder.addAll(otherList);
                    core = builder.build();
                } else {
                    for (int j = 0; j < list.size(); j++) {
                        CallerIdentity controller = (CallerIdentity) list.get(j);
                        if (!SessionImpl.isExcludedController(controller)) {
                            builder.add(controller);
                        }
                    }
                    for (int j = 0; j < otherList.size(); j++) {
                        CallerIdentity controller = (CallerIdentity) otherList.get(j);
                        if (!SessionImpl.isExcludedController(controller)) {
                            builder.add(controller);
                        }
                    }
                    core = builder.build();
                }

                // Extra controllers from the current state, if there is one, are appended after
                // the core ones, so they are notified last.
                SessionState state = session.currentState();
                if (state != null) {
                    AbstractCollection extras = state.extraControllers.snapshotItems();
                    int coreCount = core.count;
                    ItemListBuilder extendedBuilder = ItemList.builderWithCapacity(extras.size() + coreCount);
                    extendedBuilder.addAll(core);
                    extendedBuilder.addAll(extras);
                    core = extendedBuilder.build();
                }

                // Redirected controllers are replaced by the redirect target, or skipped if there is none.
                int k = 0;
                final int len = core.count;
                while (k < len) {
                    CallerIdentity controller = (CallerIdentity) core.get(k);
                    // This redirect check uses the owner's own redirectsControllers flag, which is
                    // separate from the session flag used for filtering above.
                    if (self.redirectsControllers && self.isRedirectedController(controller)) {
                        controller = self.getRedirectTarget();
                        if (controller == null) {
                            k++;
                            continue;
                        }
                    }
                    // Each controller gets its own callback adapter carrying the action and delta.
                    SessionCallbackAdapter cb = new SessionCallbackAdapter(self, action, delta, (byte) 2);
                    self.dispatchToController(controller, cb);
                    k++;
                }
            }
            return;
        }
    }
}
