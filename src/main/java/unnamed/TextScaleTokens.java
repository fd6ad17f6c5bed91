/*
 * Declares thirty numbered groups of static text-style constants. Each group has a TypefaceFamily
 * ColorN, packed longs SizeDpN, SizeSpN and TrackingN built by QueueUiKt, and a TypefaceWeight
 * ShapeN. The static block assigns the groups in index order. Many fields copy a field of an
 * earlier group, so the family or weight a group ends up with is found by following that chain
 * back to a direct TypefaceFamilies or TypefaceWeights value. Groups 15 to 29 repeat, in order,
 * the sizes of groups 0 to 14, but differ from them in tracking or weight in places.
 */
package unnamed;

public abstract class TextScaleTokens {
    /**
     * Group 0 resolves to DEFAULT and REGULAR. Its twin, group 15, has the same sizes 24.0 and 16
     * but tracking 0.15 instead of 0.5, and weight MEDIUM.
     */
    public static final TypefaceFamily Color0;
    public static final long SizeDp0;
    public static final long SizeSp0;
    public static final long Tracking0;
    public static final TypefaceWeight Shape0;

    /**
     * Group 1 uses 20.0 and 14 with tracking 0.2 and REGULAR; group 16 matches the sizes with
     * tracking 0.25 and MEDIUM.
     */
    public static final TypefaceFamily Color1;
    public static final long SizeDp1;
    public static final long SizeSp1;
    public static final long Tracking1;
    public static final TypefaceWeight Shape1;

    /**
     * Group 2 (16.0, 12, tracking 0.4, REGULAR) differs from group 17 only in weight, which there
     * is MEDIUM.
     */
    public static final TypefaceFamily Color2;
    public static final long SizeDp2;
    public static final long SizeSp2;
    public static final long Tracking2;
    public static final TypefaceWeight Shape2;

    /**
     * Group 3 is the only group with negative tracking; its twin, group 18, has the same sizes
     * 64.0 and 57, zero tracking and MEDIUM.
     */
    public static final TypefaceFamily Color3;
    public static final long SizeDp3;
    public static final long SizeSp3;
    public static final long Tracking3;
    public static final TypefaceWeight Shape3;

    /**
     * Groups 4 to 8 all have zero tracking and REGULAR, with sizes falling from 52.0/45 to
     * 32.0/24. Groups 19 to 23 repeat those sizes in MEDIUM.
     */
    public static final TypefaceFamily Color4;
    public static final long SizeDp4;
    public static final long SizeSp4;
    public static final long Tracking4;
    public static final TypefaceWeight Shape4;

    /**
     * Group 5 holds 44.0 and 36; its twin is group 20.
     */
    public static final TypefaceFamily Color5;
    public static final long SizeDp5;
    public static final long SizeSp5;
    public static final long Tracking5;
    public static final TypefaceWeight Shape5;

    /**
     * Group 6 holds 40.0 and 32; its twin is group 21.
     */
    public static final TypefaceFamily Color6;
    public static final long SizeDp6;
    public static final long SizeSp6;
    public static final long Tracking6;
    public static final TypefaceWeight Shape6;

    /**
     * Group 7 holds 36.0 and 28; its twin is group 22.
     */
    public static final TypefaceFamily Color7;
    public static final long SizeDp7;
    public static final long SizeSp7;
    public static final long Tracking7;
    public static final TypefaceWeight Shape7;

    /**
     * Group 8 holds 32.0 and 24; its REGULAR weight is later copied into Shape12.
     */
    public static final TypefaceFamily Color8;
    public static final long SizeDp8;
    public static final long SizeSp8;
    public static final long Tracking8;
    public static final TypefaceWeight Shape8;

    /**
     * MEDIUM first appears in group 9, and groups 10 and 11 inherit it through the chain. Group 24
     * repeats the sizes 20.0/14 and tracking 0.1 in BOLD.
     */
    public static final TypefaceFamily Color9;
    public static final long SizeDp9;
    public static final long SizeSp9;
    public static final long Tracking9;
    public static final TypefaceWeight Shape9;

    /**
     * Group 10 (16.0, 12, tracking 0.5, MEDIUM) matches group 25 except that group 25 is BOLD.
     */
    public static final TypefaceFamily Color10;
    public static final long SizeDp10;
    public static final long SizeSp10;
    public static final long Tracking10;
    public static final TypefaceWeight Shape10;

    /**
     * Group 11 shares SizeDp 16.0 with group 10 but has SizeSp 11; Shape11 is later read by group
     * 13.
     */
    public static final TypefaceFamily Color11;
    public static final long SizeDp11;
    public static final long SizeSp11;
    public static final long Tracking11;
    public static final TypefaceWeight Shape11;

    /**
     * Group 12 resolves to REGULAR rather than MEDIUM, because Shape12 copies Shape8. Its twin,
     * group 27, ends up MEDIUM through Shape23.
     */
    public static final TypefaceFamily Color12;
    public static final long SizeDp12;
    public static final long SizeSp12;
    public static final long Tracking12;
    public static final TypefaceWeight Shape12;

    /**
     * Group 13 resolves to MEDIUM through Shape11 and has tracking 0.2, whereas its twin, group
     * 28, has tracking 0.15 and BOLD.
     */
    public static final TypefaceFamily Color13;
    public static final long SizeDp13;
    public static final long SizeSp13;
    public static final long Tracking13;
    public static final TypefaceWeight Shape13;

    /**
     * Group 14 (20.0, 14, tracking 0.1, MEDIUM) pairs with group 29, which is BOLD.
     */
    public static final TypefaceFamily Color14;
    public static final long SizeDp14;
    public static final long SizeSp14;
    public static final long Tracking14;
    public static final TypefaceWeight Shape14;

    /**
     * Groups 15 to 17 repeat the sizes of groups 0 to 2 and carry MEDIUM forward from Shape14.
     */
    public static final TypefaceFamily Color15;
    public static final long SizeDp15;
    public static final long SizeSp15;
    public static final long Tracking15;
    public static final TypefaceWeight Shape15;

    /**
     * Tracking 0.25 in group 16 is not used by any other group.
     */
    public static final TypefaceFamily Color16;
    public static final long SizeDp16;
    public static final long SizeSp16;
    public static final long Tracking16;
    public static final TypefaceWeight Shape16;

    /**
     * The MEDIUM of group 17 flows on into Shape18 and from there through Shape23.
     */
    public static final TypefaceFamily Color17;
    public static final long SizeDp17;
    public static final long SizeSp17;
    public static final long Tracking17;
    public static final TypefaceWeight Shape17;

    /**
     * Groups 18 to 23 build zero tracking with QueueUiKt.fromInt(0), while groups 4 to 8 use
     * fromDouble(0.0).
     */
    public static final TypefaceFamily Color18;
    public static final long SizeDp18;
    public static final long SizeSp18;
    public static final long Tracking18;
    public static final TypefaceWeight Shape18;

    public static final TypefaceFamily Color19;
    public static final long SizeDp19;
    public static final long SizeSp19;
    public static final long Tracking19;
    public static final TypefaceWeight Shape19;

    public static final TypefaceFamily Color20;
    public static final long SizeDp20;
    public static final long SizeSp20;
    public static final long Tracking20;
    public static final TypefaceWeight Shape20;

    public static final TypefaceFamily Color21;
    public static final long SizeDp21;
    public static final long SizeSp21;
    public static final long Tracking21;
    public static final TypefaceWeight Shape21;

    public static final TypefaceFamily Color22;
    public static final long SizeDp22;
    public static final long SizeSp22;
    public static final long Tracking22;
    public static final TypefaceWeight Shape22;

    /**
     * Shape23 is MEDIUM and is later copied into Shape27.
     */
    public static final TypefaceFamily Color23;
    public static final long SizeDp23;
    public static final long SizeSp23;
    public static final long Tracking23;
    public static final TypefaceWeight Shape23;

    /**
     * BOLD first appears in group 24, set directly from TypefaceWeights.BOLD; groups 25 and 26
     * inherit it.
     */
    public static final TypefaceFamily Color24;
    public static final long SizeDp24;
    public static final long SizeSp24;
    public static final long Tracking24;
    public static final TypefaceWeight Shape24;

    public static final TypefaceFamily Color25;
    public static final long SizeDp25;
    public static final long SizeSp25;
    public static final long Tracking25;
    public static final TypefaceWeight Shape25;

    public static final TypefaceFamily Color26;
    public static final long SizeDp26;
    public static final long SizeSp26;
    public static final long Tracking26;
    public static final TypefaceWeight Shape26;

    /**
     * Group 27 breaks the BOLD run: Shape27 copies Shape23, so it is MEDIUM.
     */
    public static final TypefaceFamily Color27;
    public static final long SizeDp27;
    public static final long SizeSp27;
    public static final long Tracking27;
    public static final TypefaceWeight Shape27;

    /**
     * Group 28 skips Shape27 and copies Shape26, returning to BOLD, which Shape29 then inherits.
     */
    public static final TypefaceFamily Color28;
    public static final long SizeDp28;
    public static final long SizeSp28;
    public static final long Tracking28;
    public static final TypefaceWeight Shape28;

    public static final TypefaceFamily Color29;
    public static final long SizeDp29;
    public static final long SizeSp29;
    public static final long Tracking29;
    public static final TypefaceWeight Shape29;

    static {

        TypefaceWeight baseShape = TypefaceWeights.BOLD;

        // Every later ColorN is assigned from the field before it, so all thirty refer to
        // TypefaceFamilies.DEFAULT, and changing this line changes them all.
        Color0 = TypefaceFamilies.DEFAULT;
        SizeDp0 = QueueUiKt.fromDouble(24.0);
        SizeSp0 = QueueUiKt.fromInt(16);
        Tracking0 = QueueUiKt.fromDouble(0.5);
        Shape0 = TypefaceWeights.REGULAR;

        Color1 = Color0;
        SizeDp1 = QueueUiKt.fromDouble(20.0);
        SizeSp1 = QueueUiKt.fromInt(14);
        Tracking1 = QueueUiKt.fromDouble(0.2);
        // Each ShapeN copies a field that is already assigned. Blank static finals cannot be read
        // before assignment, so the chain must point backwards in this block.
        Shape1 = Shape0;

        Color2 = Color1;
        SizeDp2 = QueueUiKt.fromDouble(16.0);
        SizeSp2 = QueueUiKt.fromInt(12);
        Tracking2 = QueueUiKt.fromDouble(0.4);
        Shape2 = Shape1;

        Color3 = Color2;
        SizeDp3 = QueueUiKt.fromDouble(64.0);
        SizeSp3 = QueueUiKt.fromInt(57);
        // negated copy of 0.2, keeping the unit bits
        long j = QueueUiKt.fromDouble(0.2);
        // checkSpecified runs on j before its value is extracted.
        QueueUiKt.checkSpecified(j);
        // Only the bits of j selected by 0xff00000000L are kept. packColor combines them with the
        // negated value from PackedValues.getValue, giving -0.2.
        Tracking3 = QueueUiKt.packColor(j & 0xff00000000L, -PackedValues.getValue(j));
        Shape3 = Shape2;

        Color4 = Color3;
        SizeDp4 = QueueUiKt.fromDouble(52.0);
        SizeSp4 = QueueUiKt.fromInt(45);
        Tracking4 = QueueUiKt.fromDouble(0.0);
        Shape4 = Shape3;

        Color5 = Color4;
        SizeDp5 = QueueUiKt.fromDouble(44.0);
        SizeSp5 = QueueUiKt.fromInt(36);
        Tracking5 = QueueUiKt.fromDouble(0.0);
        Shape5 = Shape4;

        Color6 = Color5;
        SizeDp6 = QueueUiKt.fromDouble(40.0);
        SizeSp6 = QueueUiKt.fromInt(32);
        Tracking6 = QueueUiKt.fromDouble(0.0);
        Shape6 = Shape5;

        Color7 = Color6;
        SizeDp7 = QueueUiKt.fromDouble(36.0);
        SizeSp7 = QueueUiKt.fromInt(28);
        Tracking7 = QueueUiKt.fromDouble(0.0);
        Shape7 = Shape6;

        Color8 = Color7;
        SizeDp8 = QueueUiKt.fromDouble(32.0);
        SizeSp8 = QueueUiKt.fromInt(24);
        Tracking8 = QueueUiKt.fromDouble(0.0);
        Shape8 = Shape7;

        Color9 = Color8;
        SizeDp9 = QueueUiKt.fromDouble(20.0);
        SizeSp9 = QueueUiKt.fromInt(14);
        Tracking9 = QueueUiKt.fromDouble(0.1);
        // Setting MEDIUM directly here ends the REGULAR chain that began at Shape0.
        Shape9 = TypefaceWeights.MEDIUM;

        Color10 = Color9;
        SizeDp10 = QueueUiKt.fromDouble(16.0);
        SizeSp10 = QueueUiKt.fromInt(12);
        Tracking10 = QueueUiKt.fromDouble(0.5);
        Shape10 = Shape9;

        Color11 = Color10;
        SizeDp11 = QueueUiKt.fromDouble(16.0);
        SizeSp11 = QueueUiKt.fromInt(11);
        Tracking11 = QueueUiKt.fromDouble(0.5);
        Shape11 = Shape10;

        Color12 = Color11;
        SizeDp12 = QueueUiKt.fromDouble(28.0);
        SizeSp12 = QueueUiKt.fromInt(22);
        Tracking12 = QueueUiKt.fromDouble(0.0);
        // Shape12 reads Shape8 rather than Shape11, so it reverts to REGULAR.
        Shape12 = Shape8;

        Color13 = Color12;
        SizeDp13 = QueueUiKt.fromDouble(24.0);
        SizeSp13 = QueueUiKt.fromInt(16);
        Tracking13 = QueueUiKt.fromDouble(0.2);
        // Shape13 skips Shape12 and copies Shape11, which makes it MEDIUM again.
        Shape13 = Shape11;

        Color14 = Color13;
        SizeDp14 = QueueUiKt.fromDouble(20.0);
        SizeSp14 = QueueUiKt.fromInt(14);
        Tracking14 = QueueUiKt.fromDouble(0.1);
        Shape14 = Shape13;

        Color15 = Color14;
        SizeDp15 = QueueUiKt.fromDouble(24.0);
        SizeSp15 = QueueUiKt.fromInt(16);
        Tracking15 = QueueUiKt.fromDouble(0.15);
        Shape15 = Shape14;

        Color16 = Color15;
        SizeDp16 = QueueUiKt.fromDouble(20.0);
        SizeSp16 = QueueUiKt.fromInt(14);
        Tracking16 = QueueUiKt.fromDouble(0.25);
        Shape16 = Shape15;

        Color17 = Color16;
        SizeDp17 = QueueUiKt.fromDouble(16.0);
        SizeSp17 = QueueUiKt.fromInt(12);
        Tracking17 = QueueUiKt.fromDouble(0.4);
        Shape17 = Shape16;

        Color18 = Color17;
        SizeDp18 = QueueUiKt.fromDouble(64.0);
        SizeSp18 = QueueUiKt.fromInt(57);
        // Zero tracking from this group through group 23 comes from fromInt rather than
        // fromDouble.
        Tracking18 = QueueUiKt.fromInt(0);
        Shape18 = Shape17;

        Color19 = Color18;
        SizeDp19 = QueueUiKt.fromDouble(52.0);
        SizeSp19 = QueueUiKt.fromInt(45);
        Tracking19 = QueueUiKt.fromInt(0);
        Shape19 = Shape18;

        Color20 = Color19;
        SizeDp20 = QueueUiKt.fromDouble(44.0);
        SizeSp20 = QueueUiKt.fromInt(36);
        Tracking20 = QueueUiKt.fromInt(0);
        Shape20 = Shape19;

        Color21 = Color20;
        SizeDp21 = QueueUiKt.fromDouble(40.0);
        SizeSp21 = QueueUiKt.fromInt(32);
        Tracking21 = QueueUiKt.fromInt(0);
        Shape21 = Shape20;

        Color22 = Color21;
        SizeDp22 = QueueUiKt.fromDouble(36.0);
        SizeSp22 = QueueUiKt.fromInt(28);
        Tracking22 = QueueUiKt.fromInt(0);
        Shape22 = Shape21;

        Color23 = Color22;
        SizeDp23 = QueueUiKt.fromDouble(32.0);
        SizeSp23 = QueueUiKt.fromInt(24);
        Tracking23 = QueueUiKt.fromInt(0);
        Shape23 = Shape22;

        Color24 = Color23;
        SizeDp24 = QueueUiKt.fromDouble(20.0);
        SizeSp24 = QueueUiKt.fromInt(14);
        Tracking24 = QueueUiKt.fromDouble(0.1);
        // A direct assignment rather than a copy, which starts the BOLD run.
        Shape24 = TypefaceWeights.BOLD;

        Color25 = Color24;
        SizeDp25 = QueueUiKt.fromDouble(16.0);
        SizeSp25 = QueueUiKt.fromInt(12);
        Tracking25 = QueueUiKt.fromDouble(0.5);
        Shape25 = Shape24;

        Color26 = Color25;
        SizeDp26 = QueueUiKt.fromDouble(16.0);
        SizeSp26 = QueueUiKt.fromInt(11);
        Tracking26 = QueueUiKt.fromDouble(0.5);
        Shape26 = Shape25;

        Color27 = Color26;
        SizeDp27 = QueueUiKt.fromDouble(28.0);
        SizeSp27 = QueueUiKt.fromInt(22);
        Tracking27 = QueueUiKt.fromInt(0);
        // Reaches back to Shape23, so group 27 takes MEDIUM instead of the BOLD of groups 24 to
        // 26.
        Shape27 = Shape23;

        Color28 = Color27;
        SizeDp28 = QueueUiKt.fromDouble(24.0);
        SizeSp28 = QueueUiKt.fromInt(16);
        Tracking28 = QueueUiKt.fromDouble(0.15);
        // Copies Shape26 rather than Shape27, which restores BOLD for groups 28 and 29.
        Shape28 = Shape26;

        Color29 = Color28;
        SizeDp29 = QueueUiKt.fromDouble(20.0);
        SizeSp29 = QueueUiKt.fromInt(14);
        Tracking29 = QueueUiKt.fromDouble(0.1);
        Shape29 = Shape28;
    }
}
