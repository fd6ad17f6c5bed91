/*
 * Holds a replaceable key handler. handleKeyEvent reads the field at call time, so assigning
 * onKeyEvent changes which handler later events reach, and clearing it leaves events unconsumed.
 */
package unnamed;

import android.view.KeyEvent;
import kotlin.jvm.functions.Function1;

/** Owns the key handler of a focused element; handleKeyEvent hands each key event to it. */
public final class KeyEventOwner {
    public Function1<KeyEvent, Boolean> onKeyEvent;

    public KeyEventOwner(Function1<KeyEvent, Boolean> onKeyEvent) {
        this.onKeyEvent = onKeyEvent;
    }

    /** True when the handler consumed the event; false without a handler. */
    public static Object handleKeyEvent(KeyEventOwner owner, KeyEvent event) {
        Function1<KeyEvent, Boolean> handler = owner.onKeyEvent;
        // Returns the handler's own Boolean as an Object.
        return handler != null ? handler.invoke(event) : Boolean.FALSE;
    }
}
