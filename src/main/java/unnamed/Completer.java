/*
 * A completion callback with separate paths for finishing and for cancelling.
 */
package unnamed;

/** Callback finished by CallbackAction: complete() on success, onCancel() when cancelled. */
public interface Completer {
    void complete();

    void onCancel();
}
