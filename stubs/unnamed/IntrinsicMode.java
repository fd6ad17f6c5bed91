// Stand-in for Compose foundation's IntrinsicSize: which intrinsic measurement is asked for.
package unnamed;

public enum IntrinsicMode {
    Min,
    Max
}
