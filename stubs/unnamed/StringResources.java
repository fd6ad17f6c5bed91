// Stand-in for Compose UI's stringResource(id[, formatArgs]) under the names the callers use: the
// string from the composition's context; also holds a cached icon slot that callers keep here.
package unnamed;

import android.content.Context;

public final class StringResources {
    /** Cache slot of the Outlined.NightsStay icon, built once by its caller. */
    public static ImageVector outlinedNightsStay;

    private StringResources() {
    }

    /** Holder for the stdlib's Matcher.findNext(from, input) (Regex.find): the next match, or null. */
    public static Token find(java.util.regex.Matcher matcher, int from, CharSequence input) {
        return matcher.find(from) ? new Token(matcher, input) : null;
    }

    static Context context(Composer composer) {
        Context context = composer.context();
        if (context == null) throw new IllegalStateException("CompositionLocal LocalContext not present");
        return context;
    }

    public static String stringResource(int id, Composer composer) {
        return context(composer).getResources().getString(id);
    }

    public static String getString(int id, Composer composer) {
        return stringResource(id, composer);
    }

    public static String resolve(int id, Composer composer) {
        return stringResource(id, composer);
    }

    public static String stringRes(int id, Composer composer) {
        return stringResource(id, composer);
    }

    public static String get(int id, Composer composer) {
        return stringResource(id, composer);
    }

    public static String stringResourceWithArgs(int id, Object[] formatArgs, Composer composer) {
        return context(composer).getResources().getString(id, formatArgs);
    }

    public static String format(int id, Object[] formatArgs, Composer composer) {
        return stringResourceWithArgs(id, formatArgs, composer);
    }

    public static String resolveArgs(int id, Object[] formatArgs, Composer composer) {
        return stringResourceWithArgs(id, formatArgs, composer);
    }

    public static String formatStringRes(int id, Object[] formatArgs, Composer composer) {
        return stringResourceWithArgs(id, formatArgs, composer);
    }

    // Compose foundation's WindowInsetsHolder.current(): the insets holder of the composition's view
    // (compose; see WeakMapHolder).
    public static WeakMapHolder colors(Composer composer) {
        return WeakMapHolder.current(composer);
    }

    // stringResource(id) inlined in its own replace group (key), closed again after the lookup.
    public static String stringResource(Composer composer, int key, int id, Composer same, boolean isNode) {
        composer.startReplaceGroup(key);
        String text = stringResource(id, same);
        composer.end(isNode);
        return text;
    }
}
