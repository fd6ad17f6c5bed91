// Stand-in for the onSizeChanged lambdas of Compose foundation's text magnifiers (kinds 0 and 2): the
// magnifier's size arrives as a packed DpSize (width and height as float bits, high and low) and is
// kept in the state as an IntSize in pixels of the density.
package unnamed;

public final class ThemeLambda implements ValueSink {
    public final DensityScale density;
    public final ObservableState state;
    public final byte kind;

    public ThemeLambda(DensityScale density, ObservableState state, byte kind) {
        this.density = density;
        this.state = state;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object accept(Object value) {
        long dpSize = (Long) value;
        int width = density.roundToPx(Float.intBitsToFloat((int) (dpSize >> 32)));
        int height = density.roundToPx(Float.intBitsToFloat((int) dpSize));
        state.setValue(new LongHolder(((long) width << 32) | (height & 0xffffffffL)));
        return kotlin.Unit.INSTANCE;
    }
}
