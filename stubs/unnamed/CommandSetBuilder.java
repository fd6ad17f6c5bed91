// Stand-in for Media3's Player.Commands.Builder. DEFAULTS stands for the player commands a Media3
// session grants by default (ConnectionResult.DEFAULT_PLAYER_COMMANDS: every command, codes 1-35).
package unnamed;

public final class CommandSetBuilder {
    public static final FlagSet DEFAULTS;

    static {
        FlagSetBuilder all = new FlagSetBuilder();
        for (int command = 1; command <= 35; command++) all.add(command);
        DEFAULTS = all.build();
    }

    public final FlagSetBuilder flags = new FlagSetBuilder();

    public CommandSetBuilder addIf(int command, boolean condition) {
        flags.addIf(command, condition);
        return this;
    }

    public CommandSet build() {
        return new CommandSet(flags.build());
    }
}
