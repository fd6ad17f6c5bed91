// Stand-in for protobuf's Internal.LongList: a list of primitive longs.
package unnamed;

import java.util.List;

/**
 * A raw List here; protobuf's Internal.LongList adds getLong, setLong and addLong.
 */
public interface LongList extends List {
}
