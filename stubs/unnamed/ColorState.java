// Stand-in for a Compose Material colour-role token enum: six roles, each mapped to one scheme
// colour (see QueueUiKt.colorForState).
package unnamed;

public enum ColorState {
    PRIMARY, ON_PRIMARY, SECONDARY, SURFACE, ON_SURFACE, ERROR
}
