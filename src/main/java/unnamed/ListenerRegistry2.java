/*
 * Keeps a shared list of listeners. Adding skips null and duplicates, removing skips null and
 * absent entries, and both run under one lock so the contains check and the change happen
 * together.
 */
package unnamed;

import java.util.ArrayList;

public class ListenerRegistry2 {
   public static volatile ArrayList<Listener> listeners = new ArrayList(16);
   public static final Object lock = new Object();

   public static void addListener(Listener listener) {
      synchronized(lock) {
         if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
            return;
         }
      }
   }

   public interface Listener {
   }

   public static void removeListener(Listener listener) {
      synchronized(lock) {
         if (listener != null && listeners.contains(listener)) {
            listeners.remove(listener);
            return;
         }
      }
   }
}
