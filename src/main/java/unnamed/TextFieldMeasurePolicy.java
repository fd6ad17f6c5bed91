/*
 * Lays out a text field row from children tagged by layout id: optional "leadingIcon" and
 * "trailingIcon", and a required "label". measure first measures each icon against a copy of the
 * incoming constraints. It then measures the label with the width reduced by both icons and sizes
 * the row to the total width and the tallest child. Placement is handed to LabelPlacement.
 * Intrinsic heights take the largest child value and intrinsic widths sum all children, whatever
 * their ids.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class TextFieldMeasurePolicy implements Measured {

    @Override
    public final MeasureResult measure(MeasureScope measureContext, List list, long j) {
        Object next;
        Object next2;
        // Finds the first child with layout id "leadingIcon"; without one, its size counts as 0 by
        // 0.
        Iterator it2 = list.iterator();
        while (true) {
            if (!it2.hasNext()) {
                next = null;
                break;
            }
            next = it2.next();
            if (ObjectUtils.areEqual(LayoutIds.layoutId((LayoutChild) next), "leadingIcon")) {
                break;
            }
        }
        LayoutChild measurable = (LayoutChild) next;
        MeasuredChild measured = measurable != null ? measurable.measure(ConstraintCopies.copy(j, 0, 0, 0, 0, 10)) : null;
        int i2 = measured != null ? measured.width : 0;
        int i3 = measured != null ? measured.height : 0;
        Iterator it3 = list.iterator();
        while (true) {
            if (!it3.hasNext()) {
                next2 = null;
                break;
            }
            next2 = it3.next();
            if (ObjectUtils.areEqual(LayoutIds.layoutId((LayoutChild) next2), "trailingIcon")) {
                break;
            }
        }
        LayoutChild measurable2 = (LayoutChild) next2;
        MeasuredChild measured2 = measurable2 != null ? measurable2.measure(ConstraintCopies.copy(j, 0, 0, 0, 0, 10)) : null;
        int i4 = measured2 != null ? measured2.width : 0;
        int i5 = measured2 != null ? measured2.height : 0;
        Iterator it4 = list.iterator();
        while (it4.hasNext()) {
            LayoutChild measurable3 = (LayoutChild) it4.next();
            if (ObjectUtils.areEqual(LayoutIds.layoutId(measurable3), "label")) {
                // The label gets the width left over by both icons.
                MeasuredChild measured3 = measurable3.measure(ConstraintOffsets.offset(-(i2 + i4), 0, 2, j));
                // A 24-wide leading icon, a 200-wide label and a 24-wide trailing icon give a row
                // 248 wide.
                int width = measured3.width + i2 + i4;
                // Heights 24, 56 and 24 give a row 56 tall.
                int height = Math.max(i3, Math.max(measured3.height, i5));
                // The measured icons may be null here when no child carried that id.
                LabelPlacement placement = new LabelPlacement(measured, i3, height, measured3, i2, measured2, i5);
                return measureContext.layout(width, height, EmptyMaps.EMPTY, placement);
            }
        }
        // A missing "label" child ends measurement with a no-such-element error.
        Errors.noSuchElement("Collection contains no element matching the predicate.");
        Unreachable.fail();
        return null;
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, List list, int i) {
        int iX = 0;
        if (list.isEmpty()) {
            return 0;
        }
        // Largest child value, starting from the first child; an empty list gives 0.
        Integer numValueOf = ((LayoutChild) list.get(0)).minIntrinsicHeight(i);
        int size = list.size() - 1;
        if (1 <= size) {
            int i2 = 1;
            while (true) {
                Integer numValueOf2 = ((LayoutChild) list.get(i2)).minIntrinsicHeight(i);
                if (numValueOf2.compareTo(numValueOf) > 0) {
                    numValueOf = numValueOf2;
                }
                if (i2 == size) {
                    break;
                }
                i2++;
            }
        }
        if (numValueOf != null) {
            iX = numValueOf.intValue();
        }
        return iX;
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, List list, int i) {
        int iValue = 0;
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            // Sum over all children, icons and label alike.
            iValue += ((LayoutChild) list.get(i2)).minIntrinsicWidth(i);
        }
        return iValue;
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, List list, int i) {
        int iX = 0;
        if (list.isEmpty()) {
            return 0;
        }
        // Largest child value, starting from the first child; an empty list gives 0.
        Integer numValueOf = ((LayoutChild) list.get(0)).maxIntrinsicHeight(i);
        int size = list.size() - 1;
        if (1 <= size) {
            int i2 = 1;
            while (true) {
                Integer numValueOf2 = ((LayoutChild) list.get(i2)).maxIntrinsicHeight(i);
                if (numValueOf2.compareTo(numValueOf) > 0) {
                    numValueOf = numValueOf2;
                }
                if (i2 == size) {
                    break;
                }
                i2++;
            }
        }
        if (numValueOf != null) {
            iX = numValueOf.intValue();
        }
        return iX;
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, List list, int i) {
        int iValue = 0;
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            // Sum over all children, icons and label alike.
            iValue += ((LayoutChild) list.get(i2)).maxIntrinsicWidth(i);
        }
        return iValue;
    }

}
