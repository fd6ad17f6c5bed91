/*
 * Holds a fixed set of image loading defaults: the interceptor dispatcher comes from the shared
 * loader instance, the fetcher, decoder and transformer dispatchers are all the unconfined
 * dispatcher, and the bitmap config is the shared default. equals and hashCode both cover the four
 * dispatchers and the bitmap config, with constant terms mixed into the hash.
 */
package unnamed;

import android.graphics.Bitmap;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ImageDefaults2 {

    public final CoroutineDispatcher interceptorDispatcher;


    public final CoroutineDispatcher fetcherDispatcher;


    public final CoroutineDispatcher decoderDispatcher;


    public final CoroutineDispatcher transformerDispatcher;

    public final Bitmap.Config bitmapConfig;

    public ImageDefaults2() {
        ImageLoader imageLoader =  ImageLoaderHolder.INSTANCE;
        this.interceptorDispatcher = imageLoader.dispatcherSet;
        ImageDispatchers type =  ImageDispatchers.UNCONFINED;
        this.fetcherDispatcher = type;
        this.decoderDispatcher = type;
        this.transformerDispatcher = type;

        this.bitmapConfig = BitmapDefaults.DEFAULT_CONFIG;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageDefaults2)) {
            return false;
        }
        ImageDefaults2 defaults = (ImageDefaults2) other;
        CoroutineDispatcher dispatcherSet = defaults.interceptorDispatcher;

        if (ObjectUtils.safeEquals(this.interceptorDispatcher, dispatcherSet) && ObjectUtils.safeEquals(this.fetcherDispatcher, defaults.fetcherDispatcher) && ObjectUtils.safeEquals(this.decoderDispatcher, defaults.decoderDispatcher) && ObjectUtils.safeEquals(this.transformerDispatcher, defaults.transformerDispatcher)) {

            ImageCacheKey cacheKey =  ImageCacheKey.INSTANCE;

            // Bitmap configs are compared by reference, which matches for the same enum constant.
            if (cacheKey.equals(cacheKey) && this.bitmapConfig == defaults.bitmapConfig) {
                return true;
            }

        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field, in the order the
        // fields are declared.
        int hashCode2 = this.interceptorDispatcher.hashCode();
        int hashCode3 = (this.fetcherDispatcher.hashCode() + (hashCode2 * 31)) * 31;
        int hashCode4 = (this.decoderDispatcher.hashCode() + hashCode3) * 31;
        int hashCode5 = (this.transformerDispatcher.hashCode() + hashCode4) * 31;
        // From here on the class hash, cache policy, the two combine calls and the three read
        // policy hashes are constants, so only the four dispatchers and the bitmap config vary
        // between instances.
        int keyHash = (ImageCacheKey.class.hashCode() + hashCode5) * 31;
        int policyHash = (CachePolicy.AUTOMATIC.hashCode() + keyHash) * 31;
        int flagsHash = HashUtil.combine(HashUtil.combine((bitmapConfig.hashCode() + policyHash) * 31, 31, true), 923521, false);
        ReadPolicy enabled = ReadPolicy.ENABLED;
        int readHash = (enabled.hashCode() + flagsHash) * 31;
        int writeHash = (enabled.hashCode() + readHash) * 31;
        return enabled.hashCode() + writeHash;
    }
}
