package unnamed;

/**
 * How an API is made: its class, and whether one instance is shared (ApiFactory caches it) or a
 * new one is made on every call. ProxyRegistry keeps these by class and by name.
 */
public class ApiConfig {
    public Class<?> apiClass;
    public boolean singleton;
}
