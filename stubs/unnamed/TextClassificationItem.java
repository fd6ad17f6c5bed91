// Stand-in for Compose foundation's text-classification menu entry: the TextClassification, the
// index of its action to show (negative: the classification's own label and intent) and the icon.
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.textclassifier.TextClassification;

public final class TextClassificationItem extends ActionItem {
    public final TextClassification classification;
    public final int actionIndex;
    public final Drawable icon;

    public TextClassificationItem(Object key, TextClassification classification, int actionIndex, Drawable icon) {
        super(key);
        this.classification = classification;
        this.actionIndex = actionIndex;
        this.icon = icon;
    }
}
