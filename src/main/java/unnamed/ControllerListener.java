/*
 * On every player event, whatever the event or timeline, applies state 2 and then code 22 to the
 * host controller's session.
 */
package unnamed;

public final class ControllerListener implements PlayerEventCallback {
   public final ControllerHost host;

   public ControllerListener(ControllerHost host) {
      this.host = host;
   }

   @Override
   public final void onEvent(Event event, Timeline timeline) {
      Session session = this.host.controller.session;
      session.applyState(2);
      session.applyCode(22);
   }
}
