// Stand-in for the Jetpack Compose runtime's Composer (with its slot table and recomposer): a plain
// positional-memoization runtime. Groups are matched by key in call order, remembered values and
// changed() comparisons live in the current group's slots, CompositionLocals are looked up through
// the provided scopes, reads of MutableValue states are recorded, and writing such a state
// schedules a recomposition of the content on the main looper. Nothing is laid out or drawn: the
// content's bodies simply run so that their state, effects and callbacks run.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class Composer {
    /** A remembered value that wants to know when it enters and leaves the composition. */
    public interface RememberObserver {
        void onRemembered();

        void onForgotten();
    }

    static final int NODE_KEY = 125;
    static final int DEFAULTS_KEY = -127;
    static final int ROOT_KEY = 100;

    static final class Group {
        final int key;
        final ArrayList<Object> slots = new ArrayList<>();
        final ArrayList<Group> children = new ArrayList<>();
        Object node;
        ComposerScope scope;

        Group(int key) {
            this.key = key;
        }
    }

    static final class Frame {
        final Group group;
        final boolean inserting;
        final long hash;
        CompositionLocalMap locals;
        int slot;
        int child;

        Frame(Group group, boolean inserting, long hash, CompositionLocalMap locals) {
            this.group = group;
            this.inserting = inserting;
            this.hash = hash;
            this.locals = locals;
        }
    }

    /** The composer whose content is running on this (the main) thread, if any. */
    static Composer current;
    static final List<WeakReference<Composer>> ACTIVE = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** True while the current group was created in this pass (nothing remembered yet). */
    public boolean inserting;
    /** The compound key hash of the current group, under the names the callers use. */
    public long compositionKey;
    public long compoundKeyHash;
    public long keyHash;

    /** The view hosting this composition (a ComposeHostView), if any. */
    public android.view.View view;
    /** What the last pass showed (texts and other emitted items), in call order. */
    public final List<Object> emitted = new ArrayList<>();

    /** Where the pass stands: the index of the current group and of its parent, in visit order. */
    public static final class Reader {
        public int parent;
        public int currentGroup;
    }

    public final Reader reader = new Reader();

    final Group root = new Group(0);
    final ArrayList<Frame> stack = new ArrayList<>();
    final Set<Object> reads = Collections.newSetFromMap(new IdentityHashMap<>());
    final ArrayList<Runnable> afterComposition = new ArrayList<>();
    Handler handler;
    CompositionLocalMap rootLocals = new CompositionLocalMap(null);
    Object content;
    boolean composing;
    boolean scheduled;
    boolean disposed;
    boolean invalidatedWhileComposing;
    int compositions;

    public Composer() {
        ACTIVE.add(new WeakReference<>(this));
    }

    // ---- composition passes --------------------------------------------------------------

    /** Sets the content and the locals the root provides, and composes it once. */
    public void setContent(Object content, CompositionLocalMap rootLocals) {
        this.content = content;
        if (rootLocals != null) this.rootLocals = rootLocals;
        // A disposed composer is revived here and composes again, where Compose's composition
        // refuses setContent after dispose.
        if (disposed) {
            disposed = false;
            ACTIVE.add(new WeakReference<>(this));
        }
        composeNow();
    }

    /** Runs the content from the root; groups and slots of the last pass are matched by key. */
    public void composeNow() {
        scheduled = false;
        if (disposed || content == null || composing) return;
        Composer previous = current;
        current = this;
        composing = true;
        invalidatedWhileComposing = false;
        synchronized (reads) {
            reads.clear();
        }
        emitted.clear();
        stack.clear();
        stack.add(new Frame(root, root.children.isEmpty(), 0, rootLocals));
        try {
            startGroup(ROOT_KEY);
            invokeBody(content, this, 1);
            while (stack.size() > 1) endGroup(false);
            Frame top = stack.get(0);
            trimChildren(top);
        } finally {
            composing = false;
            current = previous;
            stack.clear();
            compositions++;
        }
        ArrayList<Runnable> pending = new ArrayList<>(afterComposition);
        afterComposition.clear();
        for (Runnable r : pending) r.run();
        if (invalidatedWhileComposing) scheduleRecompose();
    }

    /** Asks for a new pass on the main looper (several writes make one pass). */
    public void scheduleRecompose() {
        if (disposed || scheduled) return;
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        scheduled = handler.post(this::composeNow);
    }

    /** Leaves the composition: every remembered observer is forgotten. */
    public void dispose() {
        disposed = true;
        if (effectJob != null) effectJob.cancel(new LeftCompositionException("The coroutine scope left the composition", (byte) 1));
        effectJob = null;
        effectScope = null;
        content = null;
        forget(root);
        root.children.clear();
        root.slots.clear();
        ACTIVE.removeIf(ref -> ref.get() == null || ref.get() == this);
    }

    public boolean isDisposed() {
        return disposed;
    }

    /** Recomposes now (the scopes and content arguments are ignored: the whole content runs). */
    public boolean recompose(Object scopes, Object content) {
        if (composing) return false;
        composeNow();
        return true;
    }

    /** Calls a composable body: a two-argument (Composer, changed) lambda. */
    @SuppressWarnings("unchecked")
    public static Object invokeBody(Object body, Composer composer, int changed) {
        if (body == null) return null;
        if (body instanceof kotlin.jvm.functions.Function2) {
            return ((kotlin.jvm.functions.Function2<Object, Object, Object>) body).invoke(composer, changed);
        }
        if (body instanceof kotlin.jvm.functions.Function0) {
            return ((kotlin.jvm.functions.Function0<Object>) body).invoke();
        }
        if (body instanceof Runnable) {
            ((Runnable) body).run();
            return null;
        }
        throw new IllegalArgumentException("not a composable body: " + body.getClass().getName());
    }

    /** The context of the hosting view (Compose's LocalContext). */
    public android.content.Context context() {
        return view != null ? view.getContext() : null;
    }

    /** Records an item the content shows (a text, an icon's description) for this pass. */
    public void emit(Object item) {
        emitted.add(item);
    }

    /**
     * Compose's updateChangedFlags, as restart blocks pass their flags on: in each 3-bit parameter
     * slot a top-only bit becomes middle-only, top+middle stays, middle-only stays.
     */
    public static int updateChangedFlags(int x) {
        int middle = 0x12492492 & x;
        int top = 0x24924924 & x;
        return (x & 0xc9249249) | ((top >> 1) | middle) | ((middle << 1) & top);
    }

    // ---- state observation ---------------------------------------------------------------

    /** Called by states when read: the running composition remembers that it read them. */
    public static void recordRead(Object state) {
        Composer c = current;
        if (c != null && c.composing) {
            synchronized (c.reads) {
                c.reads.add(state);
            }
        }
    }

    /** Called by states when written: every composition that read the state recomposes. */
    public static void stateChanged(Object state) {
        for (WeakReference<Composer> ref : ACTIVE) {
            Composer c = ref.get();
            if (c == null) {
                ACTIVE.remove(ref);
                continue;
            }
            boolean read;
            synchronized (c.reads) {
                read = c.reads.contains(state);
            }
            if (c.disposed || !read) continue;
            if (c.composing) c.invalidatedWhileComposing = true;
            else c.scheduleRecompose();
        }
    }

    // ---- groups --------------------------------------------------------------------------

    Frame top() {
        return stack.get(stack.size() - 1);
    }

    public void startGroup(int key) {
        Frame parent = top();
        List<Group> children = parent.group.children;
        Group group = null;
        boolean created = parent.inserting;
        if (!created) {
            for (int i = parent.child; i < children.size(); i++) {
                if (children.get(i).key == key) {
                    group = children.get(i);
                    if (i != parent.child) {
                        children.remove(i);
                        children.add(parent.child, group);
                    }
                    break;
                }
            }
            if (group == null) created = true;
        }
        if (group == null) {
            group = new Group(key);
            children.add(Math.min(parent.child, children.size()), group);
        }
        parent.child++;
        reader.parent = reader.currentGroup;
        reader.currentGroup++;
        // The hash is a long rotated over 64 bits, so the int that getCompoundKeyHash returns can
        // differ from Compose's 32-bit rotation once bits pass bit 31.
        long hash = (Long.rotateLeft(parent.hash, 3) ^ key);
        stack.add(new Frame(group, created, hash, parent.locals));
        syncFields();
    }

    /** Closes the current group; children not reached this pass leave the composition. */
    public void endGroup(boolean isNode) {
        if (stack.size() <= 1) return;
        Frame frame = stack.remove(stack.size() - 1);
        trimChildren(frame);
        syncFields();
    }

    void trimChildren(Frame frame) {
        List<Group> children = frame.group.children;
        while (children.size() > frame.child) {
            forget(children.remove(children.size() - 1));
        }
    }

    void forget(Group group) {
        for (Object slot : group.slots) {
            if (slot instanceof RememberObserver) ((RememberObserver) slot).onForgotten();
        }
        for (Group child : group.children) forget(child);
    }

    void syncFields() {
        Frame f = top();
        inserting = f.inserting;
        compositionKey = f.hash;
        compoundKeyHash = f.hash;
        keyHash = f.hash;
    }

    public void end(boolean isNode) {
        endGroup(isNode);
    }

    public Composer startRestartGroup(int key) {
        startGroup(key);
        return this;
    }

    public ComposerScope endRestartGroup() {
        Frame f = top();
        // A scope is always returned, even when nothing in the group read state, where Compose's
        // endRestartGroup returns null for a scope it does not need.
        if (f.group.scope == null) f.group.scope = new ComposerScope();
        ComposerScope scope = f.group.scope;
        endGroup(false);
        return scope;
    }

    public void startReplaceGroup(int key) {
        startGroup(key);
    }

    public void startReplaceableGroup(int key) {
        startGroup(key);
    }

    public void startMovableGroup(int key, Object dataKey) {
        // The data key is folded into the group key by xor, so two movable groups whose combined
        // values collide share one group; Compose keeps the data key apart and compares it.
        startGroup(dataKey == null ? key : key ^ dataKey.hashCode());
    }

    public void endReplaceGroup() {
        endGroup(false);
    }

    public void endReplaceableGroup() {
        endGroup(false);
    }

    public void endMovableGroup() {
        endGroup(false);
    }

    public void startDefaults() {
        startGroup(DEFAULTS_KEY);
    }

    public void endDefaults() {
        endGroup(false);
    }

    /** Keeps what the current group holds, as when its body is skipped. */
    public void skipToGroupEnd() {
        Frame f = top();
        f.child = f.group.children.size();
        f.slot = f.group.slots.size();
    }

    /** Keeps the next child group as it is. */
    public void skipGroup() {
        Frame f = top();
        if (f.child < f.group.children.size()) f.child++;
    }

    // The body always runs: a skip would only reuse the last output, which is not kept here.
    public boolean shouldExecute(int changedBit, boolean parametersChanged) {
        return true;
    }

    public boolean shouldRender(int changedBit, boolean parametersChanged) {
        return true;
    }

    public boolean shouldCompose(int changedBit, boolean parametersChanged) {
        return true;
    }

    public boolean shouldRun(int changedBit, boolean parametersChanged) {
        return true;
    }

    public boolean skipping() {
        return false;
    }

    public boolean getSkipping() {
        return false;
    }

    public boolean getInserting() {
        return inserting;
    }

    public int getCompoundKeyHash() {
        return (int) compoundKeyHash;
    }

    // ---- slots ---------------------------------------------------------------------------

    Object nextSlot() {
        Frame f = top();
        List<Object> slots = f.group.slots;
        if (f.slot < slots.size()) return slots.get(f.slot++);
        slots.add(EmptyComposerKey.EMPTY);
        f.slot++;
        return EmptyComposerKey.EMPTY;
    }

    void setLastSlot(Object value) {
        Frame f = top();
        f.group.slots.set(f.slot - 1, value);
    }

    public Object rememberedValue() {
        return nextSlot();
    }

    public void updateRememberedValue(Object value) {
        Frame f = top();
        if (f.slot == 0) {
            nextSlot();
        }
        Object old = f.group.slots.get(f.slot - 1);
        setLastSlot(value);
        // The old value's onForgotten runs at once, in the middle of the pass, while the new
        // value's onRemembered waits until the pass ends; Compose dispatches both only after the
        // changes are applied.
        if (old instanceof RememberObserver && old != value) ((RememberObserver) old).onForgotten();
        if (value instanceof RememberObserver && old != value) {
            final RememberObserver observer = (RememberObserver) value;
            afterComposition.add(observer::onRemembered);
        }
    }

    /** Runs the action after the current pass (SideEffect). */
    public void afterPass(Runnable action) {
        afterComposition.add(action);
    }

    public boolean changed(Object value) {
        Object old = nextSlot();
        if (old != EmptyComposerKey.EMPTY && Objects.equals(old, value)) return false;
        setLastSlot(value);
        return true;
    }

    public boolean changed(int value) {
        return changed((Object) value);
    }

    public boolean changed(long value) {
        return changed((Object) value);
    }

    public boolean changed(float value) {
        return changed((Object) value);
    }

    public boolean changed(double value) {
        return changed((Object) value);
    }

    public boolean changed(boolean value) {
        return changed((Object) value);
    }

    public boolean changed(char value) {
        return changed((Object) value);
    }

    public boolean changedInt(int value) {
        return changed((Object) value);
    }

    public boolean changedLong(long value) {
        return changed((Object) value);
    }

    public boolean changedBoolean(boolean value) {
        return changed((Object) value);
    }

    public boolean changedInstance(Object value) {
        Object old = nextSlot();
        if (old != EmptyComposerKey.EMPTY && old == value) return false;
        setLastSlot(value);
        return true;
    }

    // ---- nodes ---------------------------------------------------------------------------

    public void startNode() {
        startGroup(NODE_KEY);
    }

    public void startReusableNode() {
        startGroup(NODE_KEY);
    }

    public void prepareNode() {
        startGroup(NODE_KEY);
    }

    public void markStart() {
        startGroup(NODE_KEY);
    }

    public void endNode() {
        endGroup(true);
    }

    /** Makes the current node group's node from the factory (a no-argument function). */
    @SuppressWarnings("unchecked")
    public void createNode(Object factory) {
        Object node;
        if (factory instanceof kotlin.jvm.functions.Function0) {
            node = ((kotlin.jvm.functions.Function0<Object>) factory).invoke();
        } else if (factory instanceof java.util.concurrent.Callable) {
            try {
                node = ((java.util.concurrent.Callable<Object>) factory).call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } else {
            node = new Node();
        }
        // The node is only stored on its group: no applier inserts it into a parent, and a factory
        // of another type is not called but replaced by a plain Node.
        top().group.node = node;
    }

    /**
     * Does nothing here, as there is no applier; Compose records a step down into the reused node.
     */
    public void useNode() {
    }

    public void reuseNode() {
    }

    /** The node that nodes emitted now are added to: the nearest enclosing node, else the root's. */
    public Node currentNode() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Object node = stack.get(i).group.node;
            if (node instanceof Node) return (Node) node;
        }
        if (!(root.node instanceof Node)) root.node = new Node();
        return (Node) root.node;
    }

    /** Sets a property of the current node when inserting or when the value changed (Updater.set). */
    public void setNodeValue(SetterKey key, Object value) {
        if (inserting || changed(value)) {
            if (inserting) changed(value);
            Object node = top().group.node;
            if (node instanceof Node) key.apply((Node) node, value);
        }
    }

    /** The node of the current node group. */
    public Object getNode() {
        return top().group.node;
    }

    // ---- effects -------------------------------------------------------------------------

    kotlinx.coroutines.CompletableJob effectJob;
    kotlinx.coroutines.CoroutineScope effectScope;

    /** The composition's coroutine scope: main-looper dispatch, cancelled when it is disposed. */
    public kotlinx.coroutines.CoroutineScope coroutineScope() {
        // One scope, with its own SupervisorJob on the main looper, is shared by every caller and
        // cancelled only by dispose, unlike rememberCoroutineScope, whose job belongs to one call
        // site and is cancelled when that site leaves.
        if (effectScope == null) {
            effectJob = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
            final Handler main = new Handler(Looper.getMainLooper());
            kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.ExecutorsKt.from(main::post);
            effectScope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(effectJob.plus(dispatcher));
        }
        return effectScope;
    }

    boolean keysChanged(Object[] keys) {
        boolean changed = false;
        for (Object key : keys) changed |= changed(key);
        return changed;
    }

    /**
     * DisposableEffect: runs the effect (called with the scope, answering what to call on dispose)
     * after the pass that first reaches it or changes a key, and disposes it when it leaves or
     * before it runs again.
     */
    public void disposableEffect(Object[] keys, final kotlin.jvm.functions.Function1<Object, Object> effect) {
        startGroup(-1371986847);
        boolean changed = keysChanged(keys);
        Object remembered = rememberedValue();
        if (changed || remembered == EmptyComposerKey.EMPTY) {
            updateRememberedValue(new RememberObserver() {
                Object onDispose;

                @Override
                public void onRemembered() {
                    // The effect is handed this observer as its receiver, not a
                    // DisposableEffectScope, and its result is disposed through runDispose.
                    onDispose = effect.invoke(this);
                }

                @Override
                public void onForgotten() {
                    Object handle = onDispose;
                    onDispose = null;
                    runDispose(handle);
                }
            });
        }
        endGroup(false);
    }

    @SuppressWarnings("unchecked")
    static void runDispose(Object handle) {
        if (handle == null) return;
        if (handle instanceof Runnable) {
            ((Runnable) handle).run();
        } else if (handle instanceof kotlin.jvm.functions.Function0) {
            ((kotlin.jvm.functions.Function0<Object>) handle).invoke();
        } else {
            try {
                // Any other result is disposed through a public no-argument dispose method found
                // by reflection; a result without one is ignored, where Compose only accepts a
                // DisposableEffectResult.
                handle.getClass().getMethod("dispose").invoke(handle);
            } catch (NoSuchMethodException e) {
                // nothing to dispose
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * LaunchedEffect: launches the suspend block (called with a CoroutineScope and a continuation)
     * in the composition's scope once it is remembered; a key change or leaving cancels it.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void launchedEffect(Object[] keys, final kotlin.jvm.functions.Function2 block) {
        startGroup(1036442245);
        boolean changed = keysChanged(keys);
        Object remembered = rememberedValue();
        if (changed || remembered == EmptyComposerKey.EMPTY) {
            updateRememberedValue(new RememberObserver() {
                kotlinx.coroutines.Job job;

                @Override
                public void onRemembered() {
                    if (job != null) job.cancel(new LeftCompositionException("Old job was still running!", (byte) 0));
                    // Launched in the shared composition scope above, not as a child of the
                    // recomposer's coroutine context as in Compose.
                    job = kotlinx.coroutines.BuildersKt.launch(coroutineScope(),
                            kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
                }

                @Override
                public void onForgotten() {
                    if (job != null) job.cancel(new LeftCompositionException("The coroutine scope left the composition", (byte) 1));
                    job = null;
                }
            });
        }
        endGroup(false);
    }

    // ---- composition locals --------------------------------------------------------------

    public Object consume(Object key) {
        return top().locals.get(key, this);
    }

    public Object readLocal(Object key) {
        return consume(key);
    }

    /** Provides the values (key, value, key, value, ...) to the content until endProviders. */
    public void startProviders(Object... keysAndValues) {
        startGroup(201);
        Frame f = top();
        CompositionLocalMap map = new CompositionLocalMap(f.locals);
        // Takes keys and values in alternating order rather than Compose's ProvidedValue array; an
        // odd last key has no value and is dropped.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) map.put(keysAndValues[i], keysAndValues[i + 1]);
        f.locals = map;
    }

    public void endProviders() {
        endGroup(false);
    }

    public CompositionLocalMap currentCompositionLocalMap() {
        return top().locals;
    }

    public CompositionLocalMap currentLocalMap() {
        return top().locals;
    }

    public CompositionLocalMap currentLocals() {
        return top().locals;
    }

    public CompositionLocalMap currentLocalValues() {
        return top().locals;
    }

    /** Source information is not recorded: the trace is empty. */
    public List<Object> currentTrace() {
        return Collections.emptyList();
    }
}
