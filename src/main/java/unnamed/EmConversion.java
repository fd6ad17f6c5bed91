/*
 * Scales a font size by an em multiplier. Both values are packed longs whose bits masked by
 * 0xFF_00000000 carry the unit. A multiplier that is not in em, or a font size already in em, is
 * reported and yields 0. A font size with no unit falls back to the packed default built from 14.
 */
package unnamed;

public abstract class EmConversion {

    public static final long defaultFontSize = QueueUiKt.fromInt(14);

    public static final long scaleFontSize(long fontSize, long multiplier) {
        if (!ColorSpaces.isEm(multiplier)) {
            ErrorHandler.reportArgumentError(
                    LayerRestorer.concat(
                            "The multiplier must be in em, but was ",
                            ColorSpaces.formatPacked(multiplier),
                            "."
                    )
            );
            return 0;
        }

        boolean incomingFontSizeIsEm = ColorSpaces.isEm(fontSize);
        if (incomingFontSizeIsEm) {
            ErrorHandler.reportStateError(
                    LayerRestorer.concat(
                            "Cannot convert Em to Px when style.fontSize is Em (",
                            ColorSpaces.formatPacked(multiplier),
                            "). Please declare the style.fontSize with Sp units instead."
                    )
            );
            return 0;
        }

        // Without a unit on the font size, the default size is scaled instead.
        long fontSizeUnitValue = fontSize & 0xFF_00000000L;
        if (fontSizeUnitValue == 0L) {
            float fontSizeValue = ColorSpaces.getValue(multiplier);

            long defaultFontSizeSpecified = defaultFontSize;
            QueueUiKt.checkSpecified(defaultFontSizeSpecified);
            long arg1 = defaultFontSizeSpecified & 0xFF_00000000L;
            long arg3 = defaultFontSizeSpecified;
            float arg4 = ColorSpaces.getValue(arg3);

            // The result keeps the default's unit and multiplies its value, so a multiplier of 1.5
            // em on the default 14 gives 21 in that unit.
            return QueueUiKt.packColor(arg1, (arg4) * fontSizeValue);
        }

        float fontSizeValue = ColorSpaces.getValue(multiplier);

        QueueUiKt.checkSpecified(fontSize);
        long arg1 = fontSize;
        long arg2 = (arg1) & 0xFF_00000000L;

        // Otherwise the font size's own unit is kept, so 16 with a multiplier of 0.5 em gives 8.
        return QueueUiKt.packColor(arg2, fontSizeValue * ColorSpaces.getValue(arg1));
    }
}
