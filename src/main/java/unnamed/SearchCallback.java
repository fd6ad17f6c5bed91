/*
 * Runs a library search on the given session with the stored query and params: mode 0 calls query,
 * and every other mode calls queryAlternate with the same caller.
 */
package unnamed;

public final class SearchCallback implements LayoutMeasurer {
   public final byte mode;
   public final String input;
   public final LibraryParams filterType;

   public SearchCallback(String input, LibraryParams filterType, byte mode) {
      this.mode = mode;
      this.input = input;
      this.filterType = filterType;
   }

   @Override
   public final Object execute(SearchSession session, CallerIdentity caller, int flags) {
      switch (this.mode) {
         case 0:
            return session.query(caller, this.input, this.filterType);
         default:
            return session.queryAlternate(caller, this.input, this.filterType);
      }
   }
}
