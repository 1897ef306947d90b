/*
 * Base view holder for ad cards in the news feed. A subclass binds an INativeAd and fills in the
 * view fields, which start as null. DownloadTipHandler takes over an ad download button's
 * non-Wi-Fi download event: it shows a non-cancelable dialog that states the download size. OK
 * allows non-Wi-Fi and resumes the download, while Cancel only logs. The dialog also closes on a
 * dismiss event or an orientation-change broadcast. Whichever way it closes, the dismiss listener
 * removes the event listener and the broadcast receiver.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.huawei.discover.feed.R;
import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.openalliance.ad.inter.data.AppInfo;
import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.views.AppDownloadButton;
import com.huawei.openalliance.ad.views.PPSNativeView;

import java.lang.ref.WeakReference;

public abstract class BaseAdViewHolder extends BaseNewsViewHolder {
    public View contentView;
    public PPSNativeView nativeView;
    public LinearLayout adLayout;
    public AppDownloadButton downloadButton;
    public TextView titleView3;
    public INativeAd nativeAd;

    /**
     * All view fields start as null; a subclass must assign them before use.
     */
    public BaseAdViewHolder(View view) {
        super(view);
        nativeView = null;
        contentView = null;
        downloadButton = null;
        adLayout = null;
        titleView3 = null;
    }

    public abstract void bindAd(INativeAd nativeAd);

    /**
     * The unlike click goes out only when a click listener is set and shouldNotify is true, and it
     * carries the holder's current layout position.
     */
    public void notifyClick2(UnlikeLabelClickListener item, boolean shouldNotify) {
        if(itemClickListener!=null) {
            if (shouldNotify) {
                itemClickListener.onUnlikeClick(itemView, unlikeLayout, getLayoutPosition());
            }
        }
    }

    /**
     * Holds at most one dialog in the dialog field and one orientation receiver at a time, both
     * cleared when the dialog is dismissed.
     */
    public static class DownloadTipHandler implements AppDownloadButton.OnNonWifiDownloadListener {
        public AppDownloadButton mDownloadBtn;
        public BroadcastReceiver mOrientationReceiver;
        public AlertDialog dialog;

        public DownloadTipHandler(AppDownloadButton button) {
            mDownloadBtn = button;
        }

        @Override
        public boolean onNonWifiDownload(AppInfo appInfo, long totalSize) {
            Logger2.info("BaseAdViewHolder", "showDownloadTipDialog:");
            // Each failed precondition returns false without showing anything: no button, no
            // context, no LayoutInflater service, or a layout that does not inflate to a
            // ViewGroup.
            if (null == mDownloadBtn) {
                Logger2.error("BaseAdViewHolder", "mDownloadBtn is null");
                return false;
            }
            Context context = mDownloadBtn.getContext();
            if (null == context) {
                return false;
            }
            Object o = context.getSystemService("layout_inflater");
            if (!(o instanceof LayoutInflater)) {
                Logger2.warnMessage("BaseAdViewHolder", "showDownloadTipDialog, LayoutInflater parse failed");
                return false;
            }
            LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
            View dialogView = inflater.inflate(R.layout.download_tip_dialog, null);
            if (!(dialogView instanceof ViewGroup)) {
                Logger2.warnMessage("BaseAdViewHolder", "showDownloadTipDialog, ViewGroup parse failed");
                return false;
            }

            // 收到关闭事件时关闭对话框
            DismissEventManager.Holder.INSTANCE.setListener("BaseAdViewHolder", event -> {
                Logger2.info("BaseAdViewHolder", "DownloadListener dismiss dialog");
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
            });

            ViewGroup viewGroup = (ViewGroup) dialogView;
            TextView textView = viewGroup.findViewById(R.id.download_tip_content_tv);
            // The raw byte count becomes readable text, which goes into the localized confirmation
            // string.
            String totalSizeString = Formatter.formatFileSize(context, totalSize);
            String promotText = context.getString(R.string.feed_content_dataconfirmation, totalSizeString);
            textView.setText(promotText);

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            // ContinueListener is an inner class so it can reach mDownloadBtn; CancelListener
            // needs no state and is static.
            builder.setPositiveButton(android.R.string.ok, new ContinueListener(null));
            builder.setNegativeButton(android.R.string.cancel, new CancelListener(null));
            // set dialog title
            int resId = R.string.feed_popwindow_title_prompt;
            builder.setTitle(resId);
            builder.setView(viewGroup);
            dialog = builder.create();
            dialog.getWindow().setType(2038);
            // Together with setCancelable(false), neither an outside touch nor the back key closes
            // the dialog, so it closes only through its buttons, the dismiss event or the
            // orientation broadcast.
            dialog.setCanceledOnTouchOutside(false);

            // This runs for every way the dialog closes, so cleanup lives here and not in the
            // button handlers.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    Logger2.info("BaseAdViewHolder", "DownloadListener" + " unregister receiver");
                    DismissEventManager.Holder.INSTANCE.setListener("BaseAdViewHolder", (DismissListener) null);
                    if (mOrientationReceiver != null) {
                        LocalBroadcastManager.getInstance(NetworkUtils.getApplication())
                                .unregisterReceiver(mOrientationReceiver);
                        mOrientationReceiver = null;
                        Logger2.info("BaseAdViewHolder", "unregisterReceiver orientation change receiver");
                    }
                    dialog = null;
                }
            });

            // The receiver is registered only when none is held, so it is never registered twice;
            // onDismiss unregisters it and clears the field.
            if (mOrientationReceiver == null) {
                mOrientationReceiver = new OrientationReceiver(dialog);
                IntentFilter filter = new IntentFilter("com.huawei.intelligent.ORIENTATION_CHANGE");
                LocalBroadcastManager.getInstance(NetworkUtils.getApplication())
                        .registerReceiver(mOrientationReceiver, filter);
                Logger2.info("BaseAdViewHolder", "register orientation change receiver");
            }
            dialog.setCancelable(false);
            dialog.show();
            // Every path of this method returns false, whether or not the dialog was shown.
            return false;
        }

        /**
         * Holds the dialog weakly so the registered receiver does not keep a closed dialog alive;
         * it dismisses only for the orientation-change action and only while the dialog still
         * exists.
         */
        private static class OrientationReceiver extends BroadcastReceiver {
            public WeakReference<AlertDialog> mWeakReference;

            public OrientationReceiver(AlertDialog dialog) {
                mWeakReference = new WeakReference<>(dialog);
            }

            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null || mWeakReference == null) {
                    Logger2.warnMessage("BaseAdViewHolder", "onReceive intent or mWeakReference is null");
                    return;
                }
                String action = intent.getAction();
                AlertDialog dialog = mWeakReference.get();
                Logger2.info("BaseAdViewHolder", "onReceive() mOrientationReceiver : action = " + action);
                if ("com.huawei.intelligent.ORIENTATION_CHANGE".equals(action) && dialog != null) {
                    dialog.dismiss();
                }
            }
        }

        /**
         * Non-Wi-Fi is allowed on the button before the download is resumed, so the resumed
         * download runs with that permission already set.
         */
        private class ContinueListener implements DialogInterface.OnClickListener {
            public ContinueListener(EmptyMarker marker) {
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                Logger2.info("BaseAdViewHolder", "download continue");
                if (null != mDownloadBtn) {
                    mDownloadBtn.setAllowedNonWifiNetwork(true);
                    mDownloadBtn.continueDownload();
                }
            }
        }

        /**
         * Only logs; the AlertDialog button closes the dialog itself, which then triggers the
         * onDismiss cleanup.
         */
        private static class CancelListener implements DialogInterface.OnClickListener {
            public CancelListener(EmptyMarker marker) {
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                Logger2.info("BaseAdViewHolder", "download cancel");
            }
        }

    }

}
