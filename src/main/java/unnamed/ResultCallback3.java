package unnamed;

/**
 * 结果回调接口
 *
 */
public interface ResultCallback3 {
    /**
     * 回调方法
     *
     * @param data 数据
     */
    void onSuccess(Object data);

    /**
     * 回调方法(失败)
     *
     * @param errorCode errorCode
     */
    void onFailure(int errorCode);
}
