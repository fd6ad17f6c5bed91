// Holder handing on to kotlinx.coroutines' internal AVAILABLE_PROCESSORS: the processors the
// runtime reports.
package unnamed;

public final class SystemProps {
    public static final int availableProcessors = Runtime.getRuntime().availableProcessors();

    private SystemProps() {
    }
}
