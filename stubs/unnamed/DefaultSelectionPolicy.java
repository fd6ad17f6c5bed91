// Stand-in for Media3's DefaultTrackSelector: the default track selection policy.
package unnamed;

public class DefaultSelectionPolicy extends SelectionPolicy {
}
