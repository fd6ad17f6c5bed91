// Stand-in for the provider of the next slots of a lazy layout: the slots that follow a group, and
// a summary of what it provided.
package unnamed;

import java.util.List;

public interface Selector {
    List select(Integer group);

    Object summary();
}
