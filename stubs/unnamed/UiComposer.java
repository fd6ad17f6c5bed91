// Stand-in for the Compose runtime's Composer as the UI-side callers name it; the same runtime.
package unnamed;

public class UiComposer extends Composer {
}
