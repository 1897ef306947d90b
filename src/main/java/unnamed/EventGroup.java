package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * 事件组
 */
public class EventGroup {
    /**
     * 事件名
     */
    public String name;

    /**
     * 配置情况
     */
    public Map<String, ChannelConfig> itemMap = new HashMap<>(16);

    /**
     * 设置延时
     * @param maxDelayTime maxDelayTime
     */
    public void setDelay(long maxDelayTime) {

    }
}
