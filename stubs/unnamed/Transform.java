// Stand-in for the transform applied to a snackbar's drawing as it moves (offset, alpha).
package unnamed;

public final class Transform {
    public float offsetY;
    public float alpha = 1f;
}
