// Stand-in for Compose foundation's TextContextMenuItem: a labelled entry and what a click on it
// does (onClick, given the menu builder that shows it).
package unnamed;

public final class ProcessTextItem extends ActionItem {
    public final String label;
    public final ValueSink onClick;

    public ProcessTextItem(Object key, String label, ValueSink onClick) {
        super(key);
        this.label = label;
        this.onClick = onClick;
    }
}
