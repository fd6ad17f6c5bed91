// Stand-in for Media3's SessionCommand: a custom command (action and extras) or a predefined one
// (command code) that a controller sends to a session.
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.Objects;

public final class SessionCommand {
    public static final int COMMAND_CODE_CUSTOM = 0;
    public static final int COMMAND_CODE_LIBRARY_GET_LIBRARY_ROOT = 50000;
    public static final int COMMAND_CODE_LIBRARY_GET_CHILDREN = 50003;
    public static final int COMMAND_CODE_LIBRARY_GET_ITEM = 50004;
    public static final int COMMAND_CODE_LIBRARY_SEARCH = 50005;
    public static final int COMMAND_CODE_LIBRARY_GET_SEARCH_RESULT = 50006;

    public final int commandCode;
    public final String customAction;
    public final Bundle customExtras;

    public SessionCommand(int commandCode) {
        if (commandCode == COMMAND_CODE_CUSTOM) {
            throw new IllegalArgumentException("commandCode shouldn't be COMMAND_CODE_CUSTOM");
        }
        this.commandCode = commandCode;
        this.customAction = "";
        this.customExtras = Bundle.EMPTY;
    }

    public SessionCommand(String action, Bundle extras) {
        this.commandCode = COMMAND_CODE_CUSTOM;
        this.customAction = Objects.requireNonNull(action);
        this.customExtras = new Bundle(Objects.requireNonNull(extras));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SessionCommand)) return false;
        SessionCommand other = (SessionCommand) o;
        // Extras are not part of a command's identity.
        return commandCode == other.commandCode && TextUtils.equals(customAction, other.customAction);
    }

    @Override
    public int hashCode() {
        return Objects.hash(customAction, commandCode);
    }
}
