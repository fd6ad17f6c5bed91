// Holder of Kotlin string templates and kotlin.text.StringsKt calls (removePrefix, trim, split),
// plus the ordinal of the state of kotlin.collections.AbstractIterator (held as 1-based ints).
// Compose helpers under the same name are added by their owner.
package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

public final class TextUtil {
    private TextUtil() {
    }

    // Compose: a string resource read inside its own group (the key keeps each branch's slots apart).
    public static String resolveString(Composer composer, int key, int id, Composer composer2, boolean isNode) {
        composer.startGroup(key);
        String text = StringResources.stringResource(id, composer);
        composer.endGroup(isNode);
        return text;
    }

    // resolveString under the name other callers use.
    public static String select(Composer composer, int key, int id, Composer composer2, boolean isNode) {
        return resolveString(composer, key, id, composer2, isNode);
    }

    // Compose UI's setter of a node's composite key hash: remembers the hash and writes it to the current node.
    public static void updateKeyHash(int hash, Composer composer, int value, SetterKey setter) {
        composer.updateRememberedValue(hash);
        Object node = composer.getNode();
        if (node instanceof Node) {
            setter.apply((Node) node, value);
        }
    }

    public static String concat(String text, int value) {
        return text + value;
    }

    public static String concat(Object first, String second, String third) {
        return first + second + third;
    }

    public static void appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
    }

    public static String concatInto(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String removePrefix(String text, CharSequence prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    public static String trim(String text, char trimmed) {
        return StringsKt.trim(text, new char[]{trimmed});
    }

    public static List<String> split(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** Ordinal of an iterator state kept as 1-based int (1 ready, 2 not ready, 3 done, 4 failed). */
    public static int stateIndex(int state) {
        return state - 1;
    }

    public static int ordinalOf(int state) {
        return state - 1;
    }
}
