// Stand-in for Media3's TrackOutput.CryptoData: how an encrypted sample is to be decrypted.
package unnamed;

public final class SampleMetadata {
    public final int cryptoMode;
    public final byte[] encryptionKey;

    public SampleMetadata(int cryptoMode, byte[] encryptionKey) {
        this.cryptoMode = cryptoMode;
        this.encryptionKey = encryptionKey;
    }
}
