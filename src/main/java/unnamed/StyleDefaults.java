package unnamed;

public abstract class StyleDefaults {
    public static final StaticLocal defaultStyle;
    public static final StyleParams visibleDefault;
    public static final StyleParams hiddenDefault;

    static {
        DefaultProvider provider = new DefaultProvider((byte) 5);
        defaultStyle = new StaticLocal(provider, (byte) 0);
        long color;
        // Both shared defaults use NaN as the unset radius and UNSPECIFIED as the unset color, and
        // differ only in visibility.
        visibleDefault = new StyleParams(true, Float.NaN, color = ColorPalette.UNSPECIFIED);
        hiddenDefault = new StyleParams(false, Float.NaN, color);
    }

    /**
     * Фабрика: создаёт StyleParams; биты mask указывают, какие аргументы
     * заменить значениями по умолчанию (1 - visible, 2 - radius, 4 - color).
     *
     * Если radius и color не заданы — возвращает общий экземпляр (быстрый путь).
     */
    public static StyleParams create(
            float radius,
            int mask,
            long color,
            boolean visible) {
        if ((mask & 1) != 0) {
            visible = true;
        }
        if ((mask & 2) != 0) {
            radius = Float.NaN;
        }
        if ((mask & 4) != 0) {
            color = ColorPalette.UNSPECIFIED;
        }
        // With radius and color both defaulted, one of the two shared instances is returned
        // instead of a new object. For example, mask 6 with visible false returns hiddenDefault.
        if (FloatEquality.equal(radius, Float.NaN) && LongEquality.equal(color, ColorPalette.UNSPECIFIED)) {
            return visible ? visibleDefault : hiddenDefault;
        }
        return new StyleParams(visible, radius, color);
    }
}
