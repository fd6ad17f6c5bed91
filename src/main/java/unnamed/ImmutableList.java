/*
 * A List that also offers snapshot(), returning another List.
 */
package unnamed;

import java.util.List;

public interface ImmutableList extends List {

    List snapshot();
}
