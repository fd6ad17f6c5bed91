/*
 * Immutable holder for one update manifest, with equality, hashing and text over all nine fields.
 * Two manifests are equal only when every field matches. equals calls String.equals on this
 * object's fields, so versionName, url, sha256, released and both changelogs must be non-null on
 * the receiving side.
 */
package unnamed;

import java.util.Objects;

/** One validated update manifest (see CodecFactory.parseUpdateInfo). */
public final class UpdateInfo {
    public final long versionCode;
    public final String versionName;
    /** Where the APK is downloaded from. */
    public final String url;
    /** Lowercase hex SHA-256 of the APK. */
    public final String sha256;
    /** APK size in bytes. */
    public final long size;
    public final int minSdk;
    /** Release date, yyyy-MM-dd. */
    public final String released;
    public final String changelogRu;
    public final String changelogEn;

    public UpdateInfo(long versionCode, String versionName, String url, String sha256, long size, int minSdk,
                      String released, String changelogRu, String changelogEn) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.url = url;
        this.sha256 = sha256;
        this.size = size;
        this.minSdk = minSdk;
        this.released = released;
        this.changelogRu = changelogRu;
        this.changelogEn = changelogEn;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateInfo)) {
            return false;
        }
        UpdateInfo that = (UpdateInfo) other;
        // The primitives are compared first, so a mismatch there returns before any string
        // comparison. A null string on the other object compares unequal, while a null on this one
        // throws.
        return versionCode == that.versionCode && size == that.size && minSdk == that.minSdk
                && versionName.equals(that.versionName) && url.equals(that.url) && sha256.equals(that.sha256)
                && released.equals(that.released) && changelogRu.equals(that.changelogRu)
                && changelogEn.equals(that.changelogEn);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the primitives, accepts nulls and hashes the same nine fields that
        // equals compares, so equal manifests get equal hashes.
        return Objects.hash(versionCode, versionName, url, sha256, size, minSdk, released, changelogRu, changelogEn);
    }

    @Override
    public String toString() {
        return "UpdateInfo(versionCode=" + versionCode + ", versionName=" + versionName + ", url=" + url
                + ", sha256=" + sha256 + ", size=" + size + ", minSdk=" + minSdk + ", released=" + released
                + ", changelogRu=" + changelogRu + ", changelogEn=" + changelogEn + ")";
    }
}
