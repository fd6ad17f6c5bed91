// Stand-in for kotlin.jvm.internal.CallableReference.NoReceiver (private there): INSTANCE, also
// named NO_RECEIVER, is the receiver of an unbound function reference.
package unnamed;

import java.io.Serializable;

public final class Defaults implements Serializable {
    public static final Defaults INSTANCE = new Defaults();
    public static final Object NO_RECEIVER = INSTANCE;

    private Defaults() {
    }

    private Object readResolve() {
        return INSTANCE;
    }
}
