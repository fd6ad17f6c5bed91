// Stand-in for Media3's MediaSession.ConnectionResult: whether a session accepts a controller and
// which custom commands and player commands it lets it use.
package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ConnectionResult {
    public final boolean isAccepted;
    /** The custom commands the controller may send; null lets it send any. */
    public final Set<SessionCommand> availableSessionCommands;
    /** The player command set the session hands the controller (e.g. AutoMediaBrowser's). */
    public final CommandSet availablePlayerCommands;

    private ConnectionResult(boolean isAccepted, Set<SessionCommand> sessionCommands, CommandSet playerCommands) {
        this.isAccepted = isAccepted;
        this.availableSessionCommands = sessionCommands == null ? null : Collections.unmodifiableSet(new LinkedHashSet<>(sessionCommands));
        this.availablePlayerCommands = playerCommands;
    }

    public static ConnectionResult accept(Set<SessionCommand> sessionCommands, CommandSet playerCommands) {
        return new ConnectionResult(true, sessionCommands, playerCommands);
    }

    /** Accepts with every command available, as Media3's default onConnect does. */
    public static ConnectionResult acceptAll() {
        return new ConnectionResult(true, null, null);
    }

    public static ConnectionResult reject() {
        return new ConnectionResult(false, Collections.emptySet(), null);
    }

    public boolean allows(SessionCommand command) {
        return availableSessionCommands == null || availableSessionCommands.contains(command);
    }
}
