/*
 * Supplies implementers with a default spec, which is always the shared DefaultSpecs.DEFAULT
 * instance.
 */
package unnamed;

public interface AnimationSource extends SpecProvider {
    default ShuffleIcons getDefaultSpec() {
        return DefaultSpecs.DEFAULT;
    }
}
