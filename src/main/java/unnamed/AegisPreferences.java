/*
 * Opens the "aegis" preferences file in device-protected storage on first call and caches it, so
 * later calls reuse one instance.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class AegisPreferences {
   public static SharedPreferences prefs;

   public static synchronized SharedPreferences getPrefs(Context ctx) {
      if (prefs == null) {
         prefs = ctx.createDeviceProtectedStorageContext().getSharedPreferences("aegis", 0);
      }

      return prefs;
   }
}
