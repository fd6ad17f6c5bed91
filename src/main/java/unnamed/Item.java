package unnamed;

/**
 * An entry that a suspend predicate tests (BonesSuspendLambda kind 6 lets through Priority entries
 * up to a level); EventDispatcher keeps one as its callback tag.
 */
public interface Item {
}
