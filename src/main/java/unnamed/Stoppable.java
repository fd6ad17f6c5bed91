/*
 * One-method callback interface; stop() takes no arguments and returns nothing.
 */
package unnamed;

/** Something running that AppTasks stage 0 stops. */
public interface Stoppable {
    void stop();
}
