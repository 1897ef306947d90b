package unnamed;

import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds a request URL and body together with headers to set on a {@link URLConnection}.
 *
 */
public final class ConnectionConfigurer {

  public final URL url;
  public final Object body;
  public final Map<String, String> headers = new HashMap<>();

  public ConnectionConfigurer(URL url, Object body) {
    this.url = url;
    this.body = body;
  }

  public void applyHeaders(URLConnection connection) {
      // Headers are copied onto the connection; keys and values must be Strings or the cast
      // throws.
      headers.entrySet().forEach(entry -> applyHeader(connection, entry));
  }
  
  public static void applyHeader(URLConnection connection, Map.Entry entry) {
      connection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
  }
}
