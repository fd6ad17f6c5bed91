/*
 * Applies a recorded list of fixup operations into a separate slot table, then moves that table
 * into the main writer at the anchor's position. The work is two-phase: the insert table's writer
 * must finish before the main writer begins the insertion, and a failure while applying closes it
 * with false and rethrows, leaving the main writer untouched.
 */
package unnamed;

public final class FixupInsertOperation extends ChangeOp {
   /**
    * Shared instance declaring no int arguments and three object arguments: the anchor at 0, the
    * insert table at 1 and the fixup list at 2.
    */
   public static final FixupInsertOperation DEFAULT = new FixupInsertOperation(0, 3, 1);

   public FixupInsertOperation(int intArgs, int objectArgs, int flags) {
      super(intArgs, objectArgs, flags);
   }

   @Override
   public final void apply(OperationContext context, NodeApplier applier, NodeWriter writer, Tracker tracker, Observer observer) {
      SlotStore insertTable = (SlotStore)context.objectAt(1);
      GroupAnchor anchor = (GroupAnchor)context.objectAt(0);
      FixupList fixups = (FixupList)context.objectAt(2);
      NodeWriter insertWriter = insertTable.openWriter();

      try {
         ObserverBridge bridge;
         // The observer is wrapped only when present, so the nested operations get a null bridge
         // otherwise.
         if (observer != null) {
            bridge = new ObserverBridge(observer, writer, false);
         } else {
            bridge = null;
         }

         // Pending fixups are only warned about, not applied; application continues with the
         // recorded operations.
         if (!fixups.pending.isEmpty()) {
            Diagnostics.warn("FixupList has pending fixup operations that were not realized. Were there mismatched insertNode() and endNodeInsert() calls?");
         }

         fixups.operations.apply(applier, insertWriter, tracker, bridge);
      } catch (Throwable error) {
         insertWriter.finish(false);
         throw error;
      }

      insertWriter.finish(true);
      writer.begin();
      anchor.getClass();
      // The table is inserted at the index its anchor resolves to after the fixups ran.
      writer.insert(insertTable, insertTable.indexOf(anchor));
      writer.end();
   }
}
