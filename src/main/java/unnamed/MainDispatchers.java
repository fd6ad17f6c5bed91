/*
 * The Delay is chosen once, in the static initializer, so later changes to the system property
 * have no effect.
 */
package unnamed;

/**
 * Source of delays: the main dispatcher when kotlinx.coroutines.main.delay is true,
 * otherwise the default executor.
 */
public abstract class MainDispatchers {
   public static final kotlinx.coroutines.Delay mainDispatcher;

   static {
      int processors = SystemProps.availableProcessors;
      String property = null;
      try {
         // A SecurityException leaves property null, which is treated like an unset property.
         property = System.getProperty("kotlinx.coroutines.main.delay");
      } catch (SecurityException e) {}

      kotlinx.coroutines.Delay delay;
      // Only a value that parseBoolean accepts as true, such as "TRUE", selects the main
      // dispatcher.
      if (property != null ? !Boolean.parseBoolean(property) : true) {
         delay = DispatcherHolder.instance;
      } else {
         DefaultDispatcher defaultDispatcher = DispatchersHolder.defaultDispatcher;
         AndroidDispatcher main = MainLoaders.dispatcher;
         delay = main;
         AndroidDispatcher immediate = main.immediate;
         // Falls back to the default when no main dispatcher is loaded.
         if (delay == null) {
            delay = DispatcherHolder.instance;
         }
      }

      mainDispatcher = delay;
   }
}
