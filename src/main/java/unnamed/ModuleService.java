package unnamed;

/**
 * 模块服务
 *
 */
public interface ModuleService extends Interceptor {
}
