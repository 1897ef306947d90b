/*
 * Contract for a view that hosts an ad slot: callers refresh it, hand it a ContentRecord with an
 * error code, attach and fetch StringSink children by index, and set its logo visibility, load
 * mode and display mode.
 */
package unnamed;

import android.content.Context;

import com.huawei.openalliance.ad.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ad.constant.AdLoadMode;
import com.huawei.openalliance.ad.db.bean.ContentRecord;

public interface AdSlotView extends AdComponent {

    void refresh();

    void showContent(ContentRecord contentRecord, int errorCode);

    StringSink getViewAt(int index);

    void attachView(StringSink stringSink);

    void setAdInfo(Callback adInfo);

    Context getContext();

    void setLogoVisibility(int visibility);

    void setLoadMode(AdLoadMode adLoadMode);

    void setDisplayMode(int displayMode);

    AdSlotParam getAdSlotParam();
}
