// Stand-in for Compose UI graphics' DoubleFunction (a color space's transfer function): double to
// double.
package unnamed;

public interface DoubleOperator {
    double apply(double x);
}
