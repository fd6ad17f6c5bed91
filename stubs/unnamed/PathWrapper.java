// Stand-in for Compose UI graphics' AndroidPathMeasure: a PathMeasure of android.graphics.
package unnamed;

import android.graphics.PathMeasure;

public final class PathWrapper {
    public final PathMeasure measure;

    public PathWrapper(PathMeasure measure) {
        this.measure = measure;
    }

    public float getLength() {
        return measure.getLength();
    }
}
