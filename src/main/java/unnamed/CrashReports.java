/*
 * Persists crash data under a reports directory of the app's files dir. install wraps the default
 * uncaught exception handler so the report is written first and the earlier handler still runs
 * afterwards. storeCrash builds a JSON object of time, pid and stack trace and writes it through
 * AtomicFile, so a reader sees either the old file or the complete new one.
 */
package unnamed;

import android.content.Context;
import android.os.Process;
import android.util.AtomicFile;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.json.JSONObject;

/**
 * The app's crash reports: the recent process exits (published as a flow once read), the history
 * file they are kept in, and the last report of an uncaught Java exception, stored by the handler
 * installed here before the process dies.
 */
public final class CrashReports {
    /** Exit reasons that get a report: crash (4), native crash (5) and ANR (6). */
    public static final Set<Integer> handledReasons =
            Collections.unmodifiableSet(new LinkedHashSet<>(java.util.Arrays.asList(4, 5, 6)));

    /** The reports, newest first; empty until the history has been read. */
    public final MutableStateFlow<List> exitInfos = StateFlowKt.MutableStateFlow((List) Collections.emptyList());
    public final AtomicFile historyFile;
    public final AtomicFile lastReportFile;

    public CrashReports(Context context) {
        // Both files share one directory, which storeCrash creates when a report is written.
        File dir = new File(context.getFilesDir(), "reports");
        historyFile = new AtomicFile(new File(dir, "exit_history.json"));
        lastReportFile = new AtomicFile(new File(dir, "last_crash.json"));
    }

    /** Installs the handler that stores an uncaught exception before handing it on. */
    public void install() {
        // Captured before replacing it, so the chain keeps any handler set earlier; calling
        // install twice nests the wrappers and stores each crash twice.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            // The report is stored before handing on, since the next handler may end the process.
            storeCrash(error);
            if (previous != null) previous.uncaughtException(thread, error);
        });
    }

    /** Writes time, pid and stack trace of [error] as the last report; failures are only logged. */
    public void storeCrash(Throwable error) {
        // Any Exception from here on is caught and logged, so the wrapping handler still goes on
        // to the earlier one.
        try {
            StringWriter trace = new StringWriter();
            error.printStackTrace(new PrintWriter(trace));
            JSONObject report = new JSONObject()
                    .put("time", System.currentTimeMillis())
                    .put("pid", Process.myPid())
                    .put("trace", trace.toString());
            File parent = lastReportFile.getBaseFile().getParentFile();
            // The mkdirs result is not checked; a directory that still does not exist surfaces as
            // an exception from startWrite.
            if (parent != null) parent.mkdirs();
            FileOutputStream out = lastReportFile.startWrite();
            try {
                out.write(report.toString().getBytes(StandardCharsets.UTF_8));
                lastReportFile.finishWrite(out);
            } catch (Exception e) {
                // failWrite discards the partial write and keeps the old contents before the error
                // is rethrown to the outer catch.
                lastReportFile.failWrite(out);
                throw e;
            }
        } catch (Exception e) {
            Log.w("BonesReports", "Cannot save crash report", e);
        }
    }
}
