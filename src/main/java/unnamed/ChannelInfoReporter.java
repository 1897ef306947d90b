/*
 * Receives read channel info through the reader callback and turns it into an analysis event of
 * type "71" for the content record held by the owning request's processor. The event gets the
 * content, show and ad type data, the package name, app info built by HashUtil, the stored channel
 * info with its channelId, and the URL-encoded device type. It is then reported through a new
 * ContentHandler3. Exceptions inside the try block are logged and swallowed, so the callback
 * returns normally.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.openalliance.ad.db.bean.ContentRecord;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelInfoReporter implements ChannelInfoReader.Callback {

    public final ChannelInfoRequest owner;

    public ChannelInfoReporter(ChannelInfoRequest owner) {
        this.owner = owner;
    }

    @Override
    public void reportChannelInfo(String channelInfo, String deviceType) {

        // The reporter built here supplies the analysis event and the context used for app info
        // and the reporting handler.
        AdReporterImpl mAlayzeReporter = new AdReporterImpl(owner.processor.config.appContext);

        ChannelInfoProcessor dataUtilizer = owner.processor;
        ContentRecord contentRecord = ((ContentHandler3) dataUtilizer.contentHandler).contentRecord;
        String storedChannelInfo = dataUtilizer.appInfo.getChannelInfo();
        String consumerPackage = owner.processor.appInfo.getPackageName();
        try {
            HiAdLog.info("AnalysisReport", "report read channel info");
            if (null != contentRecord) {
                String contentId = contentRecord.getContentId();
                String linkId = contentRecord.getShowId();
                int contentType = contentRecord.getAdType();
                // A null event from the reporter ends the report quietly, without the warning that
                // a null content record gets.
                AnalysisInfo rEventEntry = mAlayzeReporter.createAnalysisInfo(contentRecord.isAutoDownloadApp());
                if (null != rEventEntry) {
                    rEventEntry.analysisType = "71";
                    rEventEntry.contentId = contentId;
                    rEventEntry.showId = linkId;
                    rEventEntry.setAdType(contentType);
                    rEventEntry.packageName = consumerPackage;
                    rEventEntry.setAppInfo(HashUtil.buildAppInfo(mAlayzeReporter.context));
                    if (!TextUtils.isEmpty(storedChannelInfo)) {
                        rEventEntry.channelInfo = storedChannelInfo;
                        JSONObject channelInfoObj = null;
                        try {
                            // The stored value is URL-decoded before parsing; if it is not a JSON
                            // object, the event keeps the raw channel info but gets no channelId.
                            channelInfoObj = new JSONObject(AdCommonUtils.urlDecode(storedChannelInfo));
                        }catch (JSONException e) {
                            HiAdLog.warn("AnalysisReport", "transfer channel info to json error");
                        }
                        if (null != channelInfoObj) {
                            // optString yields an empty string when channelId is absent, so that
                            // empty value is what gets encoded.
                            rEventEntry.channelId = AdCommonUtils.urlEncode(channelInfoObj.optString("channelId"));
                        }
                    }
                    rEventEntry.deviceType = AdCommonUtils.urlEncode(deviceType);
                    // A fresh handler is built with a processor chosen by the content's ad type
                    // and given the same content record, so the report is tied to it.
                    ContentHandler3 entryUtilizer =  new ContentHandler3(mAlayzeReporter.context, AdProcessorFactory.create(mAlayzeReporter.context, contentType), null);
                    entryUtilizer.contentRecord = contentRecord;
                    entryUtilizer.reportEvent(rEventEntry, true, true);
                }
            } else {
                HiAdLog.warn("AnalysisReport", "onReadChannelInfo, contentRecord is null");
            }
        }
        catch (RuntimeException exception) {
            HiAdLog.warn("AnalysisReport", "onReadChannelInfo RuntimeException");
        }
        catch (Exception exception) {
            HiAdLog.warn("AnalysisReport", "onReadChannelInfo Exception");
        }
    }
}
