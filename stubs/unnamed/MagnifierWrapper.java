// Stand-in for Compose foundation's PlatformMagnifierImpl: hands on to android.widget.Magnifier.
package unnamed;

import android.widget.Magnifier;

public final class MagnifierWrapper implements MagnifierHandle {
    public final Magnifier magnifier;

    public MagnifierWrapper(Magnifier magnifier) {
        this.magnifier = magnifier;
    }

    @Override
    public void show(float sourceX, float sourceY) {
        magnifier.show(sourceX, sourceY);
    }

    @Override
    public void dismiss() {
        magnifier.dismiss();
    }

    @Override
    public void update() {
        magnifier.update();
    }
}
