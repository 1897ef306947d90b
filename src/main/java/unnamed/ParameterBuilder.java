package unnamed;

import java.io.IOException;

/**
 * 接口方法参数的写入器：把一个参数值写入正在构建的请求（ArrayParameterBuilder、IterableParameterBuilder 逐个元素委托给它）
 */
public abstract class ParameterBuilder<T> {
    public abstract void build(ParameterWriter writer, T value) throws IOException;
}
