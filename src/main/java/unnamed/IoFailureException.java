/*
 * Carries an IOException together with a message and an int, all passed unchanged to IoErrorBase.
 */
package unnamed;

import java.io.IOException;

public final class IoFailureException extends IoErrorBase {
    public IoFailureException(String str, IOException iOException, int i) {
        super(str, iOException, i);
    }
}
