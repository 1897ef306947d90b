/*
 * Card view holder that shows a typhoon map page in a WebView, along with name, wind-force,
 * position and trend text. The card has three mutually exclusive visual states: the loading image,
 * the web page and a no-data layout. Static helpers take the holder as an argument and switch
 * between these states or expose its views. Its WebViewClient and JavaScript interface are both
 * given this holder. Trend text comes from TyphoonTrendRequester and is applied on the main
 * handler.
 */
package unnamed;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.discover.services.R;
import com.huawei.discover.services.typhoon.bean.TyphoonData;
import com.huawei.discover.services.typhoon.bean.TyphoonTrendData;

/**
 * 台风卡片ViewHolder
 */
public class TyphoonCardViewHolder extends BaseViewHolder2 {
    public final WebView webView;
    public final TextView nameView;
    public final TextView windForceView;
    public final TextView positionView;
    public final TextView trendView;
    public final ImageView defaultImage; // data loading background
    public final ViewGroup noDataLayout;
    public final ImageView noDataImage;
    public final TextView noDataText;
    public final ViewGroup cardLayout;
    /**
     * The page address is read from the TYPHOON_DATA property when the holder is created.
     */
    public final String dataUrl = NetworkUtils.getProperty("TYPHOON_DATA");
    public static int loadCount;
    /**
     * Built in a field initializer that passes this holder, so it exists before the constructor
     * sets it on the web view.
     */
    public WebViewClient webViewClient = new TyphoonWebViewClient(this);

    public TyphoonCardViewHolder(View itemView) {
        super(itemView);
        Logger2.info("TyphoonServiceCardViewHolder", "begin initial");
        webView = itemView.findViewById(R.id.typhoon_service_webview);
        webView.setWebViewClient(webViewClient);
        nameView = itemView.findViewById(R.id.typhoon_service_name);
        windForceView = itemView.findViewById(R.id.typhoon_service_wind_force);
        positionView = itemView.findViewById(R.id.typhoon_service_typhoon_position);
        trendView = itemView.findViewById(R.id.typhoon_service_typhoon_trend);
        windForceView.setBackgroundColor(Color.WHITE);
        defaultImage = itemView.findViewById(R.id.iv_typhoon_default);
        noDataLayout = itemView.findViewById(R.id.typhoon_no_data);
        noDataImage = itemView.findViewById(R.id.typhoon_no_data_img);
        noDataText = itemView.findViewById(R.id.typhoon_no_data_text);

        // JavaScript is enabled for the page, while file, content and geolocation access are
        // turned off.
        webView.setSaveEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setAllowContentAccess(false);
        webView.getSettings().setGeolocationEnabled(false);
        webView.setOnTouchListener(TyphoonCardViewHolder::consumeTouch);
        // The page starts at 125 percent scale.
        webView.setInitialScale(125);
        // Page scripts reach the interface object as "java_obj"; it gets this holder and the item
        // view.
        webView.addJavascriptInterface(new TyphoonJsInterface(this, itemView), "java_obj");
        cardLayout = itemView.findViewById(R.id.typhoon_service_card);
    }

    public static String getDataUrl(TyphoonCardViewHolder cardHolder) {
        return cardHolder.dataUrl;
    }

    public static WebView getWebView(TyphoonCardViewHolder cardHolder) {
        return cardHolder.webView;
    }

    /**
     * Shows the page and hides both the loading image and the no-data views.
     */
    public static void showWebView(TyphoonCardViewHolder cardHolder) {
        cardHolder.setNoDataVisibility(View.GONE);
        cardHolder.defaultImage.setVisibility(View.GONE);
        cardHolder.webView.setVisibility(View.VISIBLE);
    }

    public static TextView getNameView(TyphoonCardViewHolder cardHolder) {
        return cardHolder.nameView;
    }

    public static TextView getWindForceView(TyphoonCardViewHolder cardHolder) {
        return cardHolder.windForceView;
    }

    /**
     * Starts an asynchronous trend request; the result fills the position and trend rows later.
     */
    public static void loadTrend(TyphoonCardViewHolder cardHolder, TyphoonData data) {
        cardHolder.loadTyphoonData(data);
    }

    /**
     * A failed page load shows the no-data state; the WebView argument is not used.
     */
    public static void onPageLoadFailed(TyphoonCardViewHolder cardHolder, WebView view) {
        cardHolder.hideWebView();
    }

    public static void showNoData(TyphoonCardViewHolder cardHolder) {
        cardHolder.setNoDataVisibility(View.VISIBLE);
        cardHolder.defaultImage.setVisibility(View.GONE);
        cardHolder.webView.setVisibility(View.GONE);
    }

    // the web view swallows every touch event
    public static boolean consumeTouch(View v, MotionEvent event) {
        return true;
    }

    @Override
    public void bind() {
        // When offline, the card goes back to its loading state and no page is requested.
        if (!NetworkUtils.isNetworkConnected()) {
            resetCardState(this);
            Logger2.info("TyphoonServiceCardViewHolder", "network is disconnected");
            return;
        }
        // The card click opens the full typhoon page through ARouter; resetCardState removes this
        // handler again.
        cardLayout.setOnClickListener(view -> ARouter.getInstance()
            .build("/services/main/typhoon/webpage").navigation());
        webView.loadUrl(dataUrl);
        // Software layer rendering is set after loadUrl for this WebView.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Behaves exactly like bind: it reloads the page when online and resets the card when offline.
     */
    @Override
    public void onHide() {
        if (!NetworkUtils.isNetworkConnected()) {
            resetCardState(this);
            Logger2.info("TyphoonServiceCardViewHolder", "network is disconnected");
            return;
        }
        cardLayout.setOnClickListener(view -> ARouter.getInstance()
            .build("/services/main/typhoon/webpage").navigation());
        webView.loadUrl(dataUrl);
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * An empty TyphoonTrendData makes both text rows show "--".
     */
    private static void resetCardState(TyphoonCardViewHolder cardHolder) {
        cardHolder.setNoDataVisibility(View.GONE);
        cardHolder.webView.setVisibility(View.GONE);
        cardHolder.defaultImage.setVisibility(View.VISIBLE);
        cardHolder.nameView.setText("--");
        cardHolder.windForceView.setBackgroundColor(Color.WHITE);
        cardHolder.showTrend(new TyphoonTrendData());
        cardHolder.cardLayout.setOnClickListener(null);
    }

    /**
     * Each row is a grey label followed by the value, or by "--" when the value is empty, e.g. a
     * missing location gives "<label> --".
     */
    public final void showTrend(TyphoonTrendData trendData) {
        String positionString = "<font color=\"#A0A0A0\">" + itemView.getContext().getResources().getString(R.string.services_typhoon_position) +
                " </font>&#x0020;" +
                (TextUtils.isEmpty(trendData.getLocation()) ? "--" : trendData.getLocation());
        positionView.setText(Html.fromHtml(positionString, Html.FROM_HTML_MODE_LEGACY));
        String trendString = "<font color=\"#A0A0A0\">" + itemView.getContext().getResources().getString(R.string.services_typhoon_trend) +
                " </font>&#x0020;" +
                (TextUtils.isEmpty(trendData.getCompletion()) ? "--" : trendData.getCompletion());
        trendView.setText(Html.fromHtml(trendString, Html.FROM_HTML_MODE_LEGACY));
    }

    public final void loadTyphoonData(TyphoonData typhoonData) {
        TyphoonTrendRequester.getInstance().postTrend(
            typhoonData,
            (errorCode, trendData) -> AppExecutors.mainHandler.post(() -> {
                // A non-zero error code or null data shows the "--" rows instead of leaving old
                // text.
                if (errorCode == 0 && trendData != null) {
                    showTrend(trendData);
                } else {
                    showTrend(new TyphoonTrendData());
                }
            }));
    }

    /**
     * The three no-data views are always shown and hidden together.
     */
    public final void setNoDataVisibility(int visibility) {
        noDataText.setVisibility(visibility);
        noDataImage.setVisibility(visibility);
        noDataLayout.setVisibility(visibility);
    }

    /**
     * Same visible result as showNoData: the no-data layout is shown and the page and loading
     * image are hidden.
     */
    public final void hideWebView() {
        setNoDataVisibility(View.VISIBLE);
        defaultImage.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
    }
}
