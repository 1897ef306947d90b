/*
 * Runnable that captures an id, a type code and a Content object. When run, it forwards all three
 * unchanged to the handler's handleContent on whatever thread executes it.
 */
package unnamed;

import com.huawei.openalliance.ad.beans.metadata.Content;

public class ContentDispatchTask implements Runnable {
    public final ContentHandler handler;
    public final String id;
    public final int type;
    public final Content content;

    public ContentDispatchTask(ContentHandler handler, String id, int type, Content content) {
        this.handler = handler;
        this.id = id;
        this.type = type;
        this.content = content;
    }

    @Override
    public void run() {
        handler.handleContent(this.id, this.type, this.content);
    }
}
