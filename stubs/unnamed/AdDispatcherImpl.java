package unnamed;

import android.content.Context;

import com.huawei.openalliance.ad.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ad.beans.server.AdContentRsp;
import com.huawei.openalliance.ad.db.bean.ContentRecord;
import com.huawei.openalliance.ad.inter.data.INativeAd;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.StandInServer;

/**
 * Stand-in for the ads SDK's ad request sender and answer handler: the ad service is not rebuilt, a request is answered
 * with the ads of stubs/data/ads.json for its slot ids; the first ad of the answer becomes the loader's content record.
 */
public class AdDispatcherImpl implements PublisherInterface {
    @Override
    public AdContentRsp requestAd(Context context, AdSlotParam slotParam) {
        Map<String, List<INativeAd>> ads = new HashMap<>();
        try {
            JSONObject slots = new JSONObject(StandInServer.readData("ads.json"));
            for (String slotId : slotParam.getSlotIds()) {
                JSONArray slot = slots.optJSONArray(slotId);
                List<INativeAd> list = new ArrayList<>();
                for (int i = 0; slot != null && i < slot.length(); i++) {
                    INativeAd ad = INativeAd.Converter.deserialization(slot.getJSONObject(i).toString());
                    if (ad != null) {
                        list.add(ad);
                    }
                }
                if (!list.isEmpty()) {
                    ads.put(slotId, list);
                }
            }
        } catch (IOException | JSONException e) {
            HiAdLog.warn("AdDispatcherImpl", "request failed: " + e.getClass().getSimpleName());
            return null;
        }
        return new AdContentRsp(ads.isEmpty() ? 204 : 200, ads);
    }

    public void handleAdResponse(AdContentRsp response, int adType, LoadingAd loader, AdResponseListener listener,
            long requestTime) {
        if (response == null || response.getRetcode() != 200) {
            listener.onAdFailed(response == null ? -1 : response.getRetcode());
            return;
        }
        for (Map.Entry<String, List<INativeAd>> slot : response.getAds().entrySet()) {
            INativeAd ad = slot.getValue().get(0);
            ContentRecord record = new ContentRecord();
            record.setSlotId(slot.getKey());
            record.setContentId(slot.getKey() + "_0");
            record.setShowId(String.valueOf(requestTime));
            record.setAdType(adType);
            record.setCreativeType(ad.getCreativeType());
            record.setWhyThisAd(ad.getWhyThisAd());
            record.setAdChoiceUrl(ad.getAdChoiceUrl());
            record.setAdCloseKeyWords(ad.getAdCloseKeyWords());
            listener.onAdResponse(record);
            return;
        }
    }
}
