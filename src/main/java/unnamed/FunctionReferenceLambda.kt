/*
 * Extends FunctionReferenceImpl, so it carries the reference's owner, name, signature and flags.
 * It implements Invokable2, so callers invoke it with two arguments. invoke switches on kind and
 * casts the bound target to the type that kind expects.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound references to the app's continuation-taking functions, called with (argument,
 * continuation); [kind] picks the function. Kind 4 is TagIndexStore.put on the bound store.
 */
class FunctionReferenceLambda(
    arity: Int,
    @JvmField val target: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int,
) : FunctionReferenceImpl(arity, target, owner, name, signature, flags), Invokable2 {

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // p1 must be a List and target a TagIndexStore, or a ClassCastException is thrown; p2 goes
        // on as the continuation, and put's result is returned unchanged.
        4 -> (target as TagIndexStore).put(p1 as List<*>, p2)
        else -> throw IllegalStateException("no function reference of kind $kind")
    }
}
