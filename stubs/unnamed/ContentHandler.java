package unnamed;

import com.huawei.openalliance.ad.beans.metadata.Content;

/**
 * Stand-in for the ads SDK's receiver of an ad content of a slot.
 */
public interface ContentHandler {
    void handleContent(String slotId, int adType, Content content);
}
