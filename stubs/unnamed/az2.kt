// kotlinx/AndroidX cancellation flag under a scrambled name: an AtomicBoolean set when the future is cancelled.
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

class az2 : AtomicBoolean(false)
