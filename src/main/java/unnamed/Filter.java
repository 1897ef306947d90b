package unnamed;

/**
 * 用于过滤的抽象类
 */
public abstract class Filter {
    /**
     * 判断是否过滤
     * @return true 接收，false 过滤
     */
    public abstract boolean accepts();

    /**
     * 下一个过滤条件
     */
    public Filter next = null;
}
