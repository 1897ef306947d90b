/*
 * Base handler holding a context and a content record, with an optional parent that validity
 * checks and cache key lookups defer to.
 */
package unnamed;

import android.content.Context;

import com.huawei.openalliance.ad.db.bean.ContentRecord;

public abstract class ContentHandler2 {

    public String cacheKey = null;
    public ContentRecord contentRecord;
    public Context context;
    public ContentHandler2 parent;

    public ContentHandler2() {
    }

    public ContentHandler2(Context context, ContentRecord contentRecord) {
        this.context = context;
        this.contentRecord = contentRecord;
    }

    public abstract boolean isValid();

    public boolean isParentValid() {
        if (parent != null) {
            return parent.isValid();
        }
        return false;
    }

    public String getKey() {
        // A missing key is looked up through the parent chain: a child with a null key whose
        // parent has "k" returns "k", and a root with no key returns null.
        if (cacheKey == null && parent != null) {
            return parent.getKey();
        }
        return cacheKey;
    }
}
