/*
 * Packs many unrelated two-argument suspend lambda bodies into one class, and the kind byte
 * chooses which body runs. A caller goes through invoke. invoke calls create to get a fresh
 * instance tied to the given continuation, then runs invokeSuspend on that instance with Unit as
 * the resumed result. create decides what each copy holds: for some kinds the invoke argument
 * becomes value, and for the others value is copied from the current instance and the argument is
 * dropped. The bodies cover equalizer updates, theme and preference writes, crash report sharing,
 * widget state, color maps, blocking bridges and lookups, and none of them suspends.
 */
package unnamed;
import kotlin.io.CloseableKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.glance.session.SessionWorker;

import dev.bones.player.BonesApp;
import dev.bones.player.playback.PlaybackService;
import dev.bones.player.widget.NowPlayingWidgetReceiver;
import dev.d9d.bones.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import sun.misc.Unsafe;

public final class BonesSuspendLambda extends SuspendLambda implements ComposableFunction {
    /**
     * Selects which body invoke, invokeSuspend and create run. Values 0 to 19 each have their own
     * branch. Any other value, including the 20 that create uses for the default body, falls to
     * the default branch.
     */
    public final byte kind;
    /**
     * Object closed over by the body; it is fixed for the instance's life and handed unchanged to
     * every copy create makes.
     */
    public final Object captured;
    /**
     * Second input of the body. It is either the argument handed to create or, for kinds 1 to 4,
     * 10 to 12 and the default, a second captured object that create copies from this instance.
     */
    public Object value;

    /**
     * Builds a kind 1 instance, the equalizer preview body, with the controller as captured and
     * the band levels as value.
     */
    public BonesSuspendLambda(EqualizerController owner, List bandLevels, Continuation $completion) {
        super(2, $completion);
        this.kind = 1;
        this.captured = owner;
        this.value = bandLevels;
    }

    /**
     * Runs one call of the lambda in three steps. The cast checks the argument type for the kind,
     * create makes a fresh instance on the given completion, and invokeSuspend runs the body with
     * Unit. Kinds 0 to 3, 12 to 17 and the default discard the body's result and return Unit. The
     * other kinds pass the result through, so kind 4 yields an Intent and kinds 5 and 6 yield a
     * Boolean.
     */
    @Override
    public final Object invoke(Object arg, Object completion) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                CrossfadeRange range = (CrossfadeRange) arg;
                ((BonesSuspendLambda) create((Continuation) completion, range)).invokeSuspend(unit);
                return unit;
            }
            case 1: {
                // For kinds 1 to 4, 10 to 12 and the default, create ignores this argument and
                // reuses value, so the scope only has to pass the cast.
                CoroutineScope scope = (CoroutineScope) arg;
                ((BonesSuspendLambda) create((Continuation) completion, scope)).invokeSuspend(unit);
                return unit;
            }
            case 2: {
                CoroutineScope scope = (CoroutineScope) arg;
                ((BonesSuspendLambda) create((Continuation) completion, scope)).invokeSuspend(unit);
                return unit;
            }
            case 3: {
                CoroutineScope scope = (CoroutineScope) arg;
                ((BonesSuspendLambda) create((Continuation) completion, scope)).invokeSuspend(unit);
                return unit;
            }
            case 4: {
                CoroutineScope scope = (CoroutineScope) arg;
                return ((BonesSuspendLambda) create((Continuation) completion, scope)).invokeSuspend(unit);
            }
            case 5: {
                CoroutineScope scope = (CoroutineScope) arg;
                return ((BonesSuspendLambda) create((Continuation) completion, scope)).invokeSuspend(unit);
            }
            case 6: {
                Item item = (Item) arg;
                return ((BonesSuspendLambda) create((Continuation) completion, item)).invokeSuspend(unit);
            }
            case 7: {
                PreferencesData prefs = (PreferencesData) arg;
                return ((BonesSuspendLambda) create((Continuation) completion, prefs)).invokeSuspend(unit);
            }
            case 8: {
                CoroutineScope scope = (CoroutineScope) arg;
                return ((BonesSuspendLambda) create((Continuation) completion, scope)).invokeSuspend(unit);
            }
            case 9: {
                ColorMap message = (ColorMap) arg;
                return ((BonesSuspendLambda) create((Continuation) completion, message)).invokeSuspend(unit);
            }
            case 10: {
                CoroutineScope scope = (CoroutineScope) arg;
                return ((BonesSuspendLambda) create((Continuation) completion, scope)).invokeSuspend(unit);
            }
            case 11: {
                CoroutineScope scope = (CoroutineScope) arg;
                return ((BonesSuspendLambda) create((Continuation) completion, scope)).invokeSuspend(unit);
            }
            case 12: {
                CoroutineScope scope = (CoroutineScope) arg;
                ((BonesSuspendLambda) create((Continuation) completion, scope)).invokeSuspend(unit);
                return unit;
            }
            case 13: {
                Set ids = (Set) arg;
                ((BonesSuspendLambda) create((Continuation) completion, ids)).invokeSuspend(unit);
                return unit;
            }
            case 14: {
                PreferencesEditor prefs = (PreferencesEditor) arg;
                ((BonesSuspendLambda) create((Continuation) completion, prefs)).invokeSuspend(unit);
                return unit;
            }
            case 15: {
                PreferencesEditor prefs = (PreferencesEditor) arg;
                ((BonesSuspendLambda) create((Continuation) completion, prefs)).invokeSuspend(unit);
                return unit;
            }
            case 16: {
                PreferencesEditor prefs = (PreferencesEditor) arg;
                ((BonesSuspendLambda) create((Continuation) completion, prefs)).invokeSuspend(unit);
                return unit;
            }
            case 17: {
                PreferencesEditor prefs = (PreferencesEditor) arg;
                ((BonesSuspendLambda) create((Continuation) completion, prefs)).invokeSuspend(unit);
                return unit;
            }
            case 18: {
                CoroutineScope scope = (CoroutineScope) arg;
                return ((BonesSuspendLambda) create((Continuation) completion, scope)).invokeSuspend(unit);
            }
            case 19: {
                Registry registry = (Registry) arg;
                return ((BonesSuspendLambda) create((Continuation) completion, registry)).invokeSuspend(unit);
            }
            default: {
                CoroutineScope scope = (CoroutineScope) arg;
                ((BonesSuspendLambda) create((Continuation) completion, scope)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    /**
     * Runs the body chosen by kind. Each branch calls Checks.throwOnFailure on result before
     * acting, so a failure delivered on resume is rethrown before any work is done; kinds 13 to 17
     * read value first but still check before using it.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (this.kind) {
                case 0:
                    Checks.throwOnFailure(result);
                    // Kind 0 takes the range given to create, stores its state flow and active
                    // flag on the captured controller, and then applies the state.
                    CrossfadeRange crossfadeRange = (CrossfadeRange) this.value;
                    StateFlow state = (StateFlow) crossfadeRange.state;
                    boolean active = (Boolean) crossfadeRange.active;
                    EqualizerController equalizerController = (EqualizerController) this.captured;
                    equalizerController.active = active;
                    equalizerController.state = state;
                    equalizerController.apply(state);
                    return Unit.INSTANCE;
                case 1:
                    Checks.throwOnFailure(result);
                    EqualizerController equalizerController2 = (EqualizerController) this.captured;
                    List bandLevels = (List) this.value;
                    Object marker = EqualizerController.marker;
                    // Previews are skipped while the controller is restoring. They are applied
                    // only when a session exists and its band count equals the list size: 5
                    // session bands with 5 levels apply, while a list of 10 levels is ignored.
                    if (!equalizerController2.restoring) {
                        EqualizerController.Bands activeSession = equalizerController2.session;
                        if (activeSession != null && ((ArrayList) activeSession.items).size() == bandLevels.size()) {
                            try {
                                equalizerController2.applyLevels(bandLevels);
                            } catch (RuntimeException e) {
                                // A RuntimeException from the equalizer is only logged as a
                                // warning, so a failed preview still lets the body return Unit.
                                Log.w("BonesEq", "preview", e);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                case 2:
                    Checks.throwOnFailure(result);
                    // Applies the captured theme state's mode to the app held in value.
                    ThemeUtils.applyMode((BonesApp) this.value, ((ThemeState) this.captured).mode);
                    return Unit.INSTANCE;
                case 3:
                    Checks.throwOnFailure(result);
                    Context context = (Context) this.value;
                    // Wraps the captured share intent in a chooser titled from a string resource
                    // and starts it from the context in value.
                    context.startActivity(Intent.createChooser((Intent) this.captured, context.getString(R.string.crash_report_share)));
                    return Unit.INSTANCE;
                case 4:
                    Checks.throwOnFailure(result);
                    Context context2 = (Context) this.value;
                    TimestampHolder timestampHolder = (TimestampHolder) this.captured;
                    context2.getClass();
                    // Kind 4 writes the crash text into a fixed file under cacheDir/report-share,
                    // overwriting it on each call, and returns a send intent that points at the
                    // file.
                    File file = new File(context2.getCacheDir(), "report-share");
                    file.mkdirs();
                    File file2 = new File(file, "bones-crash.txt");
                    String str = timestampHolder.text;
                    Charset charset = TextCharsets.DEFAULT;
                    charset.getClass();
                    FileOutputStream fileOutputStream = new FileOutputStream(file2);
                    // If writing fails, the stream is closed with the failure attached and the
                    // throwable is rethrown; on success the explicit close below runs.
                    try {
                        TextIo.writeText(fileOutputStream, str, charset);
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            CloseableKt.closeFinally(fileOutputStream, th);
                        }
                    }
                    fileOutputStream.close();
                    // Looks up the FileProvider path strategy for the authority formed from the
                    // package name plus .reports; the file has to lie under one of that strategy's
                    // roots.
                    PathStrategy strategyForAuthority = FileProvider.b(context2, context2.getPackageName() + ".reports", 0);
                    String canonicalPath;
                    // The canonical path resolves links and dot segments, so the root prefix test
                    // compares real locations. If the path cannot be resolved, the call fails with
                    // the file in the message.
                    try {
                        canonicalPath = file2.getCanonicalPath();
                    } catch (IOException e2) {
                        Preconditions.failWith(file2, "Failed to resolve canonical path for ");
                        return null;
                    }
                    Map.Entry entry = null;
                    // Picks the root with the longest path that contains the file. Appending / to
                    // the root stops /a/b from matching /a/bc/x, and the length test lets a deeper
                    // root win over its parent.
                    for (Map.Entry root : (Set<Map.Entry>) (Set) strategyForAuthority.roots.entrySet()) {
                        String rootPath = ((File) root.getValue()).getPath();
                        if (FileProvider.d(canonicalPath).startsWith(FileProvider.d(rootPath).concat("/"))
                                && (entry == null || rootPath.length() > ((File) entry.getValue()).getPath().length())) {
                            entry = root;
                        }
                    }
                    // If no configured root contains the file, it cannot be served as a content
                    // URI, so the call fails with the path.
                    if (entry == null) {
                        Preconditions.failWith(canonicalPath, "Failed to find configured root that contains ");
                        return null;
                    }
                    String path = ((File) entry.getValue()).getPath();
                    // Strips the root and its separator. For example, root /c/report-share and
                    // file /c/report-share/bones-crash.txt give bones-crash.txt; a root that
                    // already ends in / drops only its own length.
                    String relativePath = path.endsWith("/") ? canonicalPath.substring(path.length())
                            : canonicalPath.substring(path.length() + 1);
                    // The URI path is the encoded root name, a slash, and then the relative path
                    // encoded with its slashes kept, so a root named r gives r/bones-crash.txt.
                    String encodedPath = Uri.encode((String) entry.getKey()) + "/" + Uri.encode(relativePath, "/");
                    Uri out = new Uri.Builder().scheme("content").authority(strategyForAuthority.authority).encodedPath(encodedPath).build();
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", context2.getString(R.string.crash_report));
                    intent.putExtra("android.intent.extra.TEXT", context2.getString(R.string.crash_report));
                    intent.putExtra("android.intent.extra.STREAM", out);
                    intent.setClipData(ClipData.newUri(context2.getContentResolver(), "Crash report", out));
                    // Flag value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION. It covers the URI
                    // placed in clip data just above, so the receiving app can read the file.
                    intent.addFlags(1);
                    return intent;
                case 5:
                    Checks.throwOnFailure(result);
                    CoroutineScope coroutineScope = (CoroutineScope) this.value;
                    ExecutionSlot executionSlot = (ExecutionSlot) this.captured;
                    // Kind 5 atomically takes the pending task out of the slot, leaving the slot
                    // null, and launches a coroutine that runs the task in the scope held in
                    // value.
                    PendingTask task = (PendingTask) executionSlot.current.getAndSet(null);
                    AtomicReference slot = executionSlot.current;
                    Job coroutineJob = BuildersKt.launchDefault(coroutineScope, null, null, new SlotCoroutine(task, executionSlot, null, (byte) 4), 3);
                    // Then tries to publish the new job into the slot. Success returns true, and
                    // finding the slot already filled by someone else returns false. A failed
                    // compareAndSet that then reads the slot as null simply retries.
                    while (true) {
                        if (slot.compareAndSet(null, coroutineJob)) {
                            break;
                        } else if (slot.get() != null) {
                            return false;
                        }
                    }
                    return true;
                case 6:
                    Checks.throwOnFailure(result);
                    Item item = (Item) this.value;
                    // True only when the item is a Priority whose level is at most the captured
                    // one. With a captured level of 3, levels 2 and 3 pass, 4 fails, and any
                    // non-Priority item fails.
                    if (!(item instanceof Priority) || ((Priority) item).level > ((Priority) this.captured).level) {
                        return false;
                    }
                    return true;
                case 7:
                    Checks.throwOnFailure(result);
                    // Kind 7 edits a mutable copy of the widget preferences given to create and
                    // returns it as immutable preferences.
                    PreferencesEditor widgetStateEditor = ((PreferencesData) this.value).toMutable();
                    ArrayList arrayList = (ArrayList) this.captured;
                    en3 receiverNamesKey = WidgetKeys.RECEIVER_NAMES;
                    // First stores the set of all receiver class names; receivers of the same
                    // class collapse into one entry.
                    ArrayList arrayList2 = new ArrayList(CollectionSizes.sizeOrDefault(arrayList, 10));
                    int size = arrayList.size();
                    int index = 0;
                    while (index < size) {
                        Object receiver = arrayList.get(index);
                        index++;
                        arrayList2.add(((NowPlayingWidgetReceiver) receiver).getClass().getName());
                    }
                    widgetStateEditor.set(receiverNamesKey, CollectionsJoin.toSet(arrayList2));
                    // Then, for each receiver, maps a key built from the receiver's canonical
                    // class name to the canonical class name of its widget. getCanonicalName is
                    // null for anonymous and local classes, which makes the call fail.
                    int size2 = arrayList.size();
                    int index2 = 0;
                    while (index2 < size2) {
                        Object receiver = arrayList.get(index2);
                        index2++;
                        NowPlayingWidgetReceiver widget = (NowPlayingWidgetReceiver) receiver;
                        WidgetNames providerNames = WidgetKeys.PROVIDER_NAMES;
                        PropertyRef[] delegatedProperties = WidgetNames.delegatedProperties;
                        providerNames.getClass();
                        String canonicalName = widget.getClass().getCanonicalName();
                        if (canonicalName == null) {
                            Preconditions.fail("no receiver name");
                            return null;
                        }
                        en3 newKey = WidgetNames.keyFor(canonicalName);
                        String canonicalName2 = widget.widget.getClass().getCanonicalName();
                        if (canonicalName2 == null) {
                            Preconditions.fail("no provider name");
                            return null;
                        }
                        widgetStateEditor.put(newKey, canonicalName2);
                    }
                    return widgetStateEditor.toPrefs();
                case 8:
                    Checks.throwOnFailure(result);
                    // Kind 8 runs the captured supplier on the current thread while tied to the
                    // Job found in the scope's context.
                    kotlin.coroutines.CoroutineContext contextHolder = ((CoroutineScope) this.value).getCoroutineContext();
                    BooleanSupplier booleanSupplier = (BooleanSupplier) this.captured;
                    try {
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        JoinBlock joinBlock = new JoinBlock();
                        // Registers joinBlock on that job, then loops until its state reads 0, 2
                        // or 3; any other state is reported through invalidState.
                        joinBlock.handle = Jobs.attach(Jobs.jobOf(contextHolder), true, joinBlock);
                        while (true) {
                            Unsafe unsafe = UnsafeHolder.UNSAFE;
                            long offset = JoinBlock.STATE_OFFSET;
                            int state2 = unsafe.getIntVolatile(joinBlock, offset);
                            if (state2 != 0) {
                                if (state2 == 2 || state2 == 3) {
                                    break;
                                }
                                JoinBlock.invalidState(state2);
                                throw null;
                            } else if (unsafe.compareAndSwapInt(joinBlock, offset, state2, 0)) {
                                break;
                            }
                        }
                        // release sits in finally, so it runs whether get returns or throws.
                        try {
                            return booleanSupplier.get();
                        } finally {
                            joinBlock.release();
                        }
                    } catch (InterruptedException e3) {
                        // An interrupt during the blocking call surfaces as a
                        // CancellationException whose cause is the InterruptedException.
                        throw new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e3);
                    }
                case 9:
                    Checks.throwOnFailure(result);
                    ColorMap message = (ColorMap) this.value;
                    // Kind 9 gets a builder from the message in value and merges the message in
                    // unless it equals the default instance, so the builder starts as a copy of
                    // the message.
                    ColorMapBuilder builder = (ColorMapBuilder) message.invokeOp(5);
                    if (!builder.defaultInstance.equals(message)) {
                        builder.ensureMutable();
                        ColorMapBuilder.mergeInto(builder.instance, message);
                    }
                    Snapshot other = (Snapshot) this.captured;
                    ColorMapBuilder builder2 = (ColorMapBuilderBase) builder;
                    // Keeps the id, then clears all entries, so the output lists only colors taken
                    // from the captured snapshot.
                    int m = ((ColorMap) builder2.instance).getId();
                    builder2.ensureMutable();
                    ((ColorMap) builder2.instance).setId(m);
                    builder2.ensureMutable();
                    ((ColorMap) builder2.instance).clearEntries();
                    // Adds one entry per snapshot color whose value is in the enabled set. For
                    // example, colors {A: 1, B: 2} with enabled {1} yield only an entry for A.
                    for (Map.Entry entry2 : (Set<Map.Entry>) other.colors.entrySet()) {
                        ColorKey key = (ColorKey) entry2.getKey();
                        int colorValue = ((Number) entry2.getValue()).intValue();
                        if (other.enabled.contains(new Integer(colorValue))) {
                            // ensureMutable is called before every write to a builder's instance,
                            // on both the entry builder and the map builder.
                            ColorMapBuilder entryBuilder = ColorEntry.newBuilder();
                            entryBuilder.ensureMutable();
                            ((ColorEntry) entryBuilder.instance).setKey(key);
                            entryBuilder.ensureMutable();
                            ((ColorEntry) entryBuilder.instance).setColor(colorValue);
                            builder2.ensureMutable();
                            ((ColorMap) builder2.instance).addEntry((ColorEntry) entryBuilder.build());
                        }
                    }
                    return builder2.build();
                case 10:
                    Checks.throwOnFailure(result);
                    // Kind 10 resolves album art labels for the captured list from the
                    // repository's database and returns the result.
                    return AlbumArtLabels.resolve(((Repository) this.value).database, (List) this.captured);
                case 11:
                    Checks.throwOnFailure(result);
                    Iterable<Song> songs = (List) this.value;
                    LinkedHashMap idToLabel = (LinkedHashMap) this.captured;
                    // Kind 11 builds a new list of the same order and size. A song whose id has a
                    // label in the captured map is replaced by a copy carrying that label; every
                    // other song is added unchanged.
                    ArrayList arrayList3 = new ArrayList(CollectionSizes.sizeOrDefault(songs, 10));
                    for (Song song : songs) {
                        long id = song.songId;
                        String label = (String) idToLabel.get(new Long(id));
                        if (label != null) {
                            song = Song.copy(song, 0L, 0, null, label, null, null, null, 0, 0, 0, null, null, 4192255);
                        }
                        arrayList3.add(song);
                    }
                    return arrayList3;
                case 12:
                    Checks.throwOnFailure(result);
                    ThemeHolder applyValue = (ThemeHolder) this.value;
                    int theme = ((SettingSlot) this.captured).theme;
                    // Kind 12 records the applied theme. A pending request equal to it is cleared
                    // along with the state: pending 2 with theme 2 clears, while pending 1 stays.
                    applyValue.current = theme;
                    Integer num = applyValue.pending;
                    if (num != null && num.intValue() == theme) {
                        applyValue.pending = null;
                        applyValue.state.setValue(null);
                    }
                    return Unit.INSTANCE;
                case 13:
                    Set favoriteIds = (Set) this.value;
                    Checks.throwOnFailure(result);
                    PlaybackService playbackService = (PlaybackService) this.captured;
                    Iterable<Long> favoriteIds2 = favoriteIds;
                    // Kind 13 stores a set made from the favorite ids and asks the queue
                    // controller to reload its schedule. An unset wavePlayback fails through
                    // throwUninitialized.
                    playbackService.favoriteIds = CollectionsJoin.toSet(favoriteIds2);
                    QueueController queueController = playbackService.wavePlayback;
                    if (queueController != null) {
                        queueController.reloadSchedule();
                        return Unit.INSTANCE;
                    }
                    ObjectsKt.throwUninitialized("wavePlayback");
                    throw null;
                case 14:
                    PreferencesEditor prefsEditorHolder = (PreferencesEditor) this.value;
                    Checks.throwOnFailure(result);
                    // Kinds 14, 16 and 17 store the enum name of the captured mode under their key
                    // in the preferences editor given to create.
                    prefsEditorHolder.set(SettingsStore.PLAYBACK_MODE, ((PlaybackMode) this.captured).name());
                    return Unit.INSTANCE;
                case 15:
                    PreferencesEditor prefsEditorHolder2 = (PreferencesEditor) this.value;
                    Checks.throwOnFailure(result);
                    // Stores the captured list joined with commas, so [3, 7] becomes 3,7, and
                    // removes the old list key in the same edit.
                    prefsEditorHolder2.set(SettingsStore.JOINED_LIST, CollectionsJoin.joinToString((List) this.captured, ",", null, null, null, 62));
                    prefsEditorHolder2.remove(SettingsStore.OLD_LIST);
                    return Unit.INSTANCE;
                case 16:
                    PreferencesEditor prefsEditorHolder3 = (PreferencesEditor) this.value;
                    Checks.throwOnFailure(result);
                    prefsEditorHolder3.set(SettingsStore.REPEAT_MODE, ((RepeatMode) this.captured).name());
                    return Unit.INSTANCE;
                case 17:
                    PreferencesEditor prefsEditorHolder4 = (PreferencesEditor) this.value;
                    Checks.throwOnFailure(result);
                    prefsEditorHolder4.set(SettingsStore.SHUFFLE_MODE, ((ShuffleMode) this.captured).name());
                    return Unit.INSTANCE;
                case 18:
                    Checks.throwOnFailure(result);
                    kotlin.coroutines.CoroutineContext bodyContext = ((CoroutineScope) this.value).getCoroutineContext();
                    // Kind 18 needs a dispatcher in the scope's context; getClass fails with
                    // NullPointerException when none is present.
                    kotlin.coroutines.CoroutineContext.Element mainContext = bodyContext.get(ContextKeys.DISPATCHER);
                    mainContext.getClass();
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = (kotlinx.coroutines.CoroutineDispatcher) mainContext;
                    Object obj = dispatcher;
                    Deferred awaiter = HelperKt.newDeferred();
                    Holder holder = new Holder(awaiter, (ComposableFunction) this.captured, null, (byte) 28);
                    // Starts the captured function's holder in the global scope on that dispatcher
                    // with UNDISPATCHED start. The holder therefore begins running on this thread
                    // before launch returns and may already have completed the deferred.
                    BuildersKt.launch(GlobalScopeHolder.INSTANCE, dispatcher, StartMode.UNDISPATCHED, holder);
                    while (true) {
                        // If the deferred is still waiting, blocks on the dispatcher until it
                        // completes and returns its value; otherwise returns the completed value
                        // at once. An interrupt during the wait sends control back round the loop.
                        Object awaiterState = Waiting.stateOf(awaiter);
                        if (awaiterState instanceof Waiting) {
                            try {
                                if (false) {
                                    throw (InterruptedException) null;
                                }
                                obj = CollectionUtils.runBlocking(dispatcher, new DeferredAwait(awaiter));
                                return obj;
                            } catch (InterruptedException e4) {
                            }
                        } else {
                            obj = awaiter.getCompleted();
                            return obj;
                        }
                    }
                case 19:
                    Checks.throwOnFailure(result);
                    Registry registry = (Registry) this.value;
                    // Kind 19 looks up the session entry registered under the captured worker's
                    // key.
                    String key2 = ((SessionWorker) this.captured).k;
                    return (SessionEntry) registry.entries.get(key2);
                default:
                    Checks.throwOnFailure(result);
                    StateSource stateSource = (StateSource) this.value;
                    // The default body passes the source's current value to the captured sink only
                    // while the source's status is not Settled.
                    if ((SourceState) ((ValueState) stateSource.source.status).getValue() != SourceState.Settled) {
                        ((ValueSink) this.captured).accept(stateSource.current());
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // A throwable from any body leaves unchanged and unwrapped, checked ones included.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Makes a fresh instance of the same kind bound to $completion. Kinds that take their input
     * from the call store obj as value. Kinds 1 to 4, 10 to 12 and the default copy both captured
     * objects and ignore obj.
     */
    @Override
    public final Continuation create(Continuation $completion, Object obj) {
        switch (this.kind) {
            case 0: {
                BonesSuspendLambda lambda = new BonesSuspendLambda((EqualizerController) this.captured, $completion, (byte) 0);
                lambda.value = obj;
                return lambda;
            }
            case 1:
                return new BonesSuspendLambda((EqualizerController) this.captured, (List) this.value, $completion);
            case 2:
                return new BonesSuspendLambda((BonesApp) this.value, (ThemeState) this.captured, $completion, (byte) 2);
            case 3:
                return new BonesSuspendLambda((Context) this.value, (Intent) this.captured, $completion, (byte) 3);
            case 4:
                return new BonesSuspendLambda((Context) this.value, (TimestampHolder) this.captured, $completion, (byte) 4);
            case 5: {
                BonesSuspendLambda lambda = new BonesSuspendLambda((ExecutionSlot) this.captured, $completion, (byte) 5);
                lambda.value = obj;
                return lambda;
            }
            case 6: {
                BonesSuspendLambda lambda = new BonesSuspendLambda((Item) this.captured, $completion, (byte) 6);
                lambda.value = obj;
                return lambda;
            }
            case 7: {
                BonesSuspendLambda lambda = new BonesSuspendLambda((ArrayList) this.captured, $completion, (byte) 7);
                lambda.value = obj;
                return lambda;
            }
            case 8: {
                BonesSuspendLambda lambda = new BonesSuspendLambda((BooleanSupplier) this.captured, $completion, (byte) 8);
                lambda.value = obj;
                return lambda;
            }
            case 9: {
                BonesSuspendLambda lambda = new BonesSuspendLambda((Snapshot) this.captured, $completion, (byte) 9);
                lambda.value = obj;
                return lambda;
            }
            case 10:
                return new BonesSuspendLambda((Repository) this.value, (List) this.captured, $completion, (byte) 10);
            case 11:
                return new BonesSuspendLambda((List) this.value, (LinkedHashMap) this.captured, $completion, (byte) 11);
            case 12:
                return new BonesSuspendLambda((ThemeHolder) this.value, (SettingSlot) this.captured, $completion, (byte) 12);
            case 13: {
                BonesSuspendLambda lambda = new BonesSuspendLambda((PlaybackService) this.captured, $completion, (byte) 13);
                lambda.value = obj;
                return lambda;
            }
            case 14: {
                BonesSuspendLambda lambda = new BonesSuspendLambda((PlaybackMode) this.captured, $completion, (byte) 14);
                lambda.value = obj;
                return lambda;
            }
            case 15: {
                BonesSuspendLambda lambda = new BonesSuspendLambda((List) this.captured, $completion, (byte) 15);
                lambda.value = obj;
                return lambda;
            }
            case 16: {
                BonesSuspendLambda lambda = new BonesSuspendLambda((RepeatMode) this.captured, $completion, (byte) 16);
                lambda.value = obj;
                return lambda;
            }
            case 17: {
                BonesSuspendLambda lambda = new BonesSuspendLambda((ShuffleMode) this.captured, $completion, (byte) 17);
                lambda.value = obj;
                return lambda;
            }
            case 18: {
                BonesSuspendLambda lambda = new BonesSuspendLambda((ComposableFunction) this.captured, $completion, (byte) 18);
                lambda.value = obj;
                return lambda;
            }
            case 19: {
                BonesSuspendLambda lambda = new BonesSuspendLambda((SessionWorker) this.captured, $completion, (byte) 19);
                lambda.value = obj;
                return lambda;
            }
            default:
                // Rebuilds the default body with kind 20, which each switch here sends to its
                // default branch.
                return new BonesSuspendLambda((StateSource) this.value, (ValueSink) this.captured, $completion, (byte) 20);
        }
    }

    /**
     * Used for kinds whose value create fills in right after construction.
     */
    public BonesSuspendLambda(Object captured, Continuation $completion, byte b) {
        super(2, $completion);
        this.kind = b;
        this.captured = captured;
    }

    /**
     * Used for kinds that capture two objects; value is set here, and create copies it into every
     * new instance.
     */
    public BonesSuspendLambda(Object value, Object captured, Continuation $completion, byte b) {
        super(2, $completion);
        this.kind = b;
        this.value = value;
        this.captured = captured;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
