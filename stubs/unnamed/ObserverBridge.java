// Stand-in for Compose runtime's OperationErrorContext over a writer: hands the observer of the
// ops on, with the writer whose position error reports name.
package unnamed;

public final class ObserverBridge implements Observer {
    public final Observer observer;
    public final NodeWriter writer;
    public final boolean nested;

    public ObserverBridge(Observer observer, NodeWriter writer, boolean nested) {
        this.observer = observer;
        this.writer = writer;
        this.nested = nested;
    }
}
