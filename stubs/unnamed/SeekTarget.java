// Stand-in for Compose UI's LayoutAwareModifierNode as size-tracking nodes implement it under these
// names: isSeekable is shouldAutoInvalidate, seekTo(size) is onRemeasured with the packed IntSize.
package unnamed;

public interface SeekTarget {
    boolean isSeekable();

    void seekTo(long size);
}
