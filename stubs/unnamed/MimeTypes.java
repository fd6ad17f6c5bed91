// Stand-in for Media3's MimeTypes: maps alternative spellings of a mime type to Media3's own.
package unnamed;

public final class MimeTypes {
    private MimeTypes() {}

    public static String normalizeMimeType(String mimeType) {
        if (mimeType == null) return null;
        switch (mimeType) {
            case "audio/x-flac":
                return "audio/flac";
            case "audio/mp3":
                return "audio/mpeg";
            case "audio/x-wav":
                return "audio/wav";
            default:
                return mimeType;
        }
    }
}
