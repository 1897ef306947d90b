package unnamed;

import android.content.Intent;

public interface IntentHandler {
  /* *
   * Handle the intent for the given url.
   *
   * @param url url
   * @param intent intent
   * @return result code
   */
  int handleIntent(String url, Intent intent);

}
