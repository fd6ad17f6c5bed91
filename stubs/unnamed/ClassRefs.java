// Holder handing on to kotlin.jvm.JvmClassMappingKt.getKotlinClass (X::class).
package unnamed;

import kotlin.jvm.JvmClassMappingKt;

public final class ClassRefs {
    private ClassRefs() {
    }

    public static ClassRef of(Class<?> javaClass) {
        return new ClassRef(JvmClassMappingKt.getKotlinClass(javaClass));
    }
}
