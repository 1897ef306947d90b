/*
 * Dispatches messages to the SqmPlayer it was built with, so each player call runs on the thread
 * of the looper passed in. Codes 2, 3, 5 and 6 forward directly to the player's logo methods,
 * while code 4 builds the logo ImageView here and then lays it out. The code of each message is
 * logged at debug level before dispatch.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import com.huawei.wisevideo.R;

/**
 * Runs player logo operations and the preview pause on the given looper by message code; unknown
 * codes are ignored.
 */
public class PlayerHandler extends Handler {
    public final SqmPlayer player;

    public PlayerHandler(SqmPlayer player, Looper looper) {
        super(looper);
        this.player = player;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        LogUtil.debug("SQMPlayer", "mHandler handleMessage what:" + message.what);
        switch (message.what) {
            // Code 1 is the preview monitor's pause at the preview limit.
            case 1:
                this.player.pauseInternal();
                return;
            case 2:
                this.player.showLogo();
                return;
            case 3:
                this.player.closeLogo();
                return;
            case 4:
                // Without a play view there is no context or parent to build the logo from, so
                // creation is skipped with a warning.
                if (this.player.playView == null) {
                    LogUtil.warn("SQMPlayer", "createLogo view is null");
                    return;
                }
                try {
                    // A previous logo is detached from its parent before it is replaced; if it has
                    // no ViewGroup parent, the reference is simply overwritten below.
                    if (this.player.logoView != null) {
                        ViewParent parent = this.player.logoView.getParent();
                        if (parent instanceof ViewGroup) {
                            ((ViewGroup) parent).removeView(this.player.logoView);
                            this.player.logoView = null;
                        }
                    }
                    this.player.logoView = new ImageView(this.player.playView.getContext());
                    this.player.logoView.setBackgroundResource(R.drawable.hw_himovie_logo);
                    this.player.logoView.setVisibility(View.GONE);
                    // The logo starts GONE and reuses the play view's layout params; index -1
                    // appends it as the last child of the play view's parent, so it is drawn after
                    // the play view.
                    ViewGroup.LayoutParams layoutParams = this.player.playView.getLayoutParams();
                    ViewGroup viewGroup = (ViewGroup) this.player.playView.getParent();
                    if (viewGroup != null) {
                        try {
                            viewGroup.addView(this.player.logoView, -1, layoutParams);
                        } catch (Exception e) {
                            LogUtil.error("SQMPlayer", "addView:" + e.getMessage());
                        }
                    } else {
                        LogUtil.warn("SQMPlayer", "view.getParent is null");
                    }
                    // layoutLogo is also called when the parent was null and the logo was never
                    // attached.
                    this.player.layoutLogo();
                    return;
                } catch (Exception e2) {
                    StringUtils2.logError(e2, StringUtils2.newBuilder("createLogo:"), "SQMPlayer");
                    return;
                }
            case 5:
                this.player.layoutLogo();
                return;
            case 6:
                this.player.removeLogo();
                return;
            default:
                return;
        }
    }
}
