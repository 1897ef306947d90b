package unnamed;

import android.graphics.Color;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.huawei.discover.services.R;
import com.huawei.discover.services.typhoon.bean.TyphoonData;
import com.huawei.discover.services.typhoon.bean.TyphoonPoint;

import java.util.List;

/**
 * The typhoon card's bridge "java_obj": the page loaded from TYPHOON_DATA hands its body (the
 * typhoons now active, as JSON) to getTyphoonData once it has finished loading.
 */
public class TyphoonJsInterface {
    public final TyphoonCardViewHolder holder;

    public final View itemView;

    public TyphoonJsInterface(TyphoonCardViewHolder holder, View itemView) {
        this.holder = holder;
        this.itemView = itemView;
    }

    /**
     * Called by the page on the bridge's thread; the card is updated on the main thread. The first
     * typhoon of the list is shown, with the wind force of its latest track point.
     */
    @JavascriptInterface
    public void getTyphoonData(String body) {
        TyphoonDataList dataList = null;
        try {
            // Gson gives null for a null or empty body, which is then handled as no data.
            dataList = new Gson().fromJson(body, TyphoonDataList.class);
        } catch (JsonParseException e) {
            // A malformed body is logged and shown as no data.
            Logger2.error("TyphoonServiceCardViewHolder", "parse typhoon data failed: " + e.getMessage());
        }
        List<TyphoonData> typhoons = dataList == null ? null : dataList.getData();
        if (typhoons == null || typhoons.isEmpty()) {
            // This runs on the bridge's thread, so views are only touched inside post.
            itemView.post(() -> TyphoonCardViewHolder.showNoData(holder));
            return;
        }
        // Taken before posting; typhoons after the first are not shown.
        TyphoonData typhoon = typhoons.get(0);
        itemView.post(() -> {
            TyphoonCardViewHolder.showWebView(holder);
            TyphoonCardViewHolder.getNameView(holder).setText(typhoon.getName());
            TyphoonPoint point = typhoon.getPoint();
            // Without a track point the wind force view keeps whatever it showed before.
            if (point != null) {
                TyphoonCardViewHolder.getWindForceView(holder).setText(itemView.getContext().getResources()
                        .getString(R.string.services_typhoon_wind_force, point.getPower()));
                TyphoonCardViewHolder.getWindForceView(holder).setBackgroundColor(getPowerColor(point.getPower()));
            }
            TyphoonCardViewHolder.loadTrend(holder, typhoon);
        });
    }

    /**
     * The colour of the typhoon's grade by wind force: tropical depression (up to 7), tropical
     * storm (8, 9), severe tropical storm (10, 11), typhoon (12, 13), severe typhoon (14, 15),
     * super typhoon (16 and over).
     */
    public static int getPowerColor(int power) {
        // Each bound is inclusive: 9 falls in the storm band, 10 in the next; zero and negative
        // values take the first band.
        if (power <= 7) {
            return Color.rgb(0x4C, 0xAF, 0x50);
        } else if (power <= 9) {
            return Color.rgb(0x21, 0x96, 0xF3);
        } else if (power <= 11) {
            return Color.rgb(0xFF, 0xC1, 0x07);
        } else if (power <= 13) {
            return Color.rgb(0xFF, 0x98, 0x00);
        } else if (power <= 15) {
            return Color.rgb(0xF4, 0x43, 0x36);
        } else {
            return Color.rgb(0x9C, 0x27, 0xB0);
        }
    }
}
