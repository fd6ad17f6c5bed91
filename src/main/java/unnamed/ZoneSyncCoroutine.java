/*
 * Runs one of two suspend bodies chosen by mode. In mode 0 it is applied to a preferences editor
 * and stores the byte array, decoded with TextCharsets.DEFAULT, as the update manifest text
 * together with the time as the last update check. In mode 1 it builds a ZoneSyncTask from the
 * resolver, time and time zone, runs it through the resolver's database and returns that call's
 * result. invoke always makes a fresh copy with create and runs invokeSuspend on the copy, so the
 * original instance only carries the arguments.
 */
package unnamed;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

import dev.bones.player.data.db.BonesDatabase;

import java.util.TimeZone;

public final class ZoneSyncCoroutine extends SuspendLambda implements Function2 {
    // 0 stores the bytes and time in the preferences, 1 syncs the time zone in the database.
    public final byte mode;
    public Object subject;
    public final long time;
    public final Object argument;

    public ZoneSyncCoroutine(SeedQueueResolver resolver, long time, TimeZone zone, Continuation completion) {
        super(2, completion);
        this.mode = 1;
        this.subject = resolver;
        this.time = time;
        this.argument = zone;
    }

    /**
     * subject stays null here; create fills it with the editor on the copy that actually runs.
     */
    public ZoneSyncCoroutine(byte[] bytes, long time, Continuation completion) {
        super(2, completion);
        this.mode = 0;
        this.argument = bytes;
        this.time = time;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0: {
                PreferencesEditor editor = (PreferencesEditor) value;
                ((ZoneSyncCoroutine) this.create((Continuation) completion, editor)).invokeSuspend(unit);
                return unit;
            }
            default: {
                CoroutineScope scope = (CoroutineScope) value;
                return ((ZoneSyncCoroutine) this.create((Continuation) completion, scope)).invokeSuspend(unit);
            }
        }
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        switch (this.mode) {
            case 0: {
                ZoneSyncCoroutine coroutine = new ZoneSyncCoroutine((byte[]) this.argument, this.time, completion);
                coroutine.subject = value;
                return coroutine;
            }
            default:
                // The scope passed in is not kept; the copy is rebuilt from the stored resolver,
                // time and zone.
                return new ZoneSyncCoroutine((SeedQueueResolver) this.subject, this.time, (TimeZone) this.argument, completion);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.mode) {
            case 0: {
                PreferencesEditor editor = (PreferencesEditor) this.subject;
                // A failed resumed result is rethrown here, before any preference is written.
                ResultChecks.throwOnFailure(result);
                editor.set(SettingsStore.Companion.getUpdateManifestKey(), new String((byte[]) this.argument, TextCharsets.DEFAULT));
                editor.set(SettingsStore.Companion.getUpdateCheckedKey(), Long.valueOf(this.time));
                return Unit.INSTANCE;
            }
            default: {
                ResultChecks.throwOnFailure(result);
                SeedQueueResolver resolver = (SeedQueueResolver) this.subject;
                DatabaseBase database = (BonesDatabase) resolver.database;
                TimeZone zone = (TimeZone) this.argument;
                ZoneSyncTask task = new ZoneSyncTask(resolver, this.time, zone);
                return database.runTask(new CallableAdapter(task, (byte) 17));
            }
        }
    }
}
