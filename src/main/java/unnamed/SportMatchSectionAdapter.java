/*
 * Shows sports matches grouped under date headers through a section adapter base class. Header
 * rows turn a yyyyMMdd key into a localized date and record their data index. Match rows bind a
 * SportMatchView and choose rounded corners and a divider line from their place within the
 * section.
 */
package unnamed;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.discover.services.R;
import com.huawei.discover.services.sports.model.SportMatchSection;
import com.huawei.discover.services.sports.widget.SportMatchView;

import java.util.List;

public class SportMatchSectionAdapter extends BaseSectionQuickAdapter<SportMatchSection, BaseViewHolder> {
    public final DateFormatter headerDateFormat;
    /**
     * Data index of the header bound most recently; it changes as headers are bound while
     * scrolling.
     */
    public int stickyHeaderIndex;

    public final int headerLayoutRes = R.layout.services_item_sport_match_section_head;

    public SportMatchSectionAdapter(List dataList) {
        // -99 is the section header view type
        super(R.layout.services_item_sport_match_section_head, dataList);
        setNormalLayout(R.layout.services_item_sport_match_section);

        // Parses header keys as yyyyMMdd and formats them with the localized pattern from
        // resources.
        this.headerDateFormat = new DateFormatter("yyyyMMdd", NetworkUtils.getApplication().getString(R.string.services_sport_match_format_pattern_date_head));
    }


    @Override
    public boolean isFixedViewType(int viewType) {
        // Returns true for these view types and for the header type -99, so the base adapter
        // handles them as fixed view types rather than as normal match rows.
        boolean overriddenSticky = viewType == 268436821
                || viewType == 268435729
                || viewType == 268436275
                || viewType == 268436002;
        return overriddenSticky || viewType == -99;
    }

    @Override
    public void convertHeader(BaseViewHolder holder, SportMatchSection item) {
        String dateHead = item.getHeader();
        String header = this.headerDateFormat.format(dateHead);
        holder.setText(R.id.tv_begin_time, header);
        // indexOf compares with equals and returns the first match, or -1 if the item is no longer
        // in the data.
        stickyHeaderIndex = getData().indexOf(item);
    }

    @Override
    public void convert(BaseViewHolder helper, SportMatchSection item) {
        SportMatchSection sportMatchMergeMode = (SportMatchSection) item;
        SportMatchView smv = helper.getView(R.id.sport_match_view);
        smv.bindMatch(sportMatchMergeMode.getSportMatch());
        smv.setLineVisible(false);

        // A match alone in its section gets all corners rounded. The first row gets top corners,
        // the last row bottom corners plus its line, and middle rows square corners plus the line,
        // so the first row never shows a line.
        if (sportMatchMergeMode.isFirst() && sportMatchMergeMode.isLast()) {
            smv.setBackgroundResource(R.drawable.selector_item_corner);
        } else if (sportMatchMergeMode.isFirst()) {
            smv.setBackgroundResource(R.drawable.selector_item_corner_top);
        } else if (sportMatchMergeMode.isLast()) {
            smv.setLineVisible(true);
            smv.setBackgroundResource(R.drawable.selector_item_corner_bottom);
        } else {
            smv.setLineVisible(true);
            smv.setBackgroundResource(R.drawable.selector_item_corner_none);
        }
    }

    /**
     * After sections were added to the data directly: the library's own bookkeeping of the size.
     */
    public void onDataSizeChanged(int size) {
        compatibilityDataSizeChanged(size);
    }

    /**
     * Redraws the row of a data index (header layout rows come first).
     */
    public void refreshItem(int index) {
        // Data indices are shifted by the header layouts in front: index 2 with one header layout
        // redraws adapter position 3.
        notifyItemChanged(index + getHeaderLayoutCount());
    }
}
