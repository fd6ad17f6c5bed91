package unnamed;

/** Holds a callback that is replaced as the caller changes it. */
public final class CallbackHolder {
    public Computation callback;

    public CallbackHolder(Computation callback) {
        this.callback = callback;
    }
}
