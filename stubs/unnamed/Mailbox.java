// Stand-in for a kotlinx.coroutines Channel's trySend side: offers a value to a receiver.
package unnamed;

public interface Mailbox {
    Object offer(Object value);
}
