/*
 * Random-access base for LongList implementations that passes false to AbstractLongCollection and
 * leaves removeLong and setPosition to subclasses.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractLongList extends AbstractLongCollection implements LongList, RandomAccess
{
    protected AbstractLongList() {
        super(false);
    }
    
    public abstract long removeLong(final int p0);
    
    public abstract void setPosition(final long p0);
}
