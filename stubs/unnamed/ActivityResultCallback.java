// Stand-in for AndroidX Activity's ActivityResultCallback: receives the parsed result.
package unnamed;

public interface ActivityResultCallback {
    void onResult(Object result);
}
