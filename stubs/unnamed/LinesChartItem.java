// Stand-in for a Compose UI AlignmentLine that a layout reports across its middle.
package unnamed;

public final class LinesChartItem {
    public static final LinesChartItem LINE = new LinesChartItem("LINE");

    public final String name;

    private LinesChartItem(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "AlignmentLine(" + name + ")";
    }
}
