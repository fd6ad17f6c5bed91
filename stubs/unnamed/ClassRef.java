// Holder for a kotlin.reflect.KClass (as kotlin.jvm.JvmClassMappingKt.getKotlinClass gives it):
// ClassRefs.of(X.class) is X::class; typeName() is its qualifiedName.
package unnamed;

import kotlin.reflect.KClass;

public final class ClassRef {
    public final KClass<?> kotlinClass;

    public ClassRef(KClass<?> kotlinClass) {
        this.kotlinClass = kotlinClass;
    }

    public String typeName() {
        return kotlinClass.getQualifiedName();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClassRef && kotlinClass.equals(((ClassRef) other).kotlinClass);
    }

    @Override
    public int hashCode() {
        return kotlinClass.hashCode();
    }

    @Override
    public String toString() {
        return kotlinClass.toString();
    }
}
