/*
 * Carries what a single-choice settings dialog needs to show: a title, the entry texts in display
 * order, and the chosen entry's index into that list.
 */
package unnamed;

import java.util.List;

/**
 * A single-choice list of a settings dialog: its title, the entries' texts and the index of the
 * chosen entry (negative when none is chosen).
 */
public final class OptionSource {
    public final String title;
    public final List<String> items;
    public final int selected;

    public OptionSource(String title, List<String> items, int selected) {
        this.title = title;
        this.items = items;
        this.selected = selected;
    }
}
