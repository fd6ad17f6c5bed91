/*
 * Static helpers used during composition. rememberLambda keeps one lambda holder per call site
 * across recompositions. appContent creates the library repository on its first composition and,
 * once a controller is connected, composes the day-part cards and the queue sheet around it.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * The app's composition root helpers: remembered composable lambdas, and the app content that
 * holds the library model (scanned once when first composed) and the controller's connection.
 */
public final class AppComposables {
    private AppComposables() {
    }

    /** The composable lambda for [block], remembered under the current group. */
    public static ComposableLambdaHolder rememberLambda(int key, Object block, Composer composer) {
        // An existing holder gets the new block, so its identity stays the same while the latest
        // code runs. A holder is created and stored only when none was remembered.
        Object remembered = composer.rememberedValue();
        ComposableLambdaHolder holder;
        if (remembered instanceof ComposableLambdaHolder) {
            holder = (ComposableLambdaHolder) remembered;
            holder.update(block);
        } else {
            holder = new ComposableLambdaHolder(key, true, block);
            composer.updateRememberedValue(holder);
        }
        return holder;
    }

    /**
     * The app's content for the connected controller ([queueState], null while not connected) and
     * the count of open-Now-Playing requests: makes sure the library model exists and has started
     * its first scan and tag indexing, the morning and evening mix cards and the queue sheet of the
     * connected controller.
     */
    public static void appContent(QueueState queueState, int navigationCounter, Composer composer, int changed) {
        composer.startRestartGroup(-1593427321);
        Object remembered = composer.rememberedValue();
        // EMPTY marks a first composition, so the repository is fetched, refreshed if not yet
        // loaded and indexed only then; later compositions reuse the remembered one.
        if (remembered == CompositionKeys.EMPTY) {
            Context context = composer.context();
            // Without a composer context, the app instance is used.
            Application app = context != null ? (Application) context.getApplicationContext() : dev.bones.player.BonesApp.instance;
            Repository repository = Repository.of(app);
            if (!repository.getHasLoaded()) repository.refresh();
            // The screens read the songs' tags (LibraryDataLoader kind 0 starts their indexing once).
            new LibraryDataLoader(repository, (byte) 0).compute();
            remembered = repository;
            composer.updateRememberedValue(remembered);
        }
        // Once the controller is connected, the mix cards play on it and the queue sheet shows what
        // it holds; sharing a song opens the share sheet, and no song page exists to open.
        if (queueState != null && composer instanceof UiComposer) {
            Repository repository = (Repository) remembered;
            // Distinct keys keep the two cards' remembered holders apart.
            rememberLambda(-1226497210, new DayPartComposable((byte) 0, repository, queueState), composer).invoke(ContentScope.INSTANCE, composer, 6);
            rememberLambda(-1226497209, new DayPartComposable((byte) 1, repository, queueState), composer).invoke(ContentScope.INSTANCE, composer, 6);
            Context context = composer.context();
            ValueSink share = song -> {
                android.content.Intent intent = ShareSourceKt.buildShareIntent(false, context, new ShareSource.Track((Song) song), new ShareOptions(null));
                // When no share intent can be built, sharing does nothing.
                if (intent != null) ShareSourceKt.startShareActivity(context, intent);
                return kotlin.Unit.INSTANCE;
            };
            ValueSink open = song -> kotlin.Unit.INSTANCE;
            QueueUiKt.queueSheet(queueState, () -> kotlin.Unit.INSTANCE, null, true, null, repository, open, share, (UiComposer) composer, 0, 20);
        }
        // Closes the group opened at the top; both the connected and unconnected paths reach it.
        composer.endRestartGroup();
    }
}
