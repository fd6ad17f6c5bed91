// Stand-in for Compose runtime's CompositionImpl as seen by the composition trace: its composer.
package unnamed;

public final class CompositionHandle {
    public final SlotComposer composer;

    public CompositionHandle(SlotComposer composer) {
        this.composer = composer;
    }
}
