// Stand-in for the interceptors and components of a Coil request, compared as a list.
package unnamed;

import java.util.List;

public final class InterceptorList {
    public final List items;

    public InterceptorList(List items) {
        this.items = items;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof InterceptorList && items.equals(((InterceptorList) other).items);
    }

    @Override
    public int hashCode() {
        return items.hashCode();
    }
}
