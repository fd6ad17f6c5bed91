// Stand-in for protobuf's AbstractProtobufList: a list that is mutable or not from its start.
package unnamed;

import java.util.AbstractList;

public abstract class AbstractLongCollection extends AbstractList {
    public boolean isMutable;

    protected AbstractLongCollection(boolean isMutable) {
        this.isMutable = isMutable;
    }
}
