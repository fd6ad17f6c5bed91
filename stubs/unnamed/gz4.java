// Holder handing on to kotlin.Unit under its scrambled name: gz4.a is kotlin.Unit.INSTANCE.
package unnamed;

public final class gz4 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private gz4() {
    }
}
