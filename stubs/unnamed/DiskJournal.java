// Stand-in for OkHttp's DiskLruCache as its cleanup task sees it: entries with their sizes in
// least-recently-used order, a size limit, and the journal of operations, rewritten from the live
// entries once it holds many redundant operations.
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSink;
import okio.Okio;

public final class DiskJournal {
    public final File directory;
    public final long maxSize;
    public final LinkedHashMap<String, Long> entries = new LinkedHashMap<>(0, 0.75f, true);
    public long size;
    public boolean initialized;
    public boolean closed;
    public boolean mostRecentTrimFailed;
    public boolean mostRecentRebuildFailed;
    public int redundantOpCount;
    public BufferedSink journalWriter;

    public DiskJournal(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
    }

    private File journalFile() {
        return new File(directory, "journal");
    }

    /** Evicts least recently used entries until the total size is within the limit. */
    public synchronized void trimToSize() throws IOException {
        Iterator<Map.Entry<String, Long>> it = entries.entrySet().iterator();
        while (size > maxSize && it.hasNext()) {
            Map.Entry<String, Long> entry = it.next();
            // Deletes a single file named by the key, where OkHttp's DiskLruCache deletes each
            // numbered file of the entry (key.0, key.1 and so on).
            new File(directory, entry.getKey()).delete();
            size -= entry.getValue();
            it.remove();
            redundantOpCount++;
            if (journalWriter != null) journalWriter.writeUtf8("REMOVE " + entry.getKey() + "\n");
        }
        mostRecentTrimFailed = false;
    }

    /** Rewrites the journal with one CLEAN line per live entry and resets the redundant count. */
    public synchronized void rebuildJournal() throws IOException {
        if (journalWriter != null) journalWriter.close();
        directory.mkdirs();
        File tmp = new File(directory, "journal.tmp");
        try (BufferedSink sink = Okio.buffer(Okio.sink(tmp))) {
            // The header stops after the magic and version lines; OkHttp also writes the app
            // version, the value count and a blank line, and keeps a backup journal while it swaps
            // files.
            sink.writeUtf8("libcore.io.DiskLruCache\n1\n");
            for (Map.Entry<String, Long> entry : entries.entrySet()) {
                sink.writeUtf8("CLEAN " + entry.getKey() + " " + entry.getValue() + "\n");
            }
        }
        File journal = journalFile();
        if (journal.exists() && !journal.delete()) throw new IOException("cannot replace " + journal);
        if (!tmp.renameTo(journal)) throw new IOException("cannot rename " + tmp);
        journalWriter = Okio.buffer(Okio.appendingSink(journal));
        redundantOpCount = 0;
        mostRecentRebuildFailed = false;
    }
}
