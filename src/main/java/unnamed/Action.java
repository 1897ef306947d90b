package unnamed;

/**
 * 动作接口
 */
public interface Action {

    /**
     * 执行动作
     */
    void apply();
}
