/*
 * Callable that resolves its ContentFetcher and passes the result to ContentFetcher.stop,
 * returning whatever stop returns.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * 内容获取回调
 *
 */
public class ContentFetchCall implements Callable {

    public final ContentFetcher source;

    public ContentFetchCall(ContentFetcher source) {
        this.source = source;
    }

    @Override
    public Object call() {
        return ContentFetcher.stop(ContentFetcher.resolve(source));
    }
}
