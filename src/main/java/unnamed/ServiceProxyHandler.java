/*
 * Turns each call on a dynamic service proxy into a request. The client supplies the spec for the
 * invoked method, and a ServiceCall binds that spec to the client's call factory and the call's
 * arguments. The spec's call adapter then converts the ServiceCall into the proxy method's return
 * value.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class ServiceProxyHandler implements InvocationHandler {
    public final RestClient factory;
    public final Class serviceClass;

    public ServiceProxyHandler(RestClient factory, Class serviceClass) {
        this.factory = factory;
        this.serviceClass = serviceClass;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        ServiceMethodSpec serviceMethod = factory.getServiceMethod(method, this.serviceClass);
        ServiceCall<Object> okHttpCall = new ServiceCall<>(this.factory.callFactory, serviceMethod, args);
        return serviceMethod.callAdapter.adapt(okHttpCall);
    }
}
