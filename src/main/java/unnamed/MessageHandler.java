/*
 * HandlerThread that starts itself on first use and builds a Handler on its looper, which
 * dispatches to the Handler.Callback set in callback. post and postTask both call ensureStarted
 * and send only when it returns true and the handler exists. MessageCallback adapts
 * Handler.Callback into onMessage and onFailure, catching exceptions so they do not reach the
 * looper.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

public class MessageHandler extends HandlerThread {
    public boolean started = false;
    public Handler handler = null;
    /**
     * Read only when the Handler is built, so it must be set before the first post; later changes
     * have no effect.
     */
    public Handler.Callback callback = null;

    public MessageHandler(String name) {
        super(name);
    }

    /**
     * Synchronized so concurrent first posts start the thread once; start happens only in state
     * NEW, and getLooper waits until the looper is ready. Returns false only when started is true.
     */
    public final synchronized boolean ensureStarted() {

        if (this.started) {
            return false;
        } else {
            if (this.getState() == State.NEW) {
                this.start();
                Looper looper = this.getLooper();
                if (looper != null) {
                    this.handler = new Handler(looper, this.callback);
                }
            }

            return true;
        }
    }


    public void clearTasks(){
        // Does nothing while started is true; otherwise a null token makes it remove every pending
        // callback and message.
        if(started) return;
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void post(Message message) {
        boolean doTaskPrepare = this.ensureStarted();
        Logger2.info("MyHandlerThread", "dotask doTaskPrepare:" + doTaskPrepare);
        if (doTaskPrepare && this.handler != null) {
            Logger2.info("MyHandlerThread", "mInnerHandler sendMessage");
            this.handler.sendMessage(message);
        }
    }

    public void postTask(int taskId) {
        boolean doTaskPrepare = this.ensureStarted();
        if (doTaskPrepare && this.handler != null) {
            Logger2.info("MyHandlerThread", "doTask sendEmptyMessage taskId:" + taskId);
            Message m = Message.obtain();
            m.what = taskId;
            this.handler.sendMessage(m);
        }
    }

    public static abstract class MessageCallback implements Handler.Callback {
        public MessageCallback() {
        }

        public abstract void onMessage(Message message);

        public abstract void onFailure(Exception e);

        @Override
        public boolean handleMessage(Message msg) {
            try {
                this.onMessage(msg);
            } catch (Exception e) {
                this.onFailure(e);
            }

            // Returning true marks the message as handled even when onMessage threw.
            return true;
        }
    }
}
