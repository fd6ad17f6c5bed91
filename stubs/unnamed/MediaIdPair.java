// Stand-in for kotlin.Pair under the name the code uses (Java reads its fields first and second
// directly, which kotlin.Pair keeps private; the scrambled la3 is the same class, see PairAliases.kt).
// Equality, hash and text are kotlin.Pair's; toPair() hands on to a real kotlin.Pair.
package unnamed;

import java.io.Serializable;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class MediaIdPair<A, B> implements Serializable {
    public final A first;
    public final B second;

    public MediaIdPair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public A component1() {
        return first;
    }

    public B component2() {
        return second;
    }

    public Pair<A, B> toPair() {
        return new Pair<>(first, second);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaIdPair)) {
            return false;
        }
        MediaIdPair<?, ?> pair = (MediaIdPair<?, ?>) other;
        return Intrinsics.areEqual(first, pair.first) && Intrinsics.areEqual(second, pair.second);
    }

    @Override
    public int hashCode() {
        return (first == null ? 0 : first.hashCode()) * 31 + (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ')';
    }
}
