/*
 * Holds three reflected Method handles, passed in together and kept in final fields with no
 * further logic.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ReflectedMethods {
    public final Method addMethod;
    public final Method removeMethod;
    public final Method updateMethod;

    public ReflectedMethods(
            Method addMethod,
            Method removeMethod,
            Method updateMethod) {
        this.addMethod = addMethod;
        this.removeMethod = removeMethod;
        this.updateMethod = updateMethod;
    }
}
