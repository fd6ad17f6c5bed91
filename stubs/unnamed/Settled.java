// Stand-in for the settled value of an animated state (its target once the animation ends).
package unnamed;

public final class Settled {
    public final Object value;

    public Settled(Object value) {
        this.value = value;
    }
}
