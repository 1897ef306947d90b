/*
 * A list preloaded with two fixed keyword strings, in insertion order.
 */
package unnamed;

import java.util.ArrayList;

public final class DefaultKeywordList extends ArrayList<String> {
   public static final long serialVersionUID = -8167536938509307237L;

   public DefaultKeywordList() {
      this.add("时政迷在看");
      this.add("时政先锋在看");
   }
}
