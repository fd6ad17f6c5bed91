/*
 * Hosts the app's Compose UI and holds a controller connection to PlaybackService while the
 * activity is started. onCreate applies the stored theme, restores the navigation counter, picks
 * edge-to-edge bar styles from the effective dark or light choice and installs the content in a
 * ComposeHostView. onStart builds a controller future and keeps it in controller; onStop releases
 * it and clears connectionState, so the two calls pair up. navigationCounter is shared by
 * onCreate, onNewIntent and onSaveInstanceState: each open-now-playing request adds one to it, and
 * its value survives recreation through the saved bundle.
 */
package dev.bones.player;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import dev.bones.player.playback.PlaybackService;
import dev.d9d.bones.R;

import unnamed.ActivityStateProvider;
import unnamed.AppContent;
import unnamed.BarStyle;
import unnamed.BaseActivity;
import unnamed.BitmapSourceFactory;
import unnamed.CachingBitmapLoader;
import unnamed.ComposableLambdaHolder;
import unnamed.MoreIcons;
import unnamed.ComposeHostView;
import unnamed.ComposeViewDefaults;
import unnamed.ContextReadyListener;
import unnamed.ControllerConnectTask;
import unnamed.ControllerFuture;
import unnamed.ControllerEvents;
import unnamed.ControllerReadyTask;
import unnamed.EdgeToEdgeHelper;
import unnamed.ErrorHandler;
import unnamed.ExecutorUtils;
import kotlin.Result.Failure;
import unnamed.LifecycleUtils;
import unnamed.LooperUtils;
import unnamed.MediaUtil;
import unnamed.QueueState;
import unnamed.ScrimColorPicker;
import unnamed.ServiceToken;
import unnamed.SettingsStore;
import unnamed.SourceBitmapLoader;
import unnamed.StateHolder;
import unnamed.StateRegistry;
import unnamed.ThemeMode;
import unnamed.ViewModelUtils;

public final class MainActivity extends BaseActivity {
    public static final int ZERO;

    /** Pending controller connection; set in onStart and released in onStop. */
    public ControllerFuture controller;

    /** The connected controller as Compose state; cleared in onStop. */
    public final StateHolder connectionState;

    /** Bumped whenever an intent asks to open Now Playing. */
    public final StateHolder navigationCounter;

    static {
        ZERO = 0;
    }

    /**
     * Registers an "androidx:appcompat" saved-state provider and a context-ready listener before
     * any lifecycle callback runs, and starts with no connected controller and a counter of 0.
     */
    public MainActivity() {
        ((StateRegistry) savedStateController.registry).registerProvider("androidx:appcompat", new ActivityStateProvider(this));
        addContextListener(new ContextReadyListener(this));
        connectionState = MoreIcons.mutableStateOf(null);
        navigationCounter = MoreIcons.mutableStateOf(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The stored theme is read before super.onCreate so the black theme is set before the
        // first frame. An unknown or missing value falls back to SYSTEM.
        final String storedTheme =
                getSharedPreferences("startup_theme", Context.MODE_PRIVATE).getString("theme", null);
        ThemeMode theme;
        if (storedTheme != null) {
            // valueOf throws for a name that matches no ThemeMode constant; the catch wraps any
            // Throwable as a Failure result, and the instanceof check below turns that into null.
            Object parsed;
            try {
                parsed = ThemeMode.valueOf(storedTheme);
            } catch (Throwable e) {
                parsed = kotlin.ResultKt.createFailure(e);
            }
            theme = (ThemeMode) (parsed instanceof Failure ? null : parsed);
        } else {
            theme = null;
        }
        if (theme == null) {
            theme = ThemeMode.SYSTEM;
        }

        if (theme == ThemeMode.BLACK) setTheme(R.style.Theme_Bones_Black);

        super.onCreate(savedInstanceState);
        // With no saved bundle the counter starts at 0; after recreation it resumes from the value
        // written in onSaveInstanceState under the same key.
        final int savedNavCounter =
                savedInstanceState != null ? savedInstanceState.getInt("bones.navigationCounter") : 0;
        navigationCounter.setValue(savedNavCounter);
        // Fresh launch (not a recreation, not from history) carrying the open-now-playing extra:
        // bump the counter once and consume the extra.
        if (savedInstanceState == null && (getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0) {
            final Intent launch = getIntent();
            if (launch != null && launch.getBooleanExtra("dev.bones.player.OPEN_NOW_PLAYING", false)) {
                navigationCounter.setValue(((Number) navigationCounter.getValue()).intValue() + 1);
                launch.removeExtra("dev.bones.player.OPEN_NOW_PLAYING");
            }
        }

        // Ordinal 0 follows the system night mode, 1 is light, 2 and 3 are dark.
        boolean dark = (getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        // The default branch returns from onCreate before any content view is set.
        switch (theme.ordinal()) {
            case 0:
                break;
            case 1:
                dark = false;
                break;
            case 2:
            case 3:
                dark = true;
                break;
            default:
                ErrorHandler.noBranchMatched();
                return;
        }
        // Dark uses (2, scrim 10) and light uses (1, scrim 9); the same style goes to both the
        // status bar and the navigation bar arguments.
        final BarStyle barStyle;
        if (dark) {
            barStyle = new BarStyle(2, new ScrimColorPicker((byte) 10));
        } else {
            barStyle = new BarStyle(1, new ScrimColorPicker((byte) 9));
        }
        EdgeToEdgeHelper.enable(this, barStyle, barStyle);

        final SettingsStore settings = new SettingsStore(this);
        final AppContent content = new AppContent(settings, this, (byte) 22);
        final ComposableLambdaHolder composable = new ComposableLambdaHolder(-1070269495, true, content);
        final ViewGroup.LayoutParams layoutParams = ComposeViewDefaults.layoutParams;
        // The first child of the content frame is checked; if it is already a ComposeHostView,
        // only its content is replaced, and the owner tags and setContentView below are skipped.
        final View existing = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        final ComposeHostView existingView = existing instanceof ComposeHostView ? (ComposeHostView) existing : null;
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(composable);
            return;
        }
        final ComposeHostView composeView = new ComposeHostView(this);
        composeView.setParentCompositionContext(null);
        composeView.setContent(composable);
        // The activity becomes the decor view's tree owners unless they are already set.
        final View decorView = getWindow().getDecorView();
        // The tags let code inside the view find the lifecycle, ViewModel store and saved-state
        // owners by walking up from the decor view.
        if (LifecycleUtils.lifecycleOwnerOf(decorView) == null) {
            decorView.setTag(R.id.view_tree_lifecycle_owner, this);
        }
        if (ViewModelUtils.viewModelStoreOwnerOf(decorView) == null) {
            decorView.setTag(R.id.view_tree_view_model_store_owner, this);
        }
        if (LifecycleUtils.savedStateOwnerOf(decorView) == null) {
            decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }
        setContentView(composeView, ComposeViewDefaults.layoutParams);
    }

    @Override
    public final void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Bump the counter for an open-now-playing intent, then consume the extra.
        if (intent.getBooleanExtra("dev.bones.player.OPEN_NOW_PLAYING", false)) {
            navigationCounter.setValue(((Number) navigationCounter.getValue()).intValue() + 1);
            intent.removeExtra("dev.bones.player.OPEN_NOW_PLAYING");
        }
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        // The key must match the one read in onCreate, or the counter restarts at 0 after
        // recreation.
        outState.putInt("bones.navigationCounter", ((Number) navigationCounter.getValue()).intValue());
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onStart() {
        super.onStart();
        BonesApp.scheduleRefresh((BonesApp) getApplication(), 3);
        // Connect a controller to PlaybackService; the connection is made on the looper's thread.
        final var serviceComponent = new ComponentName(this, PlaybackService.class);
        final var token = new ServiceToken(this, serviceComponent);
        final Bundle connectionHints = Bundle.EMPTY;
        final var listener = new ControllerEvents((byte) 10);
        // One looper drives everything: the ControllerFuture completes on it, and the connect task
        // is posted to a Handler on it.
        final var callbackExecutor = LooperUtils.currentOrMainLooper();
        final var handler = new ControllerFuture(callbackExecutor);
        // Legacy sessions get a caching bitmap loader.
        final CachingBitmapLoader bitmapLoader;
        if (token.impl.isLegacy()) {
            Object shared = CachingBitmapLoader.SHARED;
            BitmapSourceFactory sourceFactory = new BitmapSourceFactory(this, (byte) 2);
            SourceBitmapLoader sourceLoader = new SourceBitmapLoader(sourceFactory);
            bitmapLoader = new CachingBitmapLoader(sourceLoader);
        } else {
            bitmapLoader = null;
        }
        final var mediaController = new QueueState(this, token, connectionHints, listener, callbackExecutor, handler, bitmapLoader);
        // The connect task is posted rather than run inline, so it runs on the looper's thread
        // even when onStart is called from another thread.
        MediaUtil.dispatch(new Handler(callbackExecutor), new ControllerConnectTask(handler, mediaController, (byte) 0));
        controller = handler;
        // The ready task is given this activity and the future and is registered to run on the
        // main executor.
        handler.addListener(new ControllerReadyTask(this, handler, (byte) 16), ExecutorUtils.mainExecutor(this));
    }

    @Override
    public final void onStop() {
        // A stop without a matching start leaves controller null, and the release is skipped.
        // Clearing connectionState means the UI sees no controller while the activity is stopped.
        var c = controller;
        if (c != null) QueueState.releaseFuture(c);
        controller = null;
        connectionState.setValue(null);
        super.onStop();
    }
}
