/*
 * Runs UpdateWorker directly against a local UpdateServer that serves a manifest from a temporary
 * folder, with the installed package's version code set to 5. Each check writes
 * download/latest.json, builds WorkerParameters by hand, and blocks on startWork. The tests then
 * look for the notification with id 701. Setup points the static Downloader.server at the server
 * and teardown clears it, so no other test inherits it.
 */
package dev.bones.player.data.updates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.pm.PackageInfo;

import androidx.work.WorkerParameters;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executors;

import unnamed.Downloader;
import unnamed.Payload;
import unnamed.UpdateServer;
import unnamed.WorkResults;

/** The update check against a local update server, with version 5 installed. */
@RunWith(RobolectricTestRunner.class)
public class UpdateWorkerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private UpdateServer server;

    @Before
    public void serve() throws Exception {
        // Changes the version code the app reports for itself to 5, the baseline every manifest is
        // compared against.
        PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        installed.setLongVersionCode(5);
        server = new UpdateServer(folder.getRoot());
        Downloader.server = server.url();
    }

    @After
    public void stop() {
        // Cleared before the server closes, so nothing later reaches a closed server through the
        // static.
        Downloader.server = null;
        server.close();
    }

    /**
     * Builds a manifest for the given version code. extra is pasted in as raw JSON text just
     * before changelog, so it must end with a comma. The hash field is 64 hex characters made of
     * "ab" repeated.
     */
    private static String manifest(int versionCode, String extra) {
        return "{\"versionCode\":" + versionCode + ",\"versionName\":\"1." + versionCode + "\","
                + "\"url\":\"https://updates.example/download/bones-1." + versionCode + ".apk\","
                + "\"sha256\":\"" + "ab".repeat(32) + "\",\"size\":12345678,\"minSdk\":26,"
                + "\"released\":\"2026-11-30\"," + extra
                + "\"changelog\":{\"ru\":\"https://updates.example/ru/changelog.html\",\"en\":\"https://updates.example/changelog.html\"}}";
    }

    private Object check(String latest) throws Exception {
        // The manifest lives at download/latest.json under the served folder, and the parent
        // directory is created on first use.
        File file = new File(folder.getRoot(), "download/latest.json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), latest.getBytes(StandardCharsets.UTF_8));
        // Empty input data, a single tag, run attempt 0 and a fresh single-thread executor. The
        // get() below blocks until the worker's future completes.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), new Payload(Collections.emptyMap()),
                Collections.singleton("update-check"), 0, Executors.newSingleThreadExecutor());
        return new UpdateWorker(app, params).startWork().get();
    }

    private android.app.Notification posted() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(701);
    }

    @Test
    public void aNewerValidManifestPostsTheUpdateNotification() throws Exception {
        // Version 7 is above the installed 5, and the manifest has no extra field, so a
        // notification must be posted.
        check(manifest(7, ""));
        assertNotNull(posted());
    }

    @Test
    public void anOlderOrInvalidManifestPostsNothing() throws Exception {
        // Both runs fetched their manifest: a failed download would ask for a retry instead.
        assertEquals(WorkResults.success().getClass(), check(manifest(4, "")).getClass());
        // Version 4 is below the installed 5, so nothing is posted.
        assertNull(posted());
        // An unknown field makes the manifest invalid, however new it is.
        assertEquals(WorkResults.success().getClass(), check(manifest(9, "\"mirror\":\"x\",")).getClass());
        // Nothing is posted here even though 9 is above 5.
        assertNull(posted());
    }
}
