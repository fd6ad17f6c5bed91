// Stand-in for Compose runtime's LeftCompositionException: the cancellation of a scope whose
// composition was left.
package unnamed;

import java.util.concurrent.CancellationException;

public class LeftCompositionException extends CancellationException {
    public LeftCompositionException(String message, byte kind) {
        super(message);
    }
}
