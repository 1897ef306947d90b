package unnamed;

/**
 * 自定义结果回调
 */
public interface ResultCallback6 extends StringSink {

    /**
     * 结果回调
     *
     * @param response response对象
     */
    void onResult(CallbackResponse response);
}
