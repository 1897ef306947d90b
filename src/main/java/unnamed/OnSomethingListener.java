/*
 * Callback interface that receives a VideoInfo result through onResult.
 */
package unnamed;

import com.huawei.openalliance.ad.inter.data.VideoInfo;

public interface OnSomethingListener {
    void onResult(VideoInfo result);
}
