/*
 * Keeps the card order as a list of service types behind a lazily created singleton. getCardOrder
 * loads comma-separated service-type numbers from preferences and then appends the remaining enum
 * types. setCardOrder saves an order back, notifies the listener and replaces the cached list.
 * listLock guards reading and swapping the list.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.discover.api.services.ServiceTypeEnum;
import com.huawei.discover.library.base.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于保存卡片顺序
 */
public class CardOrderManager {
    /**
     * 初始化锁
     */
    public static final Object instanceLock = new Object();
    public static volatile CardOrderManager instance;
    public SettingsChangeListener listener;
    /**
     * Cached order. Empty means not loaded yet, so getCardOrder rebuilds it. Callers get this same
     * list object.
     */
    public List<ServiceTypeEnum> cardOrder = new ArrayList<>();
    public static final Object listLock = new Object();

    /**
     * 获取单例
     *
     * @return 单例
     */
    public static CardOrderManager getInstance() {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new CardOrderManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取卡片顺序
     *
     * @return 卡片顺序
     */
    public List<ServiceTypeEnum> getCardOrder() {
        synchronized (listLock) {
            if (!cardOrder.isEmpty()) {
                return cardOrder;
            }
            String saveOrder = NetworkUtils.getStringPref(NetworkUtils.getApplication(),
                    "sp_discover_base", "CARD_ORDER", null);
            if (!TextUtils.isEmpty(saveOrder)) {
                // 根据保存的顺序，设置卡片顺序
                String[] arrayOrder = saveOrder.split(",");
                for (String order : arrayOrder) {
                    // A stored entry that is not an integer makes parseInt throw
                    // NumberFormatException out of getCardOrder.
                    int serviceType = Integer.parseInt(order);
                    // 找不到对应的服务类型时添加null
                    ServiceTypeEnum found = null;
                    for (ServiceTypeEnum type : ServiceTypeEnum.values()) {
                        if (type.getServiceType() == serviceType) {
                            found = type;
                            break;
                        }
                    }
                    // A number with no matching type adds null, which keeps the positions. For
                    // example, if no type has 99, "3,99" gives [type 3, null].
                    cardOrder.add(found);
                }
            }
            // 遍历所有服务卡片，如果没有已经添加到cardOrder中的卡片，添加到newOrder中
            List<ServiceTypeEnum> newOrder = new ArrayList<>();
            List<ServiceTypeEnum> oldOrder = cardOrder;
            // Types absent from the loaded order are appended in enum order. NearbyService is
            // skipped, so it appears only if it was stored.
            for (ServiceTypeEnum type : ServiceTypeEnum.values()) {
                if (!oldOrder.contains(type)) {
                    if (type == ServiceTypeEnum.NearbyService) {
                        // 不自动添加附近服务卡片
                        continue;
                    }
                    newOrder.add(type);
                }
            }
            // 把新增的卡片放入顺序中
            cardOrder.addAll(newOrder);
            return cardOrder;
        }
    }

    /**
     * 保存卡片顺序到文件中
     *
     * @param newCardOrder 新的卡片顺序
     */
    public void setCardOrder(List<ServiceTypeEnum> newCardOrder) {
        // Joins the service-type numbers with commas, so types 1, 5, 2 become "1,5,2". An empty
        // list saves "", which getCardOrder treats as nothing stored.
        int size = newCardOrder.size();
        // 以逗号分隔保存各卡片的服务类型
        StringBuffer strBuf = new StringBuffer();
        for (int i = 0; i < size; i++) {
            strBuf.append(newCardOrder.get(i).getServiceType() + "");
            if (i != size - 1) {
                strBuf.append(",");
            }
        }
        NetworkUtils.saveStringPref(NetworkUtils.getApplication(),
                "sp_discover_base", "CARD_ORDER", strBuf.toString());
        // The listener runs before the cache is swapped and outside listLock.
        if (null != listener) {
            // 通知卡片顺序发生了变化
            listener.onServiceTypes(newCardOrder);
        }
        // The caller's list becomes the cache, so later changes to it show through getCardOrder.
        synchronized (listLock) {
            cardOrder = newCardOrder;
        }
    }

    /**
     * 设置监听器
     *
     * @param targetListener 监听器
     */
    public void setListener(SettingsChangeListener targetListener) {
        listener = targetListener;
    }
}
