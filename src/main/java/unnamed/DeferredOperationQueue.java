/*
 * Buffers edits for a change list and writes them to its OpWriter only when flushed, merging runs
 * so that one op carries a count. Skips become one UpdateOps, queued objects one DownOps, and
 * removes at a repeated index one RemoveOps, or a MoveOps when no remove index is set.
 * flushRemoves calls flushPending before pushing its own op, so buffered skips and insertions
 * reach the writer ahead of the remove or move. seekTo writes seeks relative to the last position
 * it emitted.
 */
package unnamed;

import java.util.ArrayList;

public final class DeferredOperationQueue {

  public final Composer applier;
  public ChangeList writer;
  public final SeekTracker seekTracker;
  public boolean autoFlush;
  public final ArrayList pendingInsertions;
  public int pendingRemoveIndex;
  public int pendingMoveFrom;
  public int pendingMoveTo;
  public int seekPosition;
  public int pendingSkipCount;
  public int pendingRemoveCount;
  public boolean hasPendingRemove;

  public DeferredOperationQueue(final Composer applier, final ChangeList writer) {
    this.applier = applier;
    this.writer = writer;
    this.seekTracker = new SeekTracker();
    this.autoFlush = true;
    this.pendingInsertions = new ArrayList();
    // -1 means nothing is pending for the remove index and both move endpoints; flushRemoves tests
    // the remove index against it to choose between a remove and a move.
    this.pendingRemoveIndex = -1;
    this.pendingMoveFrom = -1;
    this.pendingMoveTo = -1;
  }

  public final void skip() {
    this.flushRemoves();
    final ArrayList list = this.pendingInsertions;
    if (!list.isEmpty()) {
      // A skip cancels the most recently buffered insertion instead of being counted.
      list.remove(list.size() - 1);
    } else {
      ++this.pendingSkipCount;
    }
  }

  public final void flushPending() {
    final int pendingSkipCount = this.pendingSkipCount;
    if (pendingSkipCount > 0) {
      final OpWriter b = this.writer.operations;
      b.push(UpdateOps.INSTANCE);
      // The last op's int count is taken off the end of intArgs to reach the first int slot of the
      // op just pushed, where the skip count is written.
      final int n = b.intArgsSize - b.opCodes[b.opCodesSize - 1].ints;
      b.intArgs[n] = pendingSkipCount;
      this.pendingSkipCount = 0;
    }
    final ArrayList pendingInsertions = this.pendingInsertions;
    if (!pendingInsertions.isEmpty()) {
      final ChangeList writer = this.writer;
      final int size = pendingInsertions.size();
      // The list is copied into an array before clear(), so the recorded op keeps its objects
      // after the list is emptied.
      final Object[] o = new Object[size];
      for (int i = 0; i < size; ++i) {
        o[i] = pendingInsertions.get(i);
      }
      if (size != 0) {
        final OpWriter b = writer.operations;
        b.push(DownOps.INSTANCE);
        OpArgs.setObject(b, 0, o);
      }
      pendingInsertions.clear();
    }
  }

  public final void flushRemoves() {
    final int pendingRemoveCount = this.pendingRemoveCount;
    if (pendingRemoveCount > 0) {
      final int pendingRemoveIndex = this.pendingRemoveIndex;
      if (pendingRemoveIndex >= 0) {
        this.flushPending();
        final OpWriter b = this.writer.operations;
        b.push(RemoveOps.INSTANCE);
        final int n7 = b.intArgsSize - b.opCodes[b.opCodesSize - 1].ints;
        final int[] c = b.intArgs;
        c[n7] = pendingRemoveIndex;
        c[n7 + 1] = pendingRemoveCount;
        this.pendingRemoveIndex = -1;
      } else {
        // With no remove index set, the pending count belongs to a move from pendingMoveFrom to
        // pendingMoveTo, written as from, to, count.
        final int pendingMoveTo = this.pendingMoveTo;
        final int pendingMoveFrom = this.pendingMoveFrom;
        this.flushPending();
        final OpWriter b3 = this.writer.operations;
        b3.push(MoveOps.INSTANCE);
        final int n8 = b3.intArgsSize - b3.opCodes[b3.opCodesSize - 1].ints;
        final int[] c2 = b3.intArgs;
        c2[n8 + 1] = pendingMoveTo;
        c2[n8] = pendingMoveFrom;
        c2[n8 + 2] = pendingRemoveCount;
        this.pendingMoveFrom = -1;
        this.pendingMoveTo = -1;
      }
      this.pendingRemoveCount = 0;
    }
  }

  public final void seekTo(final boolean forward) {
    int n;
    if (forward) {
      n = this.applier.reader.parent;
    } else {
      n = this.applier.reader.currentGroup;
    }
    // Delta from the last emitted seek: with a last position of 5 and a target of 9, a seek of 4
    // is pushed and 9 is recorded. A negative delta is reported and, like zero, writes nothing.
    final int seekPosition = n - this.seekPosition;
    if (seekPosition < 0) {
      Logger.reportError("Tried to seek backward");
    }
    if (seekPosition > 0) {
      final OpWriter b = this.writer.operations;
      b.push(SeekOps.INSTANCE);
      final int n2 = b.intArgsSize - b.opCodes[b.opCodesSize - 1].ints;
      b.intArgs[n2] = seekPosition;
      this.seekPosition = n;
    }
  }

  public final void removeAt(final int pendingRemoveIndex, final int n) {
    if (n > 0) {
      if (pendingRemoveIndex < 0) {
        Logger.reportError("Invalid remove index " + pendingRemoveIndex);
      }
      // Repeated removes at one index merge: removing 2 at index 3 and then 1 at index 3 becomes
      // one remove of 3 at index 3. A different index flushes the pending run first, and n <= 0 is
      // ignored.
      if (this.pendingRemoveIndex == pendingRemoveIndex) {
        this.pendingRemoveCount += n;
        return;
      }
      this.flushRemoves();
      this.pendingRemoveIndex = pendingRemoveIndex;
      this.pendingRemoveCount = n;
    }
  }
}
