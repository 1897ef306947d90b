/*
 * Converts a precontent into a placement record and saves it through the owner's placement DAO
 * when run. The precontent is wrapped in a Content whose fields are copied onto the record, with
 * server parameters and metadata stored as JSON text.
 */
package unnamed;

import com.huawei.openalliance.ad.beans.metadata.Content;
import com.huawei.openalliance.ad.beans.metadata.MetaData;
import com.huawei.openalliance.ad.beans.metadata.ParamFromServer;
import com.huawei.openalliance.ad.beans.metadata.Precontent;
import com.huawei.openalliance.ad.db.bean.PlacementRecord;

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
        String contentId = this.precontent.getContentId();
        final Precontent poContentRecord = this.precontent;
        final Content content = new Content(poContentRecord);
        // A blank content id skips building the record and leaves base null, and that null is
        // still handed to save below.
        if (!AdCommonUtils.isBlank(contentId)) {
            base = new PlacementRecord();
            base.setContentId(contentId);
            // This value is set here; nothing below replaces it.
            base.setAdType(60);
            final ParamFromServer paramFromServer = content.getParamFromServer();
            if (paramFromServer != null) {
                base.setParamFromServer(GsonHolder.toJson(paramFromServer));
            }
            base.setShowId(content.getShowId());
            // This replaces the id set above with the one read back from the Content wrapper.
            base.setContentId(content.getContentId());
            base.setStartTime(content.getStartTime());
            base.setApiVer(content.getApiVer());
            base.setEndTime(content.getEndTime());
            base.setPriority(content.getPriority());
            base.setTaskId(content.getTaskId());
            base.setMonitors(content.getMonitor());
            // The status 1 set here is overwritten with 0 just before saving whenever a record was
            // built.
            base.setStatus(1);
            base.setDisplayType(content.getDisplayType());
            base.setInteractionType(content.getInteractionType());
            base.setDisplayCount(content.getDisplayCount());
            base.setLandingPageType(content.getLandingPageType());
            final MetaData metaData = content.getMetaData();
            // Without metadata, file size, duration, minimum show time, click URL and intent keep
            // their defaults.
            if (metaData != null) {
                base.setMetaData(GsonHolder.toJson(metaData));
                base.setFileSize(metaData.getFileSize());
                base.setDuration(metaData.getDuration());
                base.setMinEffectiveShowTime(metaData.getMinEffectiveShowTime());
                // A null click URL is skipped, so the record keeps its existing value.
                if (metaData.getClickUrl() != null) {
                    base.setClickUrl(metaData.getClickUrl());
                }
                base.setIntent(metaData.getIntent());
            }
            String value;
            if (content.getCloseKeyWords() != null) {
                // String.valueOf stores the keyword collection's string form, and a null
                // collection stays null instead of becoming the text "null".
                value = String.valueOf(content.getCloseKeyWords());
            }
            else {
                value = null;
            }
            base.setCloseKeyWords(value);
        }
        else {
            base = null;
        }
        if (base != null) {
            base.setStatus(0);
        }
        ((PlacementRecordDao)this.owner.placementDao).save(base);
    }
}
