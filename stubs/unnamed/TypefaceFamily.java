// Stand-in for Compose UI text's FontFamily (a generic family by name).
package unnamed;

public final class TypefaceFamily {
    public final String name;

    public TypefaceFamily(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
