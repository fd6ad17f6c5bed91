// Stand-in for AndroidX Activity's ActivityResultLauncher as the base of a registered launcher.
// Only the base type is used by the code.
package unnamed;

public abstract class ResultLauncher {
}
