// Stand-in for Compose's State<Shader?> as derivedStateOf returns it: the value is the calculation's
// result, worked out when read.
package unnamed;

public interface LazyShader {
    Object getValue();
}
