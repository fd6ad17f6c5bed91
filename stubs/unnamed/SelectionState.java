// Stand-in for what Compose foundation's CoreTextField captures for its setSelection semantics
// action: the offset mapping of the visual transformation, whether the field is focused, the current
// value, the selection manager and the field state that takes the new value.
package unnamed;

public class SelectionState {
    public final OffsetMapping offsetMapping;
    public final boolean focused;
    public final TextFieldData value;
    public final SelectionHandles handle;
    public final TextEvents events;

    public SelectionState(OffsetMapping offsetMapping, boolean focused, TextFieldData value, SelectionHandles handle,
            TextEvents events) {
        this.offsetMapping = offsetMapping;
        this.focused = focused;
        this.value = value;
        this.handle = handle;
        this.events = events;
    }
}
