// Stand-in under the name SharedDefaults gives Compose's merged composition-local default lambdas,
// which the first commit holds as LocalDefaultProvider: compute hands on to LocalDefaultProvider of
// the same mode (mode 24 is LocalSavedStateRegistryOwner's default, which throws "not present").
package unnamed;

public final class LocalsLambda implements Computation {
    public final byte mode;

    public LocalsLambda(byte mode) {
        this.mode = mode;
    }

    @Override
    public Object compute() {
        return new LocalDefaultProvider(mode).compute();
    }
}
