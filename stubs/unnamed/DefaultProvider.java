// Stand-in for the default factories of Compose Material3's composition locals, picked by kind:
// 5 is LocalUseFallbackRippleImplementation's default (false: the ripple node is used).
package unnamed;

public final class DefaultProvider implements Computation {
    public final byte kind;

    public DefaultProvider(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object compute() {
        if (kind == 5) {
            return Boolean.FALSE;
        }
        throw new IllegalStateException("DefaultProvider kind " + kind);
    }
}
