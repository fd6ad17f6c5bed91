/*
 * Implements many unrelated orderings in one Comparator, with the byte id choosing the rule on
 * every compare call. The rules cover focus-tree order, on-screen bounds for left-to-right,
 * right-to-left and top-to-bottom sorting, tree level, list index, and string suffixes. They also
 * cover song, album, label, folder and map-entry sorts by name, date, disc, count or id. Five
 * preset instances cover ids 0 to 4, and other ids need the public constructor. The comparator is
 * raw and does no type checks, so objects that do not match the id's expected types raise
 * ClassCastException.
 */
package unnamed;

import java.util.Comparator;
import java.util.Locale;
import java.util.Map;

public final class SortComparator implements Comparator {
    /**
     * Preset instances for ids 0 to 4. They hold nothing but the id, so the same instance can be
     * shared across sorts.
     */
    public static final SortComparator FOCUS_ORDER = new SortComparator((byte) 0);
    public static final SortComparator LEFT_TO_RIGHT = new SortComparator((byte) 1);
    public static final SortComparator LEVEL_DESCENDING = new SortComparator((byte) 2);
    public static final SortComparator RIGHT_TO_LEFT = new SortComparator((byte) 3);
    public static final SortComparator TOP_TO_BOTTOM = new SortComparator((byte) 4);
    /**
     * Read on each compare call. Values from 29 upward and all negative values use the songId
     * ordering in the default branch.
     */
    public final byte id;

    public SortComparator(byte b) {
        id = b;
    }

    /**
     * Each case casts both arguments to the types its rule expects and returns a negative, zero or
     * positive result. Descending rules get their direction by swapping the arguments rather than
     * negating a result.
     */
    @Override
    public final int compare(Object left, Object right) {
        byte id = this.id;
        // Positive result shared by the focus and string rules.
        int positive = 1;
        switch (id) {
            case 0:
                {
                    FocusModifier firstModifier = (FocusModifier) left;
                    FocusModifier secondModifier = (FocusModifier) right;
                    // Attached modifiers sort before detached ones. Two detached modifiers compare
                    // equal, as do two attached ones that resolve to the same node.
                    if (FocusChecks.isAttached(firstModifier) && FocusChecks.isAttached(secondModifier)) {
                        FocusNode firstNode = FocusNodes.nodeOf(firstModifier);
                        FocusNode secondNode = FocusNodes.nodeOf(secondModifier);
                        if (!ObjectUtils.areEqual(firstNode, secondNode)) {
                            // Collect each node's ancestors from the root down, then compare at the first divergence
                            Object[] firstPath = new FocusNode[16];
                            int firstSize = 0;
                            // Walks parent links up to the root, inserting each node at index 0
                            // and shifting the earlier ones right. The array therefore ends in
                            // root-first order: a chain B to A to R becomes [R, A, B].
                            for (; firstNode != null; firstNode = firstNode.parent()) {
                                int newSize = firstSize + 1;
                                // When the array is full it grows to at least double its length,
                                // with the existing entries copied over, so paths deeper than 16
                                // nodes still fit.
                                if (firstPath.length < newSize) {
                                    int length = firstPath.length;
                                    Object[] grown = new Object[Math.max(newSize, length * 2)];
                                    System.arraycopy(firstPath, 0, grown, 0, length);
                                    firstPath = grown;
                                }
                                if (firstSize != 0) {
                                    System.arraycopy(firstPath, 0, firstPath, 0 + 1, firstSize + 0);
                                }
                                firstPath[0] = firstNode;
                                firstSize++;
                            }
                            Object[] secondPath = new FocusNode[16];
                            int secondSize = 0;
                            for (; secondNode != null; secondNode = secondNode.parent()) {
                                int newSize = secondSize + 1;
                                if (secondPath.length < newSize) {
                                    int length = secondPath.length;
                                    Object[] grown = new Object[Math.max(newSize, length * 2)];
                                    System.arraycopy(secondPath, 0, grown, 0, length);
                                    secondPath = grown;
                                }
                                if (secondSize != 0) {
                                    System.arraycopy(secondPath, 0, secondPath, 0 + 1, secondSize + 0);
                                }
                                secondPath[0] = secondNode;
                                secondSize++;
                            }
                            // min is the last index that both paths have. For example, sizes 3 and
                            // 5 give 2, so indices 0, 1 and 2 are checked.
                            int min = Math.min(firstSize - 1, secondSize - 1);
                            if (min >= 0) {
                                int index = 0;
                                while (true) {
                                    // At the first index where the ancestors differ, the result
                                    // comes from comparing those two nodes' order values. For [R,
                                    // A, B] and [R, A, C], index 2 differs, so B's order is
                                    // compared with C's.
                                    if (!ObjectUtils.areEqual(firstPath[index], secondPath[index])) {
                                        return ObjectUtils.compare(((FocusNode) firstPath[index]).order(), ((FocusNode) secondPath[index]).order());
                                    }
                                    if (index == min) {
                                        break;
                                    }
                                    index++;
                                }
                            }
                            // Reached only when every shared index matched, meaning the shorter
                            // path is a prefix of the longer one. Equal nodes were already
                            // excluded above, and differing roots would have returned at index 0.
                            Failures.illegalState("Could not find a common ancestor between the two FocusModifiers.");
                        }
                    } else {
                        if (FocusChecks.isAttached(firstModifier)) {
                            return -1;
                        }
                        if (FocusChecks.isAttached(secondModifier)) {
                            return positive;
                        }
                    }
                    return 0;
                }
            case 1:
                {
                    LayoutNode firstNode = (LayoutNode) left;
                    LayoutNode secondNode = (LayoutNode) right;
                    Rect2 firstBounds = firstNode.bounds();
                    Rect2 secondBounds = secondNode.bounds();
                    // Ascending left edge, with ties broken by top, then bottom, then right. For
                    // example, two boxes that both have left 10 are ordered by their top edges.
                    int compare = Float.compare(firstBounds.left, secondBounds.left);
                    if (compare == 0) {
                        compare = Float.compare(firstBounds.top, secondBounds.top);
                        if (compare == 0) {
                            compare = Float.compare(firstBounds.bottom, secondBounds.bottom);
                            if (compare == 0) {
                                compare = Float.compare(firstBounds.right, secondBounds.right);
                            }
                        }
                    }
                    return compare;
                }
            case 2:
                {
                    FocusNode firstNode = (FocusNode) left;
                    FocusNode secondNode = (FocusNode) right;
                    // The arguments are swapped so that higher level values sort first. Equal
                    // levels fall back to hashCode, so distinct nodes usually still get an order
                    // and only a hash collision yields 0.
                    int result = ObjectUtils.compare(secondNode.level, firstNode.level);
                    return result == 0 ? ObjectUtils.compare(firstNode.hashCode(), secondNode.hashCode()) : result;
                }
            case 3:
                {
                    LayoutNode firstNode = (LayoutNode) left;
                    LayoutNode secondNode = (LayoutNode) right;
                    Rect2 firstBounds = firstNode.bounds();
                    Rect2 secondBounds = secondNode.bounds();
                    // Mirror of the left-to-right rule: right edge descending, then top and bottom
                    // ascending, then left edge descending.
                    int compare = Float.compare(secondBounds.right, firstBounds.right);
                    if (compare == 0) {
                        compare = Float.compare(firstBounds.top, secondBounds.top);
                        if (compare == 0) {
                            compare = Float.compare(firstBounds.bottom, secondBounds.bottom);
                            if (compare == 0) {
                                compare = Float.compare(secondBounds.left, firstBounds.left);
                            }
                        }
                    }
                    return compare;
                }
            case 4:
                {
                    MediaIdPair firstPair = (MediaIdPair) left;
                    MediaIdPair secondPair = (MediaIdPair) right;
                    // Treats each pair's first element as a bounds rectangle and orders by top
                    // ascending, then bottom ascending.
                    int compare = Float.compare(((Rect2) firstPair.first).top, ((Rect2) secondPair.first).top);
                    return compare == 0 ? Float.compare(((Rect2) firstPair.first).bottom, ((Rect2) secondPair.first).bottom) : compare;
                }
            case 5:
                // Ascending by index; id 6 uses the same rule.
                return Integer.valueOf(((IndexedItem) left).index).compareTo(((IndexedItem) right).index);
            case 6:
                return Integer.valueOf(((IndexedItem) left).index).compareTo(((IndexedItem) right).index);
            case 7:
                {
                    String first = (String) left;
                    String second = (String) right;
                    // Only the shared length is scanned. For example, ab_x12 against cd_x2 checks
                    // only index 4, finds 1 before 2, and returns -1 even though the first string
                    // is longer.
                    int min = Math.min(first.length(), second.length());
                    // Characters before index 4 are not compared
                    int index = 4;
                    while (index < min) {
                        char firstChar = first.charAt(index);
                        char secondChar = second.charAt(index);
                        if (firstChar == secondChar) {
                            index++;
                            continue;
                        }
                        if (ObjectUtils.compare(firstChar, secondChar) >= 0) {
                            return positive;
                        }
                        return -1;
                    }
                    // When every scanned character matches, the shorter string sorts first. If
                    // either string has four or fewer characters the loop never runs, so the
                    // lengths alone decide.
                    int length = first.length();
                    int length1 = second.length();
                    if (length == length1) {
                        return 0;
                    }
                    if (length >= length1) {
                        return positive;
                    }
                    return -1;
                }
            case 8:
                // The swapped arguments give descending order, with the largest time first.
                return Long.valueOf(((TimestampHolder) right).time).compareTo(((TimestampHolder) left).time);
            case 9:
                // Descending by the pair's second Long. Kotlin's compareValues treats null as
                // smaller than any value, so with the swapped arguments null values sort last.
                return kotlin.comparisons.ComparisonsKt.compareValues((Long) ((MediaIdPair) right).second, (Long) ((MediaIdPair) left).second);
            case 10:
                {
                    FocusNode firstNode = (FocusNode) left;
                    FocusNode secondNode = (FocusNode) right;
                    // Same as the id 2 rule but ascending, so lower level values come first, with
                    // the same hashCode tie-break.
                    int result = ObjectUtils.compare(firstNode.level, secondNode.level);
                    return result == 0 ? ObjectUtils.compare(firstNode.hashCode(), secondNode.hashCode()) : result;
                }
            case 11:
                {
                    // A null disc number counts as 0, so songs without one sort together with disc
                    // 0, ahead of disc 1.
                    Comparable zero = 0;
                    Comparable firstDisc = ((Song) left).discNumber;
                    Comparable firstValue = firstDisc == null ? zero : firstDisc;
                    Comparable secondDisc = ((Song) right).discNumber;
                    return firstValue.compareTo(secondDisc != null ? secondDisc : zero);
                }
            case 12:
                // Both album values pass through SortKeys.normalize first, so the order follows
                // the normalized form rather than the raw text.
                return ((Comparable) SortKeys.normalize(((Song) left).album)).compareTo((Object) SortKeys.normalize(((Song) right).album));
            case 13:
                {
                    String firstPath = ((Song) left).path;
                    // Keeps the text after the last slash, or the whole path when there is none.
                    // For example, a/b/Track.mp3 becomes track.mp3 before the comparison.
                    String firstName = StringsUtil.substringAfterLast(firstPath, '/', firstPath);
                    // Lower-casing with the root locale keeps the order independent of the device
                    // language's case rules.
                    Locale locale = Locale.ROOT;
                    String firstLower = firstName.toLowerCase(locale);
                    String secondPath = ((Song) right).path;
                    String secondLower = StringsUtil.substringAfterLast(secondPath, '/', secondPath).toLowerCase(locale);
                    return firstLower.compareTo(secondLower);
                }
            case 14:
                // Ids 14 to 17 all apply this normalized sortKey comparison in ascending order.
                return ((Comparable) SortKeys.normalize(((SortKeyHolder) left).sortKey)).compareTo((Object) SortKeys.normalize(((SortKeyHolder) right).sortKey));
            case 15:
                return ((Comparable) SortKeys.normalize(((SortKeyHolder) left).sortKey)).compareTo((Object) SortKeys.normalize(((SortKeyHolder) right).sortKey));
            case 16:
                return ((Comparable) SortKeys.normalize(((SortKeyHolder) left).sortKey)).compareTo((Object) SortKeys.normalize(((SortKeyHolder) right).sortKey));
            case 17:
                return ((Comparable) SortKeys.normalize(((SortKeyHolder) left).sortKey)).compareTo((Object) SortKeys.normalize(((SortKeyHolder) right).sortKey));
            case 18:
                // Descending by dateAddedSec, largest first; ids 22 and 27 use the same rule.
                return Long.valueOf(((Song) right).dateAddedSec).compareTo(((Song) left).dateAddedSec);
            case 19:
                {
                    // Case-insensitive ascending order by album entry name.
                    String name = ((AlbumEntry) left).name;
                    Locale locale = Locale.ROOT;
                    String firstLower = name.toLowerCase(locale);
                    String secondLower = ((AlbumEntry) right).name.toLowerCase(locale);
                    return firstLower.compareTo(secondLower);
                }
            case 20:
                {
                    // Case-insensitive ascending order by label.
                    String label = ((LabelHolder) left).label;
                    Locale locale = Locale.ROOT;
                    Comparable comparable = label.toLowerCase(locale);
                    String secondLower = ((LabelHolder) right).label.toLowerCase(locale);
                    return comparable.compareTo(secondLower);
                }
            case 21:
                {
                    // Case-insensitive ascending order by the full folder path, not just its last
                    // segment.
                    String title = ((FolderEntry) left).path;
                    Locale locale = Locale.ROOT;
                    Comparable comparable = title.toLowerCase(locale);
                    String secondLower = ((FolderEntry) right).path.toLowerCase(locale);
                    return comparable.compareTo(secondLower);
                }
            case 22:
                return Long.valueOf(((Song) right).dateAddedSec).compareTo(((Song) left).dateAddedSec);
            case 23:
                // Ascending by getDiscNumberOrDefault, unlike id 11, which reads the raw disc
                // field and maps null to 0 itself.
                return Integer.valueOf(((Song) left).getDiscNumberOrDefault()).compareTo(((Song) right).getDiscNumberOrDefault());
            case 24:
                // Descending by the entry's Integer value, largest first. With compareValues and
                // the swapped arguments, null values sort last; id 28 repeats this rule.
                return kotlin.comparisons.ComparisonsKt.compareValues((Integer) ((Map.Entry) right).getValue(), (Integer) ((Map.Entry) left).getValue());
            case 25:
                {
                    // Case-insensitive ascending order by song title.
                    String title = ((Song) left).title;
                    Locale locale = Locale.ROOT;
                    Comparable comparable = title.toLowerCase(locale);
                    String secondLower = ((Song) right).title.toLowerCase(locale);
                    return comparable.compareTo(secondLower);
                }
            case 26:
                // Descending by dateModifiedSec, largest first.
                return Long.valueOf(((Song) right).dateModifiedSec).compareTo(((Song) left).dateModifiedSec);
            case 27:
                return Long.valueOf(((Song) right).dateAddedSec).compareTo(((Song) left).dateAddedSec);
            case 28:
                return kotlin.comparisons.ComparisonsKt.compareValues((Integer) ((Map.Entry) right).getValue(), (Integer) ((Map.Entry) left).getValue());
            default:
                // Fallback for any other id: ascending by songId.
                return Long.valueOf(((Song) left).songId).compareTo(((Song) right).songId);
        }
    }
}
