/*
 * Robolectric test of crash reports from start to finish. A thread dies with an uncaught
 * exception. An AppTasks run, blocking the test thread, then loads the reports into
 * crashReports.exitInfos. Finally a TaskRunner share action must start a chooser whose send intent
 * streams a file holding exactly the report text. Each step relies on the one before it: the crash
 * must be stored before the load, and the load must finish before sharing.
 */
package dev.bones.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import unnamed.AppTasks;
import unnamed.CollectionUtils;
import unnamed.EmptyContext;
import unnamed.TaskRunner;
import unnamed.TimestampHolder;

import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The crash reports of BonesApp: an uncaught exception on a thread is stored by the handler the
 * application installs, the reports read at the next start show it as the last report, and sharing
 * it sends a text file through the reports FileProvider.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashReportsTest {
    @Test
    public void anUncaughtExceptionBecomesTheLastReportAndIsShared() throws Exception {
        BonesApp app = (BonesApp) RuntimeEnvironment.getApplication();
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("marrow overflow");
        }, "crashing");
        crashing.start();
        // join returns only after the dying thread has run its uncaught-exception handler, so the
        // report is stored before the load below. runBlocking then keeps the load finished before
        // reports are read.
        crashing.join();

        // What the application's start reads: the stored history and the last Java crash.
        CollectionUtils.runBlocking(EmptyContext.INSTANCE, new AppTasks(app, null, (byte) 1));
        List reports = BonesApp.crashReports.exitInfos.getValue();
        assertEquals(1, reports.size());
        TimestampHolder last = (TimestampHolder) reports.get(0);
        assertEquals(4, last.reason);
        // The key ends with this process's pid and the java suffix, which ties the report to the
        // crash caused above.
        assertTrue(last.key.endsWith(":" + android.os.Process.myPid() + ":java"));
        assertTrue(last.text.startsWith("java.lang.IllegalStateException: marrow overflow"));

        // on the next start, the report's Share action (TaskRunner kind 10) writes the report file and opens the share sheet
        MainActivity activity = StartApp.launch();
        // The action is computed with a fresh main scope, and its work then continues on other
        // threads.
        new TaskRunner(CoroutineScopeKt.MainScope(), activity, last, (byte) 10).compute();
        Intent chooser = null;
        // The test polls up to 100 times, 20 ms apart, idling the main looper each time until the
        // activity has started something. If nothing starts, chooser stays null and the next line
        // throws.
        for (int i = 0; i < 100 && chooser == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            chooser = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Bones crash report", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The receiving app can read the streamed file only with this grant flag.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://dev.d9d.bones.reports/reports/bones-crash.txt", stream.toString());
        InputStream in = app.getContentResolver().openInputStream(stream);
        assertNotNull(in);
        try (InputStream text = in) {
            // Reading back through the content resolver checks that the provider serves the same
            // text that was recorded, decoded as UTF-8.
            assertEquals(last.text, new String(text.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
