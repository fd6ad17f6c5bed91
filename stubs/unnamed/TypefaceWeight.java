// Stand-in for Compose UI text's FontWeight: a weight from 1 to 1000.
package unnamed;

public final class TypefaceWeight implements Comparable<TypefaceWeight> {
    public final int weight;

    public TypefaceWeight(int weight) {
        if (weight < 1 || weight > 1000) {
            throw new IllegalArgumentException("Font weight can be in range [1, 1000]. Current value: " + weight);
        }
        this.weight = weight;
    }

    @Override
    public int compareTo(TypefaceWeight other) {
        return Integer.compare(weight, other.weight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TypefaceWeight && ((TypefaceWeight) o).weight == weight;
    }

    @Override
    public int hashCode() {
        return weight;
    }

    @Override
    public String toString() {
        return "FontWeight(weight=" + weight + ")";
    }
}
