/*
 * Works with storage paths for tracks. It splits a path into its storage-volume root and folders,
 * filters tracks by whether their path matches chosen roots, and toggles a path between two root
 * sets. Root matching prefers the longest candidate found in either set, and only membership in
 * the filter set decides the outcome.
 */
package unnamed;
import kotlin.sequences.Sequence;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;

public final class TrackFilter {
    public static final Tokenizer STORAGE_ROOT_PATTERN;
    public static final PathInfo DEFAULT_PATH_INFO = new PathInfo((byte) 11);

    public static final TrackFilter INSTANCE = new TrackFilter();


    static {
        // The pattern is anchored at the start, and Java tries alternatives left to right, so
        // "/storage/emulated/0/Music" yields "/storage/emulated/0" from the first branch rather
        // than "/storage/emulated" from the last.
        STORAGE_ROOT_PATTERN = new Tokenizer("^(/storage/emulated/\\d+|/storage/self/primary|/storage/[0-9A-Fa-f]{4}-[0-9A-Fa-f]{4}|/mnt/media_rw/[^/]+|/mnt/sdcard|/sdcard|/storage/[^/]+)");
    }

    public static String extractRoot(String path) {
        Tokenizer regex = STORAGE_ROOT_PATTERN;
        Matcher javaMatcher = regex.pattern.matcher(path);
        // Returns the matched prefix, or an empty string when there is no match.
        Token match = StringResources.find(javaMatcher, 0, path);
        if (match != null) {
            return match.text();
        }
        return "";
    }

    /**
     * An empty filterRootPaths returns the input list itself; otherwise a new list keeps the
     * tracks whose match result equals includeMatching.
     */
    public static List filterByRoot(List tracks, Set filterRootPaths, Set currentRootPaths, boolean includeMatching) {
        if (!filterRootPaths.isEmpty()) {
            HashMap matchCache = new HashMap();
            ArrayList result = new ArrayList();
            for (Object element : tracks) {
                Song track = (Song) element;
                String normalizedPath = track.getPathWithoutSeparators();
                // Results are cached per normalized path, so tracks sharing a path call
                // matchesLongestRoot only once.
                Boolean matches = (Boolean) matchCache.get(normalizedPath);
                if (matches == null) {
                    matches = Boolean.valueOf(matchesLongestRoot(track.getPathWithoutSeparators(), filterRootPaths, currentRootPaths));
                    matchCache.put(normalizedPath, matches);
                }
                if (!includeMatching ? !matches.booleanValue() : matches.booleanValue()) {
                    result.add(track);
                }
            }
            return result;
        } else {
            return tracks;
        }
    }

    public static boolean isSameOrChildPath(String path, String currentPath) {
        // Appending '/' keeps "/music2" from counting as a child of "/music".
        return currentPath.equals(path) || TextMatch.startsWith(currentPath, path.concat("/"), false);
    }

    /**
     * If root extraction gives "/storage/emulated/0" and trimming leaves "Music/Rock", depth is 2
     * and the parts are the root, "Music" and "Rock". An empty remainder gives depth 0 and the
     * root alone. With no root match, the root is empty and the whole path is split.
     */
    public static PathInfo parsePath(String rawPath, int rootPathCount) {
        String root = extractRoot(rawPath);
        String relativePath = TextUtil.removePrefix(rawPath, root);
        String trimmed = TextUtil.trim(relativePath, '/');
        int depth;
        if (trimmed.length() == 0) {
            depth = 0;
        } else {
            int separators = 0;
            for (int i = 0; i < trimmed.length(); i++) {
                if (trimmed.charAt(i) == '/') {
                    separators++;
                }
            }
            depth = separators + 1;
        }
        return new PathInfo(rawPath, root, trimmed, depth, rootPathCount, ListUtil.plus(CollectionUtils.singletonList(root), trimmed.length() == 0 ? EmptyItems.INSTANCE : TextUtil.split(trimmed, new char[]{'/'})));
    }

    /**
     * Candidates come from both sets and are filtered through a WorkQueryFunction built from path.
     * The longest survivor wins, with the first one kept on ties, and the result is true only if
     * it belongs to filterRootPaths. No survivor gives false, so a longer candidate from
     * currentRootPaths overrides a shorter filter root.
     */
    public static boolean matchesLongestRoot(String path, Set filterRootPaths, Set currentRootPaths) {
        Sequence[] sequenceArr = new Sequence[2];
        sequenceArr[0] = new IterableSequence(filterRootPaths, (byte) 1);
        sequenceArr[1] = new IterableSequence(currentRootPaths, (byte) 1);
        WorkQueryFunction workQueryFunction = new WorkQueryFunction(path, (byte) 11);
        FilteredIterator iterator = new FilteredIterator(new FilteredSequence(
                new FilterSequence(
                        new IterableSequence(sequenceArr, (byte) 0),
                        new TypedMapper((byte) 3),
                        new TypedMapper((byte) 2)),
                workQueryFunction,
                (byte) 1));
        // pick the longest matching root
        Object longest;
        if (!iterator.hasNext()) {
            longest = null;
        } else {
            longest = iterator.next();
            if (iterator.hasNext()) {
                int longestLength = ((String) longest).length();
                do {
                    Object candidate = iterator.next();
                    int candidateLength = ((String) candidate).length();
                    if (longestLength < candidateLength) {
                        longest = candidate;
                        longestLength = candidateLength;
                    }
                } while (iterator.hasNext());
            }
        }
        String longestRoot = (String) longest;
        if (longestRoot != null) {
            return filterRootPaths.contains(longestRoot);
        }
        return false;
    }

    /**
     * There are three cases. If path is in primarySet, PlayIcons.minus is applied to primarySet
     * and every secondary entry equal to or under path is dropped. If path is only in
     * secondarySet, minus is applied there. Otherwise PlayIcons.plus takes path into secondarySet
     * when matchesLongestRoot is true, and into primarySet when it is false.
     */
    public static MediaIdPair splitSetsByPath(String path, Set primarySet, Set secondarySet) {
        if (primarySet.contains(path)) {
            Set newPrimarySet = PlayIcons.minus(primarySet, path);
            Iterable iterable = (Iterable) secondarySet;
            ArrayList list = new ArrayList();
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                Object element = iterator.next();
                if (!isSameOrChildPath(path, (String) element)) {
                    list.add(element);
                }
            }
            return new MediaIdPair(newPrimarySet, ListUtil.toSet(list));
        } else if (secondarySet.contains(path)) {
            return new MediaIdPair(primarySet, PlayIcons.minus(secondarySet, path));
        } else {
            return matchesLongestRoot(path, primarySet, secondarySet) ?
                    new MediaIdPair(primarySet, PlayIcons.plus(secondarySet, path)) :
                    new MediaIdPair(PlayIcons.plus(primarySet, path), secondarySet);
        }
    }
}
