// Stand-in for the detectDarkMode lambdas of AndroidX activity's SystemBarStyle: kind 9 answers
// "not dark" (SystemBarStyle.light), kind 10 answers "dark" (SystemBarStyle.dark), whatever the
// resources say.
package unnamed;

import android.content.res.Resources;

public final class ScrimColorPicker implements kotlin.jvm.functions.Function1<Object, Object> {
    public final byte kind;

    public ScrimColorPicker(byte kind) {
        this.kind = kind;
    }

    public boolean isDark(Resources resources) {
        return kind == 10;
    }

    @Override
    public Object invoke(Object resources) {
        return isDark((Resources) resources);
    }
}
