/*
 * Combines two insets measurers so that each intrinsic measurement is the larger of their two
 * results for the same density and direction. Equality compares the parts in order, so a union of
 * A and B is not equal to a union of B and A.
 */
package unnamed;

public final class UnionMeasurer implements InsetsMeasurer {
	public final InsetsMeasurer first;
	public final InsetsMeasurer second;
	
	public UnionMeasurer(InsetsMeasurer first, InsetsMeasurer second) {
		this.first = first;
		this.second = second;
	}
	
	@Override
	public final int getMinIntrinsicWidth(DensityScale density) {
		// For example, if first gives 10 and second gives 24, the result is 24.
		return Math.max(this.first.getMinIntrinsicWidth(density), this.second.getMinIntrinsicWidth(density));
	}
	
	@Override
	public final int getMinIntrinsicHeight(DensityScale density) {
		return Math.max(this.first.getMinIntrinsicHeight(density), this.second.getMinIntrinsicHeight(density));
	}
	
	@Override
	public final int getMaxIntrinsicWidth(DensityScale density, Direction direction) {
		return Math.max(this.first.getMaxIntrinsicWidth(density, direction), this.second.getMaxIntrinsicWidth(density, direction));
	}
	
	@Override
	public final int getMaxIntrinsicHeight(DensityScale density, Direction direction) {
		return Math.max(this.first.getMaxIntrinsicHeight(density, direction), this.second.getMaxIntrinsicHeight(density, direction));
	}
	
	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof UnionMeasurer)) {
			return false;
		}
		return ObjectsKt.areEqual(((UnionMeasurer) other).first, this.first) && ObjectsKt.areEqual(((UnionMeasurer) other).second, this.second);
	}
	
	@Override
	public final int hashCode() {
		// Order matters here, matching equals: second's hash times 31 plus first's hash.
		return this.second.hashCode() * 31 + this.first.hashCode();
	}
	
	@Override
	public final String toString() {
		// Prints both parts joined by the union sign, such as (A ∪ B).
		return "(" + this.first + " \u222a " + this.second + ")";
	}
}
