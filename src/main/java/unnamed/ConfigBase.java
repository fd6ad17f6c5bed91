/*
 * Abstract type that adds nothing to AbstractConfig; subclasses get its behaviour unchanged.
 */
package unnamed;

public abstract class ConfigBase extends AbstractConfig {}
