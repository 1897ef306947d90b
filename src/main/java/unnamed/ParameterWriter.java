package unnamed;

/**
 * 正在构建的请求，ParameterBuilder 把参数值写入其中
 */
public class ParameterWriter {
}
