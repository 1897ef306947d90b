/*
 * Builds the view holder for a service card list item from its view type by inflating the matching
 * layout and wrapping it in the matching holder class. Each holder it creates is stored in a
 * static cache keyed by view type. The two entry helpers call onHide or bind on a cached holder's
 * entry.
 */
package unnamed;

import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.discover.api.services.ServiceTypeEnum;
import com.huawei.discover.services.R;

import java.util.Map;

public class ServiceViewFactory {
    /**
     * Keeps only the latest holder for each view type; creating another holder of the same type
     * replaces the earlier one.
     */
    public static final ArrayMap<Integer, BaseViewHolder2> holderCache = new ArrayMap<>();

    public static BaseViewHolder2 createViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the list attach the view to parent itself, while
        // parent still supplies the layout params.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        BaseViewHolder2 holder = null;
        View view;

        // These checks are independent ifs, not else-ifs, so if two service types ever shared a
        // value, the later match would win.
        if (viewType == ServiceTypeEnum.WeatherService.getServiceType()) {
            view = inflater.inflate(R.layout.services_list_item_weather, parent, false);
            holder = new WeatherServiceCardViewHolder(view);
        }

        if (viewType == ServiceTypeEnum.CalendarService.getServiceType()) {
            view = inflater.inflate(R.layout.services_list_item_calendar, parent, false);
            holder = new CalendarViewHolder(view);
        }

        if (viewType == ServiceTypeEnum.NearbyService.getServiceType()) {
            view = inflater.inflate(R.layout.services_list_item_nearby, parent, false);
            holder = new NearbyServiceCardViewHolder(view);
        }

        if (viewType == ServiceTypeEnum.TyphoonService.getServiceType()) {
            view = inflater.inflate(R.layout.services_list_item_typhoon, parent, false);
            holder = new TyphoonCardViewHolder(view);
        }

        if (viewType == ServiceTypeEnum.ExpressService.getServiceType()) {
            view = inflater.inflate(R.layout.services_list_item_express_main, parent, false);
            holder = new ExpressCardHolder(view);
        }

        if (viewType == ServiceTypeEnum.SportsService.getServiceType()) {
            view = inflater.inflate(R.layout.services_list_item_sports, parent, false);
            holder = new SportsCardHolder(view);
        }

        // An unknown view type leaves holder null; it is returned to the caller but never cached.
        if (holder != null) {
            holderCache.put(viewType, holder);
        }
        return holder;
    }

    /**
     * Tells the holder in the given cache entry to hide through onHide.
     */
    public static void unbindEntry(Map.Entry<Integer, BaseViewHolder2> entries) {
        entries.getValue().onHide();
    }

    /**
     * Calls bind on the holder in the given cache entry.
     */
    public static void bindEntry(Map.Entry<Integer, BaseViewHolder2> entry) {
        entry.getValue().bind();
    }
}
