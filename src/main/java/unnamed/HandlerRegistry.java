/*
 * Keeps a list of Android handlers for each message code and fans messages out to them. The shared
 * INSTANCE in MessageDispatcherHolder is what the news loader broadcasts through. Registration,
 * removal and dispatch all run under handlersLock, so a change made during a dispatch waits until
 * that dispatch finishes.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public final class HandlerRegistry extends BaseRegistry implements MessageDispatcher {
    private static final class HandlerList extends BaseRegistry {
        public final List<Handler> handlers = new ArrayList<>();

        private HandlerList() {
        }

    }

    public static class MessageDispatcherHolder {
        public static HandlerRegistry INSTANCE = new HandlerRegistry();
    }

    public final Object handlersLock = new Object();

    /**
     * Indexed by message code. A list is created on the first registration for its code and is
     * never removed, even when it becomes empty.
     */
    public final SparseArray<HandlerList> handlerLists = new SparseArray<>();

    private HandlerRegistry() {
        new Object();
        new Object();
    }

    public boolean registerHandler(int what, Handler handler) {
        synchronized (handlersLock) {
            HandlerList list = handlerLists.get(what);
            if (list == null) {
                list = new HandlerList();
                handlerLists.put(what, list);
            }
            // A handler already in the list is not added again, and the call returns false.
            return !list.handlers.contains(handler) && list.handlers.add(handler);
        }
    }

    public boolean unregisterHandler(int what, Handler handler) {
        synchronized (handlersLock) {
            HandlerList calls = handlerLists.get(what);
            if (calls != null) {
                // Returns false when the handler is not registered for that code.
                return calls.handlers.contains(handler) && calls.handlers.remove(handler);
            }
            return false;
        }
    }


    public void dispatchMessage(Message msg) {
        synchronized (handlersLock) {
            if (msg == null) {
                return;
            }
            HandlerList calls = handlerLists.get(msg.what);
            if (calls == null) {
                return;
            }
            for (Handler handler : calls.handlers) {
                // Each handler gets its own copy, obtained with that handler as target, because
                // one Message instance cannot be queued on several handlers. copyFrom carries over
                // what, arg1, arg2, obj and the data bundle.
                Message message = Message.obtain(handler);
                message.copyFrom(msg);
                if (handler != null) {
                    handler.sendMessage(message);
                }
            }
        }
    }

    /**
     * Sends each registered handler a fresh message that carries only the code.
     */
    public void dispatchWhat(int what) {
        synchronized (handlersLock) {
            HandlerList calls = handlerLists.get(what);
            if (calls == null) {
                return;
            }
            for (Handler handler : calls.handlers) {
                Message message = Message.obtain(handler);
                message.what = what;
                if (handler != null) {
                    handler.sendMessage(message);
                }
            }
        }
    }
}
