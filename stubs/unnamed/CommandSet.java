// Stand-in for Media3's Player.Commands: the player commands (Media3's COMMAND_* codes) a session
// makes available to a controller.
package unnamed;

public final class CommandSet {
    public final FlagSet flags;

    public CommandSet(FlagSet flags) {
        this.flags = flags;
    }

    public boolean contains(int command) {
        return flags.contains(command);
    }

    public int size() {
        return flags.size();
    }
}
