/*
 * Reports itself enabled exactly while the session holder's layout coordinates are attached.
 * playerState and controller are only stored here and do not affect the result.
 */
package unnamed;

public final class PlayerVisibilityProvider implements VisibilityCheck {

  public MeasureResult playerState;
  public final LayoutNode2 sessionHolder;
  public final Key controller;

  public PlayerVisibilityProvider(
      final MeasureResult playerState,
      final LayoutNode2 sessionHolder,
      final Key controller) {
    this.playerState = playerState;
    this.sessionHolder = sessionHolder;
    this.controller = controller;
  }

  @Override
  public final boolean isEnabled() {
    return this.sessionHolder.getCoordinates().isAttached();
  }
}
