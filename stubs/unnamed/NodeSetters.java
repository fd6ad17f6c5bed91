// Stand-in for the inlined Updater.set(compositeKeyHash) of Compose UI's layout emit: the
// node's composite key hash is written through the hash setter.
package unnamed;

public final class NodeSetters {
    private NodeSetters() {
    }

    public static void setHash(int hash, Composer composer, SetterKey setter, Composer applier) {
        composer.setNodeValue(setter, Integer.valueOf(hash));
    }
}
