// Stand-in for Compose UI text's FontFamily base (the Default, generic and loaded families).
package unnamed;

public abstract class FontFamily {
}
