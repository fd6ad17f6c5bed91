/*
 * Holds every parameter of one image load as final fields. These cover source data, target, bitmap
 * config and precision, size, transformations and headers, and the memory, disk and network cache
 * policies. They also cover the placeholder, error, fallback and lifecycle providers, and the
 * listener, interceptors, crossfade, transition, logger and tag. Two requests compare and hash as
 * values: equals checks the fields in turn, and hashCode folds them into a polynomial with base
 * 31. toBuilder starts a new builder from an existing request and its context.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.Arrays;

public final class ImageRequest {
    public final Context context;
    public final Object data;
    public final ImageTarget target;
    public final Bitmap.Config config;
    public final Precision precision;
    public final Size size;
    public final Transformations transformations;
    public final Headers headers;
    public final boolean allowHardware;
    public final boolean allowRgb565;
    public final CachePolicy memoryCachePolicy;
    public final CachePolicy diskCachePolicy;
    public final CachePolicy networkCachePolicy;
    public final ImageProvider placeholder;
    public final ImageProvider error;
    public final ImageProvider fallback;
    public final ImageProvider lifecycle;
    public final ImageListener listener;
    public final InterceptorList interceptors;
    public final CrossfadeSpec crossfade;
    public final TransitionSpec transition;
    public final ImageLogger logger;
    public final ImageDefaults2 tag;

    public ImageRequest(Context context, Object data, ImageTarget target, Bitmap.Config config, Precision precision,
                        Size size, Transformations transformations, Headers headers,
                        boolean allowHardware, boolean allowRgb565,
                        CachePolicy memoryCachePolicy, CachePolicy diskCachePolicy, CachePolicy networkCachePolicy,
                        ImageProvider placeholder, ImageProvider error, ImageProvider fallback, ImageProvider lifecycle,
                        ImageListener listener, InterceptorList interceptors, CrossfadeSpec crossfade, TransitionSpec transition,
                        ImageLogger logger, ImageDefaults2 tag) {
        this.context = context;
        this.data = data;
        this.target = target;
        this.config = config;
        this.precision = precision;
        this.size = size;
        this.transformations = transformations;
        this.headers = headers;
        this.allowHardware = allowHardware;
        this.allowRgb565 = allowRgb565;
        this.memoryCachePolicy = memoryCachePolicy;
        this.diskCachePolicy = diskCachePolicy;
        this.networkCachePolicy = networkCachePolicy;
        this.placeholder = placeholder;
        this.error = error;
        this.fallback = fallback;
        this.lifecycle = lifecycle;
        this.listener = listener;
        this.interceptors = interceptors;
        this.crossfade = crossfade;
        this.transition = transition;
        this.logger = logger;
        this.tag = tag;
    }

    public static ImageRequestBuilder toBuilder(ImageRequest request) {
        return new ImageRequestBuilder(request, request.context);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageRequest)) {
            return false;
        }
        ImageRequest otherRequest = (ImageRequest) other;
        // Fields compared through ObjectUtils.equal may be null on either side. data, headers,
        // interceptors, transition and logger are dereferenced on this request, so they must be
        // non-null here. config, precision, the three cache policies and crossfade are compared by
        // identity.
        return ObjectUtils.equal(this.context, otherRequest.context)
                && this.data.equals(otherRequest.data)
                && ObjectUtils.equal(this.target, otherRequest.target)
                && this.config == otherRequest.config
                && this.precision == otherRequest.precision
                && EmptyItems.INSTANCE.equals(EmptyItems.INSTANCE)
                && ObjectUtils.equal(this.size, otherRequest.size)
                && ObjectUtils.equal(this.transformations, otherRequest.transformations)
                && this.headers.equals(otherRequest.headers)
                && this.allowHardware == otherRequest.allowHardware
                && this.allowRgb565 == otherRequest.allowRgb565
                && this.memoryCachePolicy == otherRequest.memoryCachePolicy
                && this.diskCachePolicy == otherRequest.diskCachePolicy
                && this.networkCachePolicy == otherRequest.networkCachePolicy
                && ObjectUtils.equal(this.placeholder, otherRequest.placeholder)
                && ObjectUtils.equal(this.error, otherRequest.error)
                && ObjectUtils.equal(this.fallback, otherRequest.fallback)
                && ObjectUtils.equal(this.lifecycle, otherRequest.lifecycle)
                && ObjectUtils.equal(this.listener, otherRequest.listener)
                && this.interceptors.equals(otherRequest.interceptors)
                && this.crossfade == otherRequest.crossfade
                && this.transition.equals(otherRequest.transition)
                && this.logger.equals(otherRequest.logger)
                && ObjectUtils.equal(this.tag, otherRequest.tag);
    }

    @Override
    public final int hashCode() {
        // Each step adds a field and multiplies by 31. Where fields that add nothing sit between
        // steps, the multipliers are merged into one power of 31: 923521 is 31^4 and 961 is 31^2.
        // Overflow wraps, which is harmless for a hash.
        int result = this.context.hashCode() * 31;
        result = (result + this.data.hashCode()) * 31;
        result = (result + (this.target != null ? this.target.hashCode() : 0)) * 923521;
        result = (result + this.config.hashCode()) * 961;
        // 29791 is 31^3, and the added 1 is a constant term.
        result = ((result + this.precision.hashCode()) * 29791 + 1) * 31;
        // size contributes only its class's hash, so requests that differ only in size hash alike.
        // The getClass call still rejects a null size.
        this.size.getClass();
        result = ((result + Size.class.hashCode()) * 31 + Arrays.hashCode(this.transformations.items)) * 31;
        // headers contributes its map's hash. HashUtil.combine then folds in, each with factor 31,
        // a constant true, allowHardware, allowRgb565 and another constant true.
        result = HashUtil.combine(HashUtil.combine(HashUtil.combine(HashUtil.combine(
                (result + this.headers.map.hashCode()) * 31, 31, true), 31, this.allowHardware), 31, this.allowRgb565), 31, true);
        result = (result + this.memoryCachePolicy.hashCode()) * 31;
        result = (result + this.diskCachePolicy.hashCode()) * 31;
        result = (result + this.networkCachePolicy.hashCode()) * 31;
        // From here on every field is dereferenced directly, so hashCode needs each of them
        // non-null even where equals accepts null.
        result = (result + this.placeholder.hashCode()) * 31;
        result = (result + this.error.hashCode()) * 31;
        result = (result + this.fallback.hashCode()) * 31;
        result = (result + this.lifecycle.hashCode()) * 31;
        result = (result + this.listener.hashCode()) * 31;
        result = (result + this.interceptors.hashCode()) * 31;
        result = (result + this.crossfade.hashCode()) * 31;
        // transition contributes only its spec. -1807454463 is 31^8 wrapped to a 32-bit int.
        result = (result + this.transition.spec.hashCode()) * -1807454463;
        result = (result + this.logger.hashCode()) * 31;
        return result + this.tag.hashCode();
    }
}
