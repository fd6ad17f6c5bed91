// Stand-in for Media3's decoder CryptoInfo: the framework MediaCodec.CryptoInfo of an encrypted
// input buffer.
package unnamed;

import android.media.MediaCodec;

public final class CryptoData {
    /**
     * Media3's CryptoInfo also holds key, iv, mode and sub-sample sizes and fills this object from
     * them; here nothing fills it.
     */
    public final MediaCodec.CryptoInfo frameworkCryptoInfo = new MediaCodec.CryptoInfo();
}
