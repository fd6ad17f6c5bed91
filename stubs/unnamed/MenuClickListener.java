// Stand-in for the click listeners of Compose foundation's text toolbar menu items: kind 0 runs a
// TextContextMenuItem's onClick (given the menu builder), kind 1 opens a TextClassification's intent.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.textclassifier.TextClassification;

public final class MenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final Object first;
    public final Object second;
    public final byte kind;

    public MenuClickListener(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (kind == 0) {
            ((ProcessTextItem) first).onClick.accept(second);
            return true;
        }
        Intent intent = ((TextClassification) second).getIntent();
        if (intent != null) {
            ((Context) first).startActivity(intent);
        }
        return true;
    }
}
