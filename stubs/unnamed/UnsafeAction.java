// Stand-in for Guava's privileged action that reads sun.misc.Unsafe's theUnsafe field when
// Unsafe.getUnsafe() refuses the caller.
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeAction implements PrivilegedExceptionAction {
    public final byte kind;

    public UnsafeAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object run() throws Exception {
        Class<Unsafe> k = Unsafe.class;
        for (Field f : k.getDeclaredFields()) {
            f.setAccessible(true);
            Object x = f.get(null);
            if (k.isInstance(x)) {
                return k.cast(x);
            }
        }
        throw new NoSuchFieldError("the Unsafe");
    }
}
