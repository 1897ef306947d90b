/*
 * Shows one-key diagnose results in a popup over an anchor view. The constructor registers this
 * holder as the manager's callback and sets the manager's static player id. show starts a poller
 * thread on the manager unless one is already running. Updates come in as message 0 on a
 * main-thread handler, which swaps in the manager's current models and refreshes the list adapter.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.huawei.oneKey.DiagnoseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The one-key diagnose popup over the player view: lists the diagnose models that the manager
 * builds from the player's one-key data, in mode 0 (detail) or 1 (English detail).
 */
public class OneKeyUiHolder implements OneKeyDiagnoseManager.OneKeyListener, Handler.Callback {
    public final Context context;

    public final View anchor;

    public final int mode;

    public final OneKeyDiagnoseManager manager;

    public final DiagnoseListAdapter adapter;

    public final PopupWindow popup;

    /**
     * Replaced as a whole on each update; this class never changes the list in place.
     */
    public List<DiagnoseModel> models = new ArrayList<>();

    /**
     * While true, update messages leave the list as it is; show resets it to false.
     */
    public boolean dismissed = false;

    /**
     * Bound to the main looper, so handleMessage touches the adapter on the UI thread even when a
     * message is sent from the poller thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), this);

    public OneKeyUiHolder(Context context, View anchor, MediaClient client, int playerId, int mode) {
        this.context = context;
        this.anchor = anchor;
        this.mode = mode;
        this.manager = OneKeyDiagnoseManager.getInstance(context, client, mode);
        OneKeyDiagnoseManager.playerId = playerId;
        this.manager.callback = this;
        this.adapter = new DiagnoseListAdapter(this);
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.TRANSPARENT);
        listView.setAdapter(adapter);
        // The popup is half the anchor's width and its full height, measured now. An anchor that
        // has not been laid out yet gives a zero-size popup.
        this.popup = new PopupWindow(listView, anchor.getWidth() / 2, anchor.getHeight());
    }

    public static List getModels(OneKeyUiHolder holder) {
        return holder.models;
    }

    public static Context getContext(OneKeyUiHolder holder) {
        return holder.context;
    }

    public static int getDisplayMode(OneKeyUiHolder holder) {
        return holder.mode;
    }

    /**
     * Shows the popup and starts polling the player's one-key data.
     */
    public void show() {
        dismissed = false;
        popup.showAtLocation(anchor, Gravity.START | Gravity.TOP, 0, 0);
        // The running flag stops a second call to show from starting another poller thread.
        if (!manager.running) {
            manager.running = true;
            manager.thread = new Thread(new OneKeyDataPoller(manager));
            manager.thread.start();
        }
    }

    public void dismiss() {
        popup.dismiss();
    }

    /**
     * Message 0: a model was added; the list shows the manager's current models.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 0 && !dismissed) {
            models = manager.getDiagnoseModels();
            adapter.notifyDataSetChanged();
        }
        // Returns true so that every message counts as handled, including ignored ones and codes
        // other than 0.
        return true;
    }
}
