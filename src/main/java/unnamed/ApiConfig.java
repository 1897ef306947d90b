/*
 * Pairs an implementation class with whether only one instance of it is created.
 */
package unnamed;

/**
 * 接口配置：接口的实现类，以及是否只创建一个实例（ApiFactory、ProxyRegistry 使用）
 */
public class ApiConfig {
    public Class<?> apiClass;
    public boolean singleton;

    public ApiConfig(Class<?> apiClass, boolean singleton) {
        this.apiClass = apiClass;
        this.singleton = singleton;
    }
}
