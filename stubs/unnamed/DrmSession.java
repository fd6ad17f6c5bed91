// Stand-in for Media3's DrmSession: a reference-counted decryption session for a stream.
package unnamed;

public interface DrmSession {
    void acquire();

    void release();

    DrmInitData getDrmInitData();

    /** The error that closed the session, or null. */
    Exception getError();

    /** Acquires the new session before releasing the old one, as Media3 does. */
    static void replaceSession(DrmSession previous, DrmSession next) {
        if (previous == next) return;
        if (next != null) next.acquire();
        if (previous != null) previous.release();
    }
}
