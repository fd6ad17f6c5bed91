package unnamed;

/** What a Task is closed for; the task keeps it in its closeable field. */
public interface CloseTarget {
}
