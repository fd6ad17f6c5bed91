/*
 * parse normalizes line endings, then makes one pass that collects stamped lines and the offset.
 * When that pass yields no synced lyrics, a second pass over the same text builds plain lyrics
 * instead.
 */
package unnamed;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses lyrics text: LRC lines ("[mm:ss.xx] text", several stamps per line allowed, an
 * "[offset:±ms]" tag shifting them) give synced lyrics, anything else plain lyrics.
 */
public final class LyricsParser {
    /**
     * Minutes take one to three digits and seconds one or two, with an optional fraction after a
     * dot or colon. Seconds are not range-checked, so [1:75] gives 135000 ms.
     */
    private static final Pattern STAMP = Pattern.compile("\\[(\\d{1,3}):(\\d{1,2})(?:[.:](\\d{1,3}))?]");
    private static final Pattern OFFSET = Pattern.compile("^\\[offset:\\s*([+-]?\\d+)\\s*]$", Pattern.CASE_INSENSITIVE);
    private static final Pattern TAG = Pattern.compile("^\\[[a-zA-Z#]+:.*]$");

    private LyricsParser() {}

    /** Returns null for blank text. */
    public static Lyrics parse(String text) {
        if (text == null) return null;
        String normalized = text.replace("\r\n", "\n").replace('\r', '\n');
        if (normalized.trim().isEmpty()) return null;
        ArrayList<LyricLine> lines = new ArrayList<>();
        long offset = 0;
        boolean timed = false;
        for (String raw : normalized.split("\n")) {
            String line = raw.trim();
            Matcher offsetMatch = OFFSET.matcher(line);
            if (offsetMatch.matches()) {
                // The last offset tag wins and applies to every stamped line, even lines above it,
                // because the shifting happens after the loop.
                offset = Long.parseLong(offsetMatch.group(1));
                continue;
            }
            Matcher m = STAMP.matcher(line);
            ArrayList<Long> times = new ArrayList<>();
            int end = 0;
            // Only stamps packed from the start of the line count: [00:01][00:05]x gives two
            // stamps, while a stamp that comes after text stays part of the lyric.
            while (m.find() && m.start() == end) {
                long minutes = Long.parseLong(m.group(1));
                long seconds = Long.parseLong(m.group(2));
                long millis = 0;
                String fraction = m.group(3);
                if (fraction != null) {
                    millis = Long.parseLong(fraction);
                    // The fraction is scaled to milliseconds by its digit count: .5 gives 500, .34
                    // gives 340, and .345 stays 345.
                    if (fraction.length() == 1) millis *= 100;
                    else if (fraction.length() == 2) millis *= 10;
                }
                times.add(minutes * 60000L + seconds * 1000L + millis);
                end = m.end();
            }
            if (times.isEmpty()) {
                continue;
            }
            timed = true;
            String lyric = line.substring(end).trim();
            for (long time : times) lines.add(new LyricLine(time, lyric));
        }
        if (timed) {
            ArrayList<LyricLine> shifted = new ArrayList<>(lines.size());
            // Positive offsets move lines earlier, with a floor of zero: with offset 500, a 1000
            // ms stamp becomes 500 and a 300 ms stamp becomes 0.
            for (LyricLine line : lines) shifted.add(new LyricLine(Math.max(0L, line.timeMs - offset), line.text));
            Lyrics synced = LyricsFactory.fromLines(shifted);
            if (synced != null) return synced;
        }
        // plain text: drop LRC tag lines such as [ar:...] and keep the rest
        StringBuilder builder = new StringBuilder();
        for (String raw : normalized.split("\n")) {
            if (TAG.matcher(raw.trim()).matches()) continue;
            if (builder.length() > 0) builder.append('\n');
            builder.append(raw.trim());
        }
        String plain = builder.toString().trim();
        return plain.isEmpty() ? null : new PlainLyrics(plain);
    }
}
