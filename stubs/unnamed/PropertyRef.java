// Holder standing for kotlin.reflect.KProperty as the code refers to delegated properties: a
// property reference known by its name.
package unnamed;

public interface PropertyRef {
    String getName();
}
