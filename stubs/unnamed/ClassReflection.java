// Holder handing on to kotlin.jvm.internal.Reflection.getOrCreateKotlinClass.
package unnamed;

public final class ClassReflection {
    private ClassReflection() {
    }

    public static kotlin.reflect.KClass<?> kotlinClass(Class<?> javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }
}
