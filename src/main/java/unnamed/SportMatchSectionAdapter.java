package unnamed;

import android.util.SparseIntArray;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.discover.services.R;
import com.huawei.discover.services.sports.model.SportMatchSection;
import com.huawei.discover.services.sports.widget.SportMatchView;

import java.util.List;

/**
 * Section list adapter where each section header row has view type -99 and each match row has type
 * -100.
 */
public class SportMatchSectionAdapter extends BaseSectionAdapter {
    public final DateHeaderFormat headerDateFormat;
    public int stickyHeaderIndex;

    public final int headerLayoutRes = R.layout.services_item_sport_match_section_head;

    public SportMatchSectionAdapter(List dataList) {
        super(dataList);
        // -99 is the section header view type
        ((SparseIntArray) layouts.getValue()).put(-99, headerLayoutRes);
        addItemType(-100, R.layout.services_item_sport_match_section);
        addItemType(-100, R.layout.services_item_sport_match_section);

        this.headerDateFormat = new DateHeaderFormat("yyyyMMdd", NetworkUtils.getApplication().getString(R.string.services_sport_match_format_pattern_date_head));
    }


    /**
     * Fixed view types span the full row. The section header type -99 is included along with the
     * four listed constants.
     */
    @Override
    public boolean isFixedViewType(int viewType) {
        boolean overriddenSticky = viewType == 268436821
                || viewType == 268435729
                || viewType == 268436275
                || viewType == 268436002;
        return overriddenSticky || viewType == -99;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder == null) {
            ParamChecks.check("holder");
            throw null;
        } else {
            if (holder.getItemViewType() == -99) {
                // A header layout occupies adapter position 0, so data indices are shifted back by
                // one when it is present.
                int offsetCount = this.hasHeaderLayout() ? 1 : 0;


                SportMatchSection item = (SportMatchSection) getItem(position - offsetCount);
                String dateHead = item.getHeader();
                String header = this.headerDateFormat.format(dateHead);
                holder.setText(R.id.tv_begin_time, header);
                // Remembers the data index of the most recently bound header.
                stickyHeaderIndex = data.indexOf(item);

            } else {
                // Up-fetch and load-more are triggered from every non-header bind, so scrolling
                // near either edge starts a fetch.
                UpFetchHelper upFetch = this.upFetchModule;
                if (upFetch != null) {
                    upFetch.autoUpFetch(position);
                }

                LoadMoreHelper loadMore = this.loadMoreModule;
                if (loadMore != null) {
                    loadMore.autoLoadMore(position);
                }

                // The three listed types are bound without converting any data. The fourth
                // constant is bound by the load-more view using its current status.
                switch (holder.getItemViewType()) {
                    case 268435729:
                    case 268436275:
                    case 268436821:
                        break;
                    case 268436002:
                        LoadMoreHelper loadMoreView = this.loadMoreModule;
                        if (loadMoreView != null) {
                            loadMoreView.loadMoreView.convert(holder, position, loadMoreView.loadMoreStatus);
                        }
                        break;
                    default:
                        convert((BaseViewHolder) holder, getItem(position - (hasHeaderLayout() ? 1 : 0)));
                }
            }
        }
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        SportMatchSection sportMatchMergeMode = (SportMatchSection) item;
        SportMatchView smv = helper.getView(R.id.sport_match_view);
        smv.bindMatch(sportMatchMergeMode.getSportMatch());
        smv.setLineVisible(false);

        // Corner shape depends on the row's place in its section. A lone row is rounded on all
        // sides, the top row only on top and the bottom row only on the bottom. Every row except
        // the first shows a separator line.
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




    @Override
    public void onBindViewHolder(BaseViewHolder helper, int position, List payloads) {
        if (helper == null) {
            ParamChecks.check("holder");
            throw null;
        } else if (payloads == null) {
            ParamChecks.check("payloads");
            throw null;
        } else if (payloads.isEmpty()) {
            // An empty payload list means a full rebind.
            this.onBindViewHolder(helper, position);
        } else {
            // For a partial rebind, a header only has its item checked for null and is not
            // rebound.
            if (helper.getItemViewType() == -99) {
                int offsetCount = this.hasHeaderLayout() ? 1 : 0;
                SectionItem item = (SectionItem) this.getItem(position - offsetCount);

                if (item == null) {
                    ParamChecks.check("item");
                    throw null;
                }

            } else if (payloads.isEmpty()) {
                this.onBindViewHolder(helper, position);
            } else {
                UpFetchHelper upFetch = this.upFetchModule;
                if (upFetch != null) {
                    upFetch.autoUpFetch(position);
                }

                LoadMoreHelper loadMore = this.loadMoreModule;
                if (loadMore != null) {
                    loadMore.autoLoadMore(position);
                }

                switch (helper.getItemViewType()) {
                    case 268435729:
                    case 268436275:
                    case 268436821:
                        break;
                    case 268436002:
                        LoadMoreHelper loadMoreView = this.loadMoreModule;
                        if (loadMoreView != null) {
                            loadMoreView.loadMoreView.convert(helper, position, loadMoreView.loadMoreStatus);
                        }
                        break;
                    default:
                        // With payloads present, the item is only looked up and the row is not
                        // rebound.
                        this.getItem(position - (hasHeaderLayout() ? 1 : 0));
                }
            }
        }
    }





    /**
     * These bridge RecyclerView's generic holder type to the typed overloads and cast without
     * checking.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.onBindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        this.onBindViewHolder((BaseViewHolder) holder, position, payloads);
    }


}
