// Stand-in for Media3's TsExtractor as its section readers see it: the readers by PID, the program
// map tables still to be read, and the stream type found for each elementary PID.
package unnamed;

import android.util.SparseArray;
import android.util.SparseIntArray;

public final class TsStreamExtractor {
    public final SparseArray<Object> sectionReaders = new SparseArray<>();
    public final SparseIntArray streamTypes = new SparseIntArray();
    public int remainingPmtCount;
    public boolean tracksEnded;
}
