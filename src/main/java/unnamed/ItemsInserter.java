/*
 * Inserts a list of items into the applier at consecutive positions, starting from an index passed
 * as the operation's first argument.
 */
package unnamed;

import java.util.List;

public final class ItemsInserter extends ChangeOp {
  public static final ItemsInserter INSTANCE = new ItemsInserter(0, 2, 1);

  public ItemsInserter(int i, int i2, int i3) {
    super(i, i2, i3);
  }

  @Override
  public final void apply(OperationContext args, NodeApplier applier, NodeWriter slots, Tracker tracker, Observer scope) {
    int i = ((IntHolder) args.argAt(0)).value;
    List list = (List) args.argAt(1);
    int size = list.size();
    // Each item goes to start plus its list position and gets insertAt, then afterInsert, before
    // the next item; with start 3 and two items that gives positions 3 and 4.
    for (int i2 = 0; i2 < size; i2++) {
      Object item = list.get(i2);
      int i3 = i + i2;
      applier.insertAt(i3, item);
      applier.afterInsert(i3, item);
    }
  }
}
