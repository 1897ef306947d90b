/*
 * Creates API objects by reflection from an ApiConfig. Non-singleton configs get a fresh
 * no-argument instance on every call. Singleton configs are built once per class and kept in the
 * given ApiCache. Reflective failures are logged and return null.
 */
package unnamed;

public class ApiFactory {
    public static ApiCache factoryCache = new ApiCache();

    public static <T> T createApi(ApiCache apiCache, ApiConfig apiConfig) {
        Object obj;
        if (apiConfig == null) {
            return null;
        }
        try {
            if (!apiConfig.singleton) {
                return (T) apiConfig.apiClass.newInstance();
            }
            synchronized (ApiFactory.class) {
                obj = apiCache.instances.get(apiConfig.apiClass);
                if (obj == null) {
                    obj = apiConfig.apiClass.newInstance();
                    apiCache.instances.put(apiConfig.apiClass, obj);
                }
            }
            return (T) obj;
        } catch (Exception e) {
            StringUtils2.logException(e, StringUtils2.builderOf("create failed:"), "ApiFactory");
            return null;
        }
    }
}
