/*
 * Looks up ApiConfig entries in maps shared with a Builder, by group name alone or by group name
 * and class together.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ProxyRegistry {

  public Map<Class<?>, ApiConfig> classProxies;
  public Map<String, ApiConfig> namedProxies;

  private ProxyRegistry(Builder builder) {
    this.classProxies = builder.classProxies;
    this.namedProxies = builder.namedProxies;
  }

  public ApiConfig getProxy(String groupName, Class proxyClass) {
    StringBuilder stringBuilder = new StringBuilder();
    // The key joins the group name and the class's full name with a slash, so group "pay" and
    // class a.b.Api give "pay/a.b.Api". classProxies is not consulted.
    stringBuilder.append(groupName).append("/").append(proxyClass.getName());
    return namedProxies.get(stringBuilder.toString());
  }

  public ApiConfig getProxyByName(String groupName) {
    return namedProxies.get(groupName);
  }

  public static class Builder {

    public Map<Class<?>, ApiConfig> classProxies;
    public Map<String, ApiConfig> namedProxies;
    public ApiConfig defaultProxy;

    /**
     * Starts with two empty maps and no default config.
     */
    private Builder() {
      classProxies = new HashMap<>();
      namedProxies = new HashMap<>();
      defaultProxy = null;
    }
  }
}
