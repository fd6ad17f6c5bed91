// Stand-in for the pool's cleanup task (OkHttp's NamedRunnable): under its own thread name it
// drops leaked allocations and evicts connections idle past the keep-alive.
package unnamed;

import java.util.Iterator;

public final class NamedRunnable implements Runnable {
    public final ConnectionPool pool;
    public final String name;

    public NamedRunnable(ConnectionPool pool, String name) {
        this.pool = pool;
        this.name = name;
    }

    @Override
    public void run() {
        Thread thread = Thread.currentThread();
        String oldName = thread.getName();
        thread.setName(name);
        try {
            long now = System.nanoTime();
            Iterator it = pool.connections.iterator();
            while (it.hasNext()) {
                RealConnection connection = (RealConnection) it.next();
                synchronized (connection) {
                    if (pool.pruneLeakedAllocations(connection, now) > 0) {
                        continue;
                    }
                    if (connection.idleAtNs == Long.MAX_VALUE) {
                        connection.idleAtNs = now;
                    }
                    if (now - connection.idleAtNs >= pool.keepAliveDurationNs) {
                        // Here an evicted connection only leaves the list; OkHttp's cleanup also
                        // closes its socket.
                        it.remove();
                    }
                }
            }
        } finally {
            thread.setName(oldName);
        }
    }
}
