// Stand-in for kotlin.collections.AbstractCollection as Java sees it: a read-only collection.
package unnamed;

import java.util.AbstractCollection;

public abstract class AbstractValues extends AbstractCollection {
}
