/*
 * Chooses one cached ad record for the host's slot. After host.prepare(), it queries cached
 * contents by the first slot ID, the ad type and the configured cache duration. It keeps the first
 * record of creative type 12 and the first record of any other type. When linkedSupportMode is 1
 * and a type 12 record exists, that record is returned and the first other record goes to
 * LinkedContentHolder; otherwise the holder is cleared and the first other record, or null, is
 * returned.
 */
package unnamed;

import com.huawei.openalliance.ad.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ad.db.bean.ContentRecord;

import java.util.concurrent.Callable;

public class LinkedAdCallable implements Callable {
    public final CacheAdController host;

    @Override
    public Object call() {
        // prepare runs before the slot parameters are read.
        this.host.prepare();
        CacheAdController mediator = this.host;
        AdSlotParam param = mediator.getAdSlotParam();
        ContentRecord result = null;
        // With no slot parameters nothing is queried, and null is returned without touching
        // LinkedContentHolder.
        if (param != null) {
            ContentRecordDao contentDao = mediator.contentDao;
            // Only the first slot ID is used for the query.
            String slotId = (String) param.getSlotIds().get(0);
            int type = param.getAdType();
            long cacheDuration = ((AppConfigImpl) mediator.config).getCacheDuration();
            ContentRecord firstLink = null;
            ContentRecord firstNormal = null;
            boolean linkFound = false;
            boolean normalFound = false;
            for (ContentRecord record : ((ContentRecordDaoImpl) contentDao).queryContents(slotId, type, cacheDuration)) {
                // Stops once both kinds are found; the continue below keeps one record from
                // filling both slots.
                if (linkFound && normalFound) {
                    break;
                }
                // 类型为12的记录是联动广告
                if (!linkFound && record.getCreativeType() == 12) {
                    firstLink = record;
                    linkFound = true;
                    continue;
                }
                if (!normalFound && record.getCreativeType() != 12) {
                    firstNormal = record;
                    normalFound = true;
                }
            }
            HiAdLog.info("CacheAdMediator", "linkedSupportMode:%s, firstNormal: %s, firstLink:%s",
                    Integer.valueOf(mediator.linkedSupportMode), firstNormal, firstLink);
            // Any other mode, or no type 12 record, falls through to the normal record; for
            // example, mode 0 with both kinds present still returns firstNormal.
            if (mediator.linkedSupportMode == 1 && firstLink != null) {
                // 返回联动广告时，同时保存第一个普通广告
                LinkedContentHolder.setNormalContent(firstNormal);
                return firstLink;
            }
            // Cleared here so that a normal content left over from an earlier call does not stay
            // alongside a non-linked result.
            LinkedContentHolder.setNormalContent(null);
            if (firstNormal == null) {
                return result;
            }
            return firstNormal;
        }
        return result;
    }

    public LinkedAdCallable(CacheAdController cacheAdHost) {
        this.host = cacheAdHost;
    }
}
