// Stand-in for Compose UI's semantics property setters (contentDescription, stateDescription,
// testTag, liveRegion, role).
package unnamed;

import java.util.Collections;

public final class SemanticsHelpers {
    private SemanticsHelpers() {
    }

    /**
     * Keys are plain strings here, not Compose's SemanticsPropertyKey objects. A lookup in
     * SemanticsReceiver by a SemanticsKey finds none of these values.
     */
    public static void setContentDescription(SemanticsReceiver receiver, String value) {
        receiver.set("ContentDescription", Collections.singletonList(value));
    }

    public static void setStateDescription(SemanticsReceiver receiver, String value) {
        receiver.set("StateDescription", value);
    }

    public static void setTestTag(SemanticsReceiver receiver, String value) {
        receiver.set("TestTag", value);
    }

    /** 0 polite, 1 assertive. */
    public static void setLiveRegion(SemanticsReceiver receiver, int mode) {
        receiver.set("LiveRegion", mode);
    }

    /** Role: 0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab, 5 Image, 6 DropdownList. */
    public static void setRole(SemanticsReceiver receiver, int role) {
        receiver.set("Role", role);
    }
}
