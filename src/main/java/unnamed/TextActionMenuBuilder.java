/*
 * Rebuilds a menu from the list in actionsProvider. Process-text entries become always-shown
 * items, text classification entries become items in the textAssist group with click listeners,
 * and separator entries start a new group for later items. Other entry types are skipped. Returns
 * false and leaves the menu untouched when the provider has no list, and true otherwise.
 */
package unnamed;

import android.app.RemoteAction;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.textclassifier.TextClassification;

public final class TextActionMenuBuilder {

    public final ActionCallback callback;
    public final ValueProvider actionsProvider;
    public final ValueProvider textClassificationProvider;
    public final View view;

    public TextActionMenuBuilder(
            final ActionCallback callback,
            final ValueProvider actionsProvider,
            final ValueProvider textClassificationProvider,
            final View view) {
        this.callback = callback;
        this.actionsProvider = actionsProvider;
        this.textClassificationProvider = textClassificationProvider;
        this.view = view;
    }

    public final boolean populateMenu(final Menu menu) {
        final ActionList actionList = (ActionList) this.actionsProvider.get();
        if (ObjectUtils.areEqual(actionList, null)) {
            return false;
        }
        menu.clear();
        // itemId is the running order value and rises only when an item is added; groupId starts
        // at 1 and only separators raise it. For example, cut, copy, separator, paste get orders
        // 1, 2, 3 in groups 1, 1, 2.
        int itemId = 1;
        int groupId = 1;
        for (Object o : actionList.items) {
            final ActionItem item = (ActionItem) o;
            int id;
            if (item instanceof ProcessTextItem) {
                final int order = itemId++;
                id = order;
                final Object a = item.key;
                // Known keys take the platform's android.R.id values; any other key uses its order
                // value as its id.
                if (ObjectUtils.areEqual(a, TextContextMenuKeys.CUT)) {
                    id = android.R.id.cut;
                } else if (ObjectUtils.areEqual(a, TextContextMenuKeys.COPY)) {
                    id = android.R.id.copy;
                } else if (ObjectUtils.areEqual(a, TextContextMenuKeys.PASTE)) {
                    id = android.R.id.paste;
                } else if (ObjectUtils.areEqual(a, TextContextMenuKeys.SELECT_ALL)) {
                    id = android.R.id.selectAll;
                } else if (ObjectUtils.areEqual(a, TextContextMenuKeys.AUTOFILL)) {
                    id = android.R.id.autofill;
                }
                final ProcessTextItem processTextItem = (ProcessTextItem) item;
                final MenuItem add = menu.add(groupId, id, order, processTextItem.label);
                // 2 is MenuItem.SHOW_AS_ACTION_ALWAYS.
                add.setShowAsAction(2);
                add.setOnMenuItemClickListener(new MenuClickListener(processTextItem, this, (byte) 0));
                continue;
            }
            if (item instanceof TextClassificationItem) {
                // RemoteAction and TextClassification.getActions need API 28, so below that these
                // entries are dropped without using up an order value.
                if (Build.VERSION.SDK_INT < 28) {
                    continue;
                }
                id = itemId++;
                final Context context = this.view.getContext();
                final TextClassificationItem textClassificationItem = (TextClassificationItem) item;
                final TextClassification b = textClassificationItem.classification;
                final int c = textClassificationItem.actionIndex;
                final Drawable d = textClassificationItem.icon;
                // A negative action index adds the classification's own label as a single
                // textAssist item that is always shown.
                if (c < 0) {
                    final MenuItem add2 = menu.add(android.R.id.textAssist, android.R.id.textAssist, id, b.getLabel());
                    add2.setShowAsAction(2);
                    add2.setIcon(d);
                    add2.setOnMenuItemClickListener(new MenuClickListener(context, b, (byte) 1));
                } else {
                    byte b2 = 0;
                    // Only action 0 gets the textAssist id and is always shown. Later actions get
                    // id 0 and show-as-action 0 (SHOW_AS_ACTION_NEVER), so they stay in the
                    // overflow.
                    if (c == 0) {
                        b2 = 1;
                    }
                    final RemoteAction remoteAction = (RemoteAction) b.getActions().get(c);
                    final MenuItem add3 = menu.add(android.R.id.textAssist, b2 != 0 ? android.R.id.textAssist : 0, id, remoteAction.getTitle());
                    byte b3;
                    if (b2 != 0) {
                        b3 = 2;
                    } else {
                        b3 = 0;
                    }
                    add3.setShowAsAction((int) b3);
                    // In this branch a null icon is left unset, while the label-only branch above
                    // passes the icon through as it is.
                    if (d != null) {
                        add3.setIcon(d);
                    }
                    add3.setOnMenuItemClickListener(new RemoteActionClickListener(remoteAction));
                }
            } else {
                if (!(item instanceof SeparatorItem)) {
                    continue;
                }
                // A separator only changes groupId, which only process-text items use;
                // classification items always use the textAssist group.
                ++groupId;
            }
        }
        return true;
    }
}
