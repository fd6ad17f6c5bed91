// Holder handing on to kotlin.Unit: UnitValue.INSTANCE is kotlin.Unit.INSTANCE.
package unnamed;

public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitValue() {
    }
}
