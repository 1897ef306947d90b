package unnamed;

import java.util.List;

/**
 * 列表请求回调
 *
 */
public interface ListCallback2 {
    /**
     * 请求结果回调
     * @param data 返回数据
     */
    <T> void onSuccess(List<T> data);


    /**
     * 请求失败回调
     * @param errorCode 错误码
     */
    void onFailure(int errorCode);
}
