// Stand-in for Media3's DrmInitData: the scheme data (PSSH boxes) that initialise decryption.
package unnamed;

public final class DrmInitData {
    public final PsshInfo[] schemeData;

    public DrmInitData(PsshInfo... schemeData) {
        // Keeps the array as given, where Media3 copies the scheme data and sorts it.
        this.schemeData = schemeData;
    }
}
