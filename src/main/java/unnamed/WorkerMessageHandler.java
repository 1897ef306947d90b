/*
 * A Handler bound to the given Looper that keeps a WorkerThread reference; handleMessage ignores
 * the message contents and only writes an info log on that looper's thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 消息处理类
 */
public class WorkerMessageHandler extends Handler {
    /**
     * 消息处理实例
     */
    public final WorkerThread processor;

    /**
     * 消息处理类的构造函数
     *
     * @param processor 消息处理实例
     * @param looper 线程 looper
     */
    public WorkerMessageHandler(WorkerThread processor, Looper looper) {
        super(looper);
        this.processor = processor;
    }

    @Override
    public void handleMessage(Message msg) {
        final WorkerThread processorRef = processor;
        LogUtil.info("WorkerThreadImpl", "not set message processor");
    }
}
