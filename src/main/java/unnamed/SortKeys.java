/*
 * Static helpers the browse tree shares. normalize and prepareQuery produce the same text form, so
 * search matches what grouping and sorting saw. encodeKey and decodeKey carry free text inside one
 * '/'-separated media id segment, page cuts child lists, and the parse methods read counts and
 * track ids out of media ids.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

/**
 * Helpers of the browse tree: the normalized text that names are grouped, sorted and searched by,
 * the encoding of free text into one media id segment, the paging of child lists and the parsing
 * of the root, home and track ids.
 */
public final class SortKeys {
    /** How many home nodes the plain root and home ids stand for. */
    public static final int DEFAULT_ROOT_COUNT = 4;

    private static final String ROOT = "bones/root";
    private static final String HOME = "bones/home";

    private SortKeys() {
    }

    /**
     * Lower-cased under the root locale, accents dropped, trimmed and with runs of white space
     * made one space; null gives "".
     */
    public static String normalize(String text) {
        if (text == null) {
            return "";
        }
        // NFD splits accented letters into a base letter and combining marks, which \p{M}+ then
        // removes: "Café" becomes "Cafe" before lower-casing.
        String decomposed = Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}+", "");
        // For example, "  Beyoncé\t Knowles " gives "beyonce knowles".
        return decomposed.toLowerCase(Locale.ROOT).trim().replaceAll("\\s+", " ");
    }

    /** A search query made comparable with normalized track text. */
    public static String prepareQuery(String query) {
        return normalize(query);
    }

    /** The text as URL-safe Base64 of its UTF-8 bytes without padding, so it holds no '/'. */
    public static String encodeKey(String text) {
        // The URL-safe alphabet uses '-' and '_' instead of '+' and '/', and leaving out padding
        // adds no '='.
        return Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    /** The text encodeKey made, or null when the key is no valid Base64. */
    public static String decodeKey(String key) {
        try {
            // Malformed UTF-8 in a decodable key becomes replacement characters instead of an
            // error.
            return new String(Base64.getUrlDecoder().decode(key), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** An artist's tracks: by album, then disc, track number and title. */
    public static List sortTracks(List tracks) {
        return CollectionsJoin.sortedWith(tracks,
                new ThenComparator(new ThenComparator(new SortComparator((byte) 12).thenComparing(new SortComparator((byte) 11)), (byte) 0), (byte) 1));
    }

    /** Page pageIndex of pageSize items; empty past the end. */
    public static List page(int pageIndex, int pageSize, List items) {
        // Computed as a long so pageIndex times pageSize cannot overflow int; over 25 items with
        // pageSize 10, page 3 starts at 30 and is empty, and page 2 gives items 20 to 24.
        long from = (long) pageIndex * pageSize;
        if (from >= items.size()) {
            return java.util.Collections.emptyList();
        }
        long to = Math.min(from + pageSize, items.size());
        // subList returns a view backed by items, not a copy.
        return items.subList((int) from, (int) to);
    }

    /** "bones/root" gives 4 and "bones/root/N" gives N (at least 1); anything else null. */
    public static Integer parseRootCount(String mediaId) {
        return parseCount(mediaId, ROOT);
    }

    /** "bones/home" gives 4 and "bones/home/N" gives N (at least 1); anything else null. */
    public static Integer parseHomeOffset(String mediaId) {
        return parseCount(mediaId, HOME);
    }

    /** A "bones/track/<parent>/<song id>" id as (parent id, song id); anything else null. */
    public static MediaIdPair parseTrackId(String mediaId) {
        kotlin.Pair parsed = MediaSearch.parseMediaId(mediaId);
        return parsed == null ? null : new MediaIdPair(parsed.getFirst(), parsed.getSecond());
    }

    private static Integer parseCount(String mediaId, String prefix) {
        if (mediaId.equals(prefix)) {
            return DEFAULT_ROOT_COUNT;
        }
        // Matching the prefix plus '/' keeps ids like "bones/rooted" out.
        if (!mediaId.startsWith(prefix + "/")) {
            return null;
        }
        Integer count = kotlin.text.StringsKt.toIntOrNull(mediaId.substring(prefix.length() + 1));
        // Zero, negative and non-numeric counts give null, so "bones/root/0" and "bones/root/x"
        // both fail.
        return count != null && count > 0 ? count : null;
    }
}
