// Stand-in for Coil's ImageRequest.Builder: starts from a request's values and builds a new one.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

public final class ImageRequestBuilder {
    public final Context context;
    public Object data;
    public ImageTarget target;
    public Bitmap.Config config;
    public Precision precision;
    public Size size;
    public Transformations transformations;
    public Headers headers;
    public boolean allowHardware;
    public boolean allowRgb565;
    public CachePolicy memoryCachePolicy;
    public CachePolicy diskCachePolicy;
    public CachePolicy networkCachePolicy;
    public ImageProvider placeholder;
    public ImageProvider error;
    public ImageProvider fallback;
    public ImageProvider lifecycle;
    public ImageListener listener;
    public InterceptorList interceptors;
    public CrossfadeSpec crossfade;
    public TransitionSpec transition;
    public ImageLogger logger;
    public ImageDefaults2 tag;

    public ImageRequestBuilder(ImageRequest request, Context context) {
        this.context = context;
        this.data = request.data;
        this.target = request.target;
        this.config = request.config;
        this.precision = request.precision;
        this.size = request.size;
        this.transformations = request.transformations;
        this.headers = request.headers;
        this.allowHardware = request.allowHardware;
        this.allowRgb565 = request.allowRgb565;
        this.memoryCachePolicy = request.memoryCachePolicy;
        this.diskCachePolicy = request.diskCachePolicy;
        this.networkCachePolicy = request.networkCachePolicy;
        this.placeholder = request.placeholder;
        this.error = request.error;
        this.fallback = request.fallback;
        // Copied whatever the context; Coil's builder drops the resolved lifecycle, size resolver
        // and scale when the given context differs from the request's.
        this.lifecycle = request.lifecycle;
        this.listener = request.listener;
        this.interceptors = request.interceptors;
        this.crossfade = request.crossfade;
        this.transition = request.transition;
        this.logger = request.logger;
        this.tag = request.tag;
    }

    public ImageRequest build() {
        return new ImageRequest(context, data, target, config, precision, size, transformations, headers,
                allowHardware, allowRgb565, memoryCachePolicy, diskCachePolicy, networkCachePolicy,
                placeholder, error, fallback, lifecycle, listener, interceptors, crossfade, transition,
                logger, tag);
    }
}
