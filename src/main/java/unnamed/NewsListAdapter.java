/*
 * Feeds news models to a RecyclerView of news holders. Holders come from one of two factories
 * picked by a static flag, join the shared animation manager and get this adapter's image and
 * click callbacks. A top refresh replaces the list. A tail load appends non-duplicate items, hands
 * older items to the channel news store past a 50-item cap and puts sticky items first. Binding
 * positions 0..6 sums item heights to find the items that fill the screen and reports them through
 * onOffsetChanged.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.discover.feed.news.service.bean.NewsModel;
import com.huawei.discover.feed.news.view.XRecyclerView;
import com.huawei.discover.library.base.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class NewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
    BaseNewsViewHolder.ImageBindListener, OffsetListener {

  private static final String TAG = "NewsListAdapter";
  /**
   * Set by callers and may stay null, in which case expired ads are bound without a notice.
   */
  public AdCallback adListener;
  /**
   * One click listener instance is shared by every holder this adapter creates.
   */
  public BaseNewsViewHolder.ItemClickListener holderCallback = new NewsItemClickListener(this);
  public List<NewsModel> newsList;
  /**
   * Pixels from the recycler view's top to the screen bottom, which is the height the first-screen
   * check compares item heights against.
   */
  public int viewportOffset;
  /**
   * Running sums of item heights: slot i holds the total height of positions 0..i, and 7 slots
   * cover the positions the first-screen check visits.
   */
  public int[] itemHeights;
  /**
   * Taken from the first parent in onCreateViewHolder that is an XRecyclerView, and null until
   * then.
   */
  public XRecyclerView recyclerView;

  public NewsListAdapter(List<NewsModel> newsList) {
    this.newsList = newsList;
    // A null list is replaced by an empty one, so later size and get calls have a list to work on.
    if (newsList == null) {
      this.newsList = new ArrayList<>(16);
    }
    this.itemHeights = new int[7];
  }

  @Override
  public int getItemCount() {
    return newsList == null ? 0 : newsList.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    BaseNewsViewHolder holder;
    if (ViewHolderFactory.enabled) {
      holder = ViewHolderFactory.createHolder(viewGroup, viewType);
    } else {
      holder = ViewHolderFactory.createLegacyHolder(viewGroup, viewType);
    }

    Logger2.debug(TAG, "onCreateViewHolder, viewType:" + viewType);

    AnimationManager animationManager = AnimationManager.INSTANCE;
    // The contains check keeps a holder from being registered twice with the shared animation
    // manager.
    if (!animationManager.listeners.contains(holder)) {
      animationManager.listeners.add(holder);
    }
    holder.imageBindListener = this;
    holder.itemClickListener = holderCallback;
    if (this.recyclerView == null && viewGroup instanceof XRecyclerView) {
      this.recyclerView = (XRecyclerView) viewGroup;
    }
    return holder;
  }

  /**
   * Stores the list without any notify call, so the caller must refresh the view. datas must not
   * be null because toString is called on it first.
   */
  public void setData(List<NewsModel> datas) {
    Logger2.debug(TAG, "setDatas:" + datas.toString());
    this.newsList = datas;
  }

  @Override
  public void onViewRecycled(RecyclerView.ViewHolder holder) {
    Activity activity = null;
    Context context = holder.itemView.getContext();
    if (context instanceof Activity) {
      activity = (Activity) context;
    }

    // Holders of an activity that is already destroyed are left as they are and not recycled.
    if (activity != null && activity.isDestroyed()) {
      Logger2.info(TAG, "activity is destroyed");
      return;
    }

    if (holder instanceof BaseNewsViewHolder) {
      ((BaseNewsViewHolder) holder).recycle();
    }
  }

  /**
   * Returns null for a null list or a position outside 0..size-1 instead of throwing.
   */
  public NewsModel getItem(int position) {
    return (newsList == null || position < 0 || position >= newsList.size()) ? null
        : this.newsList.get(position);
  }

  /**
   * Ignores out-of-range positions and sends no notify event, so the caller must update the view.
   */
  public void removeItem(int position) {
    Logger2.debug(TAG, "remove position:" + position);
    if (this.newsList == null || position < 0 || position >= this.newsList.size()) {
      return;
    }
    this.newsList.remove(position);
  }

  @Override
  public void onBindImages(BaseNewsViewHolder holder, NewsModel model, ImageView[] images,
      int imageSize) {
    holder.bindImages(model, images, imageSize);
  }

  /**
   * Trims the list to its first 14 items when it holds more than 14, and calls
   * notifyDataSetChanged in every case. For 20 items, all 20 are copied to an array, the list is
   * cleared and refilled with items 0..13, and array slots 14..19 are set to null.
   */
  public void releaseMemory() {
    Logger2.info(TAG, "releaseMemory ");
    if (this.newsList != null) {
      StringBuilder sb = new StringBuilder("release mData before size:");
      Logger2.info(TAG, sb.append(this.newsList.size()).toString());
      NewsModel[] newsModelBack = null;
      int maxListSize = 14;
      if (this.newsList.size() > maxListSize) {
        newsModelBack = new NewsModel[this.newsList.size()];
        this.newsList.toArray(newsModelBack);
      }

      if (newsModelBack != null && this.newsList != null) {
        this.newsList.clear();
        List<NewsModel> newsTmps = new ArrayList<>(
            Arrays.asList(newsModelBack).subList(0, maxListSize));
        this.newsList.addAll(newsTmps);
        for (int i = maxListSize; i < newsModelBack.length; i++) {
          newsModelBack[i] = null;
        }

        StringBuilder sbAfter = new StringBuilder("release mData after size:");
        Logger2.info(TAG, sbAfter.append(this.newsList.size()).toString());
      }
    }
    notifyDataSetChanged();
  }

  /**
   * Sticky items are taken out of the incoming list first, and that list is changed in place,
   * losing both its sticky items and its duplicates.
   */
  public void addTailData(List<NewsModel> list) {
    if (list != null && list.size() != 0) {
      List<NewsModel> stickList = NewsUtil.getStickNewsList2(list);
      list.removeAll(stickList);
      NewsUtil.setWatchingTags(list);
      // With no list yet, the incoming items become the whole list, and the sticky items taken out
      // are not added back in this branch.
      if (this.newsList == null) {
        this.newsList = new ArrayList<>(16);
        this.newsList.addAll(0, list);
        int addSize = list.size();
        notifyItemRangeInserted(0, addSize);
      } else {
        // Calculate the number of sticky news items
        int stickSize = stickList.size();
        // Calculate the number of news items before the update
        int index = this.newsList.size();
        // Remove duplicate data
        removeDuplicates(this.newsList, list);
        // Append non-sticky news list to the original list
        this.newsList.addAll(index, list);
        // Counted after duplicates are removed, so the notified range matches the items really
        // added.
        int addSize = list.size();
        // Notify UI to append news
        notifyItemRangeInserted(index, addSize);
        StringBuilder sb = new StringBuilder();
        sb.append("dealWithNewsRefresh stickList.size: ")
            .append(stickSize)
            .append(",index: ")
            .append(index)
            .append(",mData.size: ");
        Logger2.info(TAG, sb.append(this.newsList.size()).toString());

        // Items over the 50-item cap once the sticky items come back. Example: 45 items after the
        // append with 8 sticky gives 45 + 8 - 50 = 3.
        int removeSize = (this.newsList.size() + stickSize) - 50;
        // Clear older news (keep at most 50 items in the data cache)
        if (removeSize > 0) {
          // At least as many items as there are sticky items are handed on for removal.
          if (removeSize < stickSize) {
            removeSize = stickSize;
          }
          // Extend the removal over an ad right behind the cut
          for (int offset = 2; offset >= 1; offset--) {
            // Checks index removeSize + 1 first, then removeSize, and moves the cut past the first
            // ad found. With removeSize 3, an ad at index 4 gives 5, otherwise an ad at index 3
            // gives 4.
            if (this.newsList.get(removeSize + offset - 1).isAd()) {
              removeSize = removeSize + offset;
              break;
            }
          }
        } else {
          // Under the cap, the count is the sticky count, limited to the list size.
          removeSize = Math.min(stickSize, this.newsList.size());
        }
        Logger2.debug(TAG, "dealNoReadTag removeSize: " + removeSize);
        if (removeSize > 0) {
          // Both branches pass a range that starts at index 0, since stickSize is 0 in the second.
          // deleteRange hands only the non-sticky items in it to the channel news store.
          if (stickSize > 0) {
            deleteRange(0, removeSize);
          } else {
            deleteRange(stickSize, removeSize + stickSize);
          }
        }

        if (stickSize > 0) {
          // Sticky items are inserted after the cut is worked out, so they end up at the top of
          // the list.
          this.newsList.addAll(0, stickList);
          int stickCount = stickList.size();
          // Notify that sticky news has been added to the beginning of the original news list
          notifyItemRangeInserted(0, stickCount);
        }
      }
    } else {
      Logger2.warnMessage(TAG, "addTailOfDataSource newsList is null");
    }
  }

  @Override
  public int getItemViewType(int position) {
    int type = 0;
    NewsModel newsModel = getItem(position);
    if (newsModel != null) {
      if (newsModel.isAd() && newsModel.isExpired()) {
        // expired ads get their own view type
        type = 300;
      } else {
        type = newsModel.getType();
      }
    }
    Logger2.debug(TAG, "getItemViewType. pos:" + position + " type:" + type);
    return type;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder, final int position) {
    if (!(recyclerHolder instanceof BaseNewsViewHolder)) {
      Logger2.warnMessage(TAG, "onBindViewHolder, viewHolder is not BaseViewHolder");
      return;
    }

    Logger2.debug(TAG, "onBindViewHolder,pos:" + position);
    final BaseNewsViewHolder holder = (BaseNewsViewHolder) recyclerHolder;
    NewsModel model = getItem(position);

    // First screen exposure: report the items shown within the visible height
    if (position < 7 && NewsUtil.launcherSupported) {
      if (this.recyclerView != null) {
        int[] loc = new int[2];
        this.recyclerView.getLocationOnScreen(loc);
        // loc[1] is the list's top y on screen, so a 2000 px screen with the list starting at y
        // 300 leaves a visible height of 1700.
        viewportOffset = ScreenUtils.getScreenHeight() - loc[1];

        if (viewportOffset <= 0) {
          Logger2.info(TAG, "no need to exposure news.");
        } else {
          // Each slot adds to the slot before it, so the sums are only right when positions bind
          // in order from 0.
          int height = holder.itemView.getHeight();
          if (position == 0) {
            this.itemHeights[position] = height;
          } else {
            this.itemHeights[position] = this.itemHeights[position - 1] + height;
          }

          Logger2.info(TAG, "position " + position + " mNewsHeight " + viewportOffset
              + " mItemViewHeight " + itemHeights[position]);

          // If item 0 alone fills the visible height, only item 0 is reported.
          if (position == 0 && viewportOffset <= this.itemHeights[position]) {
            NewsUtil.launcherSupported = false;
            onOffsetChanged(0, 1);
          } else {
            // The item crossing the bottom edge counts as shown when no more than 30% of its
            // height is below the edge. Example: visible 1700, sum 1750, height 300 gives 50 <=
            // 90, so positions 0..position are reported.
            boolean condition1 = 
                this.itemHeights[position] > viewportOffset
                    && this.itemHeights[position] - viewportOffset <= height * 0.3f;

            if (condition1) {
              NewsUtil.launcherSupported = false;
              onOffsetChanged(0, position + 1);
            } else {
              // If more than 30% of the crossing item is hidden and the previous item ended on
              // screen, only the items before it are reported.
              boolean condition2 = 
                  this.itemHeights[position] > viewportOffset && position > 0
                      && this.itemHeights[position - 1] <= this.viewportOffset
                      && this.itemHeights[position] - viewportOffset > height * 0.3f;

              if (condition2) {
                NewsUtil.launcherSupported = false;
                onOffsetChanged(0, position);
              } else {
                Logger2.info(TAG, "no need to exposure news.");
              }
            }
          }
        }
      }
    }

    if (model != null) {
      Logger2.info(TAG, "bindView, position: " + position + ",news Type: " + model.getType()
          + ",news or ad: " + model.getStyleType());
      // When the ad has expired, notify adListener.onAdExpired
      if (adListener != null && model.isAd() && model.isExpired()) {
        Logger2.info(TAG, "ad is expired, id=" + model.getTableColumId());
        adListener.onAdExpired(model, position);
      }
      // Binds with the holder's layout position rather than the position argument.
      holder.bind(model, holder.getLayoutPosition());
    }
  }

  /**
   * Removes from newList, in place through its iterator, each item that equals some item of
   * originList, and leaves originList as it is. The work grows with the product of both sizes.
   */
  public final void removeDuplicates(List<NewsModel> originList, List<NewsModel> newList) {
    Iterator<NewsModel> iterator = newList.iterator();
    while (iterator.hasNext()) {
      NewsModel model1 = iterator.next();
      for (NewsModel model2 : originList) {
        if (model1.equals(model2)) {
          iterator.remove();
          break;
        }
      }
    }
  }

  @Override
  public void onOffsetChanged(int first, int last) {
    Logger2.info(TAG, "onExposure first " + first + " last " + last);

    if (this.newsList != null && first >= 0 && last >= 0 && last >= first) {
      StringBuilder sb = new StringBuilder("onExposure mDatas.size: ");
      Logger2.info(TAG, sb.append(this.newsList.size()).toString());
      while (first < last) {
        NewsModel model = newsList.get(first);
        if (model != null && model.getType() == ItemType.ITEM_TYPE_HUMAN_SET.value) {
          NetworkUtils.putLongPref(NetworkUtils.getApplication(), "personalized_pref",
              "key_last_humanset_show", System.currentTimeMillis());
          Logger2.info(TAG, "HUMAN_SET card has show.");
        }
        first++;
      }
    }
  }

  /**
   * Clears the old items with a removal notice, adds the new ones and then refreshes the whole
   * list.
   */
  public void addTopData(List<NewsModel> datas) {
    StringBuilder sb;
    if (datas != null && datas.size() != 0) {
      int index;
      NewsUtil.setWatchingTags(datas);
      if (this.newsList == null) {
        this.newsList = new ArrayList<>(16);
        this.newsList.addAll(0, datas);
      } else {
        index = this.newsList.size();
        // Remove all old data
        this.newsList.clear();
        notifyItemRangeRemoved(0, index);
        List<NewsModel> itemList = this.newsList;
        if (itemList != null) {
          removeDuplicates(itemList, datas);
          List<NewsModel> stickList = NewsUtil.getStickNewsList2(datas);
          // The latest data contains top data, insert directly to the top.
          if (stickList.size() > 0) {
            sb = new StringBuilder();
            sb.append("addSticky btnRefrensh sticky >0 , list.size: ")
                .append(datas.size())
                .append(",mDatasSize: ");
            Logger2.info(TAG, sb.append(this.newsList.size()).toString());
            // The incoming order is kept, with its sticky items wherever they appear in it.
            this.newsList.addAll(0, datas);
          } else {
            // Top data not in the latest data, look for it in the current list
            List<NewsModel> stickListInDatas = NewsUtil.getStickNewsList2(this.newsList);
            this.newsList.addAll(datas);
            // Insert top news before all news
            if (!stickListInDatas.isEmpty()) {
              this.newsList.addAll(0, stickListInDatas);
            }

            StringBuilder wrapper = new StringBuilder();
            wrapper.append("addTopOfDataSource has no topNews, list.size: ")
                .append(datas.size())
                .append(", stickyInDatas: ")
                .append(stickListInDatas.size());
            Logger2.info(TAG, wrapper.toString());
          }
        }
      }

      sb = new StringBuilder("addTopOfDataSource mData.size: ");
      Logger2.info(TAG, sb.append(this.newsList.size()).toString());

      // RecyclerView does not allow adapter changes while it computes layout, so in that case the
      // refresh is posted to the view's queue.
      if (recyclerView != null && recyclerView.isComputingLayout()) {
        Logger2.info(TAG, "addTopOfDataSource parentView.isComputingLayout()");
        recyclerView.post(new RefreshRunnable(this));
      } else {
        notifyDataSetChanged();
      }

    } else {
      Logger2.warnMessage(TAG, "addTopOfDataSource list is null");
    }
  }

  public void clearDataSource() {
    if (this.newsList != null) {
      // The size is taken before clearing so the removal notice covers exactly the old range.
      int size = this.newsList.size();
      this.newsList.clear();
      notifyItemRangeRemoved(0, size);
      Logger2.info(TAG, "clearDataSource");
    }
  }

  /**
   * Copies the items from start to end - 1 and passes those whose stick value is not 1 to the
   * channel news store, without removing anything from this adapter's list. Negative or reversed
   * bounds do nothing, and end must not be larger than the list size.
   */
  public final void deleteRange(int start, int end) {
    Logger2.info(TAG, "deleteDatas start: " + start + ",end: " + end);
    if (start < 0 || end < 0 || end < start) {
      return;
    }

    List<NewsModel> newsModels = new ArrayList<>(newsList.subList(start, end));
    int size = newsModels.size();
    List<NewsModel> delList = new ArrayList<>();
    NewsModel model;
    for (int i = 0; i < size; i++) {
      model = newsModels.get(i);
      if (model.getStick() != 1) {
        delList.add(model);
      }
    }
    ChannelNews.SingletonHolder.INSTANCE.deleteItem(delList);
  }

  /**
   * Receives click, exposure and expiry events for an ad along with its adapter position. This
   * class calls onAdExpired when it binds an expired ad.
   */
  public interface AdCallback {

    void onAdClicked(NewsModel model, int position);

    void onAdExposed(NewsModel model, int position);

    void onAdExpired(NewsModel model, int position);

  }
}
