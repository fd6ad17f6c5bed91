/*
 * Integer kilobit rate with a text form; 320 gives "320 kbps".
 */
package unnamed;

/** A link's bitrate in kbit/s; value() is its text, e.g. "990 kbps". */
public final class Bitrate {
    public final int kbps;

    public Bitrate(int kbps) {
        this.kbps = kbps;
    }

    public String value() {
        return kbps + " kbps";
    }
}
