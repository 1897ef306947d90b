package unnamed;

import com.huawei.openalliance.ad.beans.metadata.Content;
import com.huawei.openalliance.ad.beans.metadata.MetaData;
import com.huawei.openalliance.ad.beans.metadata.ParamFromServer;
import com.huawei.openalliance.ad.beans.metadata.Precontent;
import com.huawei.openalliance.ad.db.bean.PlacementRecord;

/**
 * Builds a placement record from a precontent and saves it.
 */
public class PlacementRecordTask implements Runnable {
    public final Precontent precontent;
    public final PrecontentHandler owner;

    public PlacementRecordTask(PrecontentHandler owner, Precontent precontent) {
        this.owner = owner;
        this.precontent = precontent;
    }

    @Override
    public void run() {
        PlacementRecord base;
        String contentId = this.precontent.a();
        final Precontent poContentRecord = this.precontent;
        final Content content = new Content(poContentRecord);
        // A blank content id produces no record; null is then passed to save.
        if (!AdCommonUtils.isBlank(contentId)) {
            base = new PlacementRecord();
            base.b(contentId);
            // This value is set now and may be replaced below by metaData.l().
            base.f(60);
            final ParamFromServer paramFromServer = content.r();
            if (paramFromServer != null) {
                base.d(JsonConverter.toJson(paramFromServer));
            }
            base.b(content.z());
            base.c(content.l());
            base.b(content.k());
            base.i(content.B());
            base.b(content.o());
            base.a(content.q());
            base.c(content.w());
            base.a(content.u());
            // e(1) is overwritten by e(0) after the block, so the stored value is always 0.
            base.e(1);
            base.d(content.C());
            base.a(content.p());
            base.g(content.m());
            base.h(content.A());
            final MetaData metaData = content.i();
            // Fields taken from metadata are set only when metadata exists; t() is copied only
            // when non-null.
            if (metaData != null) {
                base.f(JsonConverter.toJson(metaData));
                base.e(metaData.l());
                base.j(metaData.f());
                base.a(metaData.q());
                if (metaData.t() != null) {
                    base.c(metaData.t());
                }
                base.k(metaData.x());
            }
            String value;
            if (content.g() != null) {
                value = String.valueOf(content.g());
            }
            else {
                value = null;
            }
            base.l(value);
        }
        else {
            base = null;
        }
        if (base != null) {
            base.e(0);
        }
        ((PlacementRecordDao)this.owner.placementDao).save(base);
    }
}
