/*
 * Shows a bottom dialog with four options: two WeChat shares with types 1 and 2, a system share
 * chooser with type 4, and cancel. Each share option reports feedback action "8" with the cpId,
 * newsId and the share type. The WeChat options run a WeChatShareTask. Its doInBackground
 * registers an IWXAPI with the app id from the manifest meta-data. Its onPostExecute then either
 * loads the icon through Glide into a BitmapShareTarget carrying the prepared message, or opens
 * the WeChat package when the app is missing or too old.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.huawei.discover.feed.R;
import com.huawei.discover.library.base.utils.NetworkUtils;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.Locale;

public final class ShareManager {

    private static final String TAG = "ShareManager";

    public ShareContent shareInfo;

    /**
     * The fields start as empty strings, but shareFromIntent overwrites all four with
     * getStringExtra, which returns null for any absent extra.
     */
    public static class ShareContent {
        public String title = "";

        public String content = "";

        public String url = "";

        public String icon = "";
    }

    public ShareManager(ShareListener listener) {
    }

    public ShareManager() {
    }

    /**
     * The JVM creates the shared instance only when InstanceHolder is first accessed, and passes a
     * null listener.
     */
    public static class InstanceHolder {
        public static final ShareManager instance = new ShareManager(null);
    }

    public void shareFromIntent(Context context, Intent intent) {
        ShareContent shareInfo = new ShareContent();
        shareInfo.title = intent.getStringExtra("share_title");
        shareInfo.icon = intent.getStringExtra("share_icon");
        shareInfo.content = intent.getStringExtra("share_content");
        shareInfo.url = intent.getStringExtra("share_url");
        // The news and cp ids do not go into ShareContent. They are passed separately and used
        // only for the feedback calls in the dialog.
        String newsId = intent.getStringExtra("share_newsid");
        String cpId = intent.getStringExtra("share_cpid");
        showShareDialog(context, shareInfo, cpId, newsId);
    }

    public void showShareDialog(Context context, final ShareContent info, final String cpId,
                                final String newsId) {
        // With a null context no dialog is built and nothing is shown.
        if (context == null) {
            Logger2.warnMessage(TAG, "showShareDialog error, context is null.");
            return;
        }
        final ShareContent shareContent = info;
        final Dialog dialog = new Dialog(context, R.style.feed_DialogTheme);
        // Window styling is skipped when getWindow returns null. Otherwise the dialog sits at the
        // bottom, spans the full width, wraps its height and dims the background to 0.2.
        if (dialog.getWindow() != null) {
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.alpha = 1.0f;
            params.dimAmount = 0.2f;
            params.gravity = Gravity.BOTTOM;
            dialog.getWindow().setAttributes(params);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        }
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // The layout is inflated with the application context, so view.getContext() in the click
        // handlers returns that application context, not the dialog's.
        final View view = LayoutInflater.from(NetworkUtils.getApplication())
            .inflate(R.layout.activity_share, null);

        View weixinShareView = view.findViewById(R.id.weixin_layout);
        final Dialog dialogCopy = dialog;
        final View viewCopy = view;
        weixinShareView.setOnClickListener(v -> {
            if (dialogCopy == null) {
                Logger2.error(TAG, "WeixinShare failed, dialog is null.");
                return;
            }
            // The task therefore holds the application context in its weak reference, and later
            // uses it for WXAPIFactory and Glide.with.
            Context context1 = viewCopy.getContext();
            WeChatShareTask task = new WeChatShareTask(context1, shareContent, ShareManager.this);
            task.shareType = 1;
            task.execute();
            // The last feedback argument matches the shareType set on the task, which is "1" here
            // and "2" for the second WeChat option.
            NewsUtil.sendFeedbackAction("8", cpId, newsId, String.valueOf(1));
            dialogCopy.dismiss();
        });
        View weixinZoneShareView = view.findViewById(R.id.weixin_zone_layout);
        weixinZoneShareView.setOnClickListener(v -> {
            if (dialogCopy == null) {
                Logger2.error(TAG, "WeixinZoneShare failed, dialog is null.");
                return;
            }
            Context context1 = viewCopy.getContext();
            WeChatShareTask task = new WeChatShareTask(context1,
                shareContent, ShareManager.this);
            task.shareType = 2;
            task.execute();
            NewsUtil.sendFeedbackAction("8", cpId, newsId, String.valueOf(2));
            dialogCopy.dismiss();
        });
        View moreShareView = view.findViewById(R.id.more_layout);
        moreShareView.setOnClickListener(v -> {
            if (dialog == null) {
                Logger2.error(TAG, "MoreShare failed, dialog is null.");
                return;
            }
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // The title and url are joined by the platform line separator. For example, title
            // "Foo" and url "bar" give "Foo", a newline, then "bar". A null title or url appears
            // as the text "null".
            String extraText = String.format(Locale.ENGLISH, "%s%s%s",
                shareContent.title, System.lineSeparator(), shareContent.url);
            sendIntent.putExtra(Intent.EXTRA_TEXT, extraText);
            sendIntent.setType("text/plain");
            NewsUtil.sendFeedbackAction("8", cpId, newsId, String.valueOf(4));
            Intent shareIntent = Intent.createChooser(sendIntent,
                NetworkUtils.getApplication().getString(R.string.feed_action_share));
            // FLAG_ACTIVITY_NEW_TASK is needed because the chooser is started from the application
            // context behind view.getContext(), not from an activity.
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            FileUtils.startActivity(view.getContext(), shareIntent);
            dialog.dismiss();
        });
        View cancelView = view.findViewById(R.id.cancel_layout);
        cancelView.setOnClickListener(v -> {
            if (dialog == null) {
                Logger2.error(TAG, "cancel failed, dialog is null.");
                return;
            }
            dialog.dismiss();
        });

        // The content view is set before show so the dialog opens with the inflated options
        // already in place.
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * A null reference returns at once. Otherwise the manager is read from the reference, and no
     * further action follows in this method.
     */
    public static void closeShareActivity(WeakReference weakReference) {
        Logger2.info(TAG, "closeShareActivity");
        if (weakReference == null) {
            return;
        }
        ShareManager shareManager = (ShareManager) weakReference.get();
    }

    /**
     * Each click builds a new task, so registration runs again for every WeChat share. The context
     * and manager are held weakly, so a running task does not keep them alive.
     */
    static class WeChatShareTask extends AsyncTask<Void, Void, Void> {
        public IWXAPI wxApi;

        public WeakReference<Context> contextRef;

        public ShareContent shareContent;

        public WeakReference<ShareManager> managerRef;

        /**
         * Stays 0 unless the dialog sets it to 1 or 2 before execute.
         */
        public int shareType = 0;

        public WeChatShareTask(Context context, ShareContent content,
                        ShareManager manager) {
            contextRef = new WeakReference<>(context);
            shareContent = content;
            managerRef = new WeakReference<>(manager);
        }

        public static String getUniqueTag(WeChatShareTask task, String tag) {
            return task.buildUniqueTag(tag);
        }

        public static IWXAPI getWxApi(WeChatShareTask task) {
            return task.wxApi;
        }

        public static WeakReference getManagerRef(WeChatShareTask task) {
            return task.managerRef;
        }

        public static int getShareType(WeChatShareTask task) {
            return task.shareType;
        }

        @Override
        public Void doInBackground(Void... voids) {
            // The context can be null here if it has been collected, and it is passed to
            // createWXAPI as it is.
            Context context = contextRef.get();

            Logger2.info(TAG, "registToWechat");
            if (wxApi == null) {
                PackageManager packageManager = NetworkUtils.getApplication().getPackageManager();
                String packageName = NetworkUtils.getApplication().getPackageName();
                String appId;
                try {
                    ApplicationInfo applicationInfo = packageManager
                        .getApplicationInfo(packageName, PackageManager.GET_META_DATA);
                    // A missing meta-data key makes String.valueOf return the text "null" as the
                    // app id, not an empty string.
                    Object value = applicationInfo.metaData.get("com.tencent.mm.appid");
                    appId = String.valueOf(value);
                } catch (PackageManager.NameNotFoundException e) {
                    Logger2.error("MetaDataUtils", "getMetaDataInApp NameNotFoundException.");
                    // If the package lookup fails, registration goes ahead with an empty app id.
                    appId = "";
                }
                wxApi = WXAPIFactory.createWXAPI(context, appId);
                wxApi.registerApp(appId);
            }
            return null;
        }

        public final String buildUniqueTag(String tag) {
            // A null tag gives just the current milliseconds. Otherwise the milliseconds are
            // appended, so tag "img" at 12345 ms yields "img12345".
            return tag == null ? String.valueOf(System.currentTimeMillis()) : StringUtils2.builderOf(tag)
                .append(System.currentTimeMillis())
                .toString();
        }

        public final void shareToWechat(Context context, ShareContent content) {
            if (context == null) {
                Logger2.error(TAG, "context is null.");
                return;
            }
            // A null context, null content or unregistered wxApi each return without any share or
            // error callback.
            if (content == null || wxApi == null) {
                return;
            }
            // The icon is not part of the message here. Only the url, title and description are
            // set before the bitmap request starts.
            WXWebpageObject webPage = new WXWebpageObject();
            webPage.webpageUrl = content.url;
            WXMediaMessage msg = new WXMediaMessage(webPage);
            msg.title = content.title;
            msg.description = content.content;
            int thumbSize = 80;
            // An 80 by 80 target size is requested, and the target receives the task, the message
            // and the context once Glide delivers the bitmap.
            BitmapShareTarget target = new BitmapShareTarget(this, thumbSize, thumbSize, msg, context);
            Glide.with(context)
                .asBitmap()
                .load(content.icon)
                .into(target);
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // AsyncTask runs this on the main thread after doInBackground, so the Glide load and
            // the app launch both start from the main thread.
            if (shareContent != null) {
                boolean success = false;
                if (wxApi != null) {
                    boolean isInstalled = wxApi.isWXAppInstalled();
                    // The check is strictly greater than the constant, so a support level exactly
                    // equal to it counts as unsupported.
                    boolean isSupported = wxApi.getWXAppSupportAPI() > 553779201;
                    success = isInstalled && isSupported;
                    Logger2.info(TAG, "checkWeChatAvailability,isInstalled: "
                        + isInstalled
                        + " ,WXAppSupportAPI: " + wxApi.getWXAppSupportAPI()
                        + " ,supportd_sdk_int: " + 553779201
                        + " ,isSupported: " + isSupported);
                }
                StringUtils2.logWithBoolean("checkWeChatAvailability : ", success, TAG);
                if (success) {
                    // An IllegalArgumentException from shareToWechat or from starting its Glide
                    // load is logged, and that share is dropped with no fallback.
                    try {
                        shareToWechat(contextRef.get(), shareContent);
                    } catch (IllegalArgumentException e) {
                        Logger2.error(TAG, "shareToWechat Exception");
                    }
                } else {
                    // The fallback also runs when wxApi is null. It calls closeShareActivity and
                    // then asks AppJumpUtils to open the "com.tencent.mm" package.
                    ShareManager.closeShareActivity(managerRef);
                    AppJumpUtils.openApp(NetworkUtils.getApplication(), "com.tencent.mm");
                }
            }
        }
    }
}
