/*
 * Feeds a RecyclerView of short videos mixed with ads from the models list, always followed by one
 * extra footer row. getItemViewType maps each position to a type (0 short video, 2 picture ad, 3
 * in-list video ad, 1 footer), and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder then fills each row: video rows go to bindListener, picture ads are wired up
 * here, and the footer's state depends on the model count. Taps on video and footer rows reach
 * onClick, which passes the position tag set at bind time to itemClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.discover.feed.R;
import com.huawei.discover.feed.news.service.bean.NewsModel;
import com.huawei.openalliance.ad.views.AppDownloadButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * 短视频Adapter
 *
 */
public class ShortVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Items in display order. The footer has no entry here; it is the extra slot that getItemCount() adds.
     */
    public List<NewsModel> models = new ArrayList<NewsModel>(16);
    public Context context;
    /**
     * Receives taps on short-video, in-list video and footer rows. Picture ad rows never reach it.
     */
    public ItemClickListener itemClickListener = null;
    /**
     * Does the actual binding of rows of types 0 and 3; the adapter itself only sets their
     * position tag.
     */
    public BindListener bindListener = null;
    public RecycleListener recycleListener = null;
    /**
     * Copied into each InListVideoViewHolder when it is created, so a later change reaches only
     * holders created afterwards.
     */
    public VideoAdActionListener videoAdActionListener;
    /**
     * Given to each picture ad holder on every bind; while it is null, their action listeners are
     * not attached.
     */
    public AdActionListener2 mAdListener;
    public ShortVideoViewHolder curViewHolder;
    /**
     * Overwritten with the newest footer holder each time one is created.
     */
    public FooterViewHolder footerViewHolder;
    /**
     * Starts at 0 and is changed only by updateSelection.
     */
    public int selectedPosition = 0;

    /**
     * 构造函数
     *
     * @param context context
     * @param model 第一条数据
     */
    public ShortVideoAdapter(Context context, NewsModel model) {
        this.context = context;
        // The first model takes position 0, so the list starts with one item plus the footer.
        models.add(model);
    }

    /**
     * Only a selection moves selectedPosition, so after a deselect it still holds the previously
     * selected position.
     */
    public void updateSelection(int position, PictureAdViewHolder pictureAdViewHolder, boolean isSelected) {
        if (isSelected) {
            selectedPosition = position;
        }
        pictureAdViewHolder.setSelected(isSelected);
    }

    public int getModelCount() {
        // Counts models only, while getItemCount adds one for the footer.
        return models == null ? 0 : models.size();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (recycleListener == null) {
            return;
        }
        recycleListener.onRecycled(holder);
    }

    public Optional<NewsModel> getModel(int position) {
        if (models == null) {
            return Optional.empty();
        }
        if (position >= 0 && position < models.size()) {
            // Out-of-range positions, including the footer position models.size(), give an empty
            // Optional, and so does a null entry.
            return Optional.ofNullable(models.get(position));
        }
        return Optional.empty();
    }

    @Override
    public void onClick(final View v) {
        // Relies on onBindViewHolder having set an Integer tag on every view that uses this
        // listener; an untagged view would make the unboxing throw.
        Logger2.info("ShortVideoAdapter", "onClick tag " + ((Integer) v.getTag()).intValue());
        // The boxed tag is unboxed to the int position the listener receives.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    @Override
    public int getItemCount() {
        if (null == models) {
            return 0;
        }

        // For example, 5 models give 6 rows, and the row at position 5 is the footer.
        int itemCount = models.size() + 1;

        // 末尾加上加载更多项
        Logger2.debug("ShortVideoAdapter", "getItemCount itemCount " + itemCount);

        return itemCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int type) {
        // Type 2 holders get no adapter click listener, unlike types 0, 3 and the footer. Any type
        // other than 0, 2 and 3 falls through to the footer layout.
        if (type == 0) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.item_news_short_video, parent, false);
            ShortVideoViewHolder shortVideoViewHolder = new ShortVideoViewHolder(view, context);
            view.setOnClickListener(this);
            return shortVideoViewHolder;
        } else if (type == 2) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.item_news_short_show_pic, parent, false);
            return new PictureAdViewHolder(view);
        } else if (type == 3) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.item_news_short_video_in_list_ad, parent, false);
            InListVideoViewHolder viewHolder = new InListVideoViewHolder(view);
            viewHolder.videoCallback = videoAdActionListener;
            view.setOnClickListener(this);
            return viewHolder;
        }
        View view = LayoutInflater.from(context)
            .inflate(R.layout.item_footer_loading_more, parent, false);
        footerViewHolder = new FooterViewHolder(view);
        view.setOnClickListener(this);
        return footerViewHolder;
    }

    /**
     * 追加视频数据
     *
     * @param datas 新数据
     */
    public void addModels(List<NewsModel> datas) {
        // A null or empty list changes nothing.
        if (datas == null || datas.size() == 0) {
            Logger2.info("ShortVideoAdapter", "addVideos no more data");
            return;
        }
        // The new models go after the existing ones, which pushes the footer to the new end. No
        // notify method is called here.
        models.addAll(datas);
        Logger2.info("ShortVideoAdapter", "addVideos video counts:" + models.size());
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Logger2.info("ShortVideoAdapter", "onBindViewHolder pos " + position);

        // Ignores positions past the footer.
        if (position >= getItemCount()) {
            return;
        }

        if (holder instanceof ShortVideoViewHolder) {
            ShortVideoViewHolder shortVideoViewHolder = (ShortVideoViewHolder) holder;
            if (bindListener != null) {
                bindListener.onBind(shortVideoViewHolder, position);
            }
            shortVideoViewHolder.itemView.setTag(position);
        }

        if (holder instanceof PictureAdViewHolder) {
            PictureAdViewHolder pictureAdViewHolder = (PictureAdViewHolder) holder;
            // Here position is a valid model index, because getItemViewType returns 2 only for
            // positions below models.size().
            NewsModel model = models.get(position);
            pictureAdViewHolder.setCurrentPosition(position);
            pictureAdViewHolder.setListener(mAdListener);
            // The picture and info-bar action listeners are attached only when mAdListener is
            // non-null.
            if (pictureAdViewHolder.getListener() != null) {
                if (pictureAdViewHolder.getShowPictureView() != null) {
                    pictureAdViewHolder.getShowPictureView().setActionListener(new PictureViewActionListener(pictureAdViewHolder));
                }
                if (pictureAdViewHolder.getInListAdInfoView() != null) {
                    pictureAdViewHolder.getInListAdInfoView().setActionListener(v -> {
                        pictureAdViewHolder.onDislikeClick(v);
                    });
                }
            }
            pictureAdViewHolder.setNewsModel(model);
            String title = pictureAdViewHolder.getNewsModel().getNewsTitle();
            String source = pictureAdViewHolder.getNewsModel().getSource();
            if (pictureAdViewHolder.getInListAdInfoView() != null) {
                pictureAdViewHolder.getInListAdInfoView().updateInfo(title, source);
            }
            pictureAdViewHolder.setNativeAd(pictureAdViewHolder.getNewsModel().getNativeAd());
            if (pictureAdViewHolder.getNativeAd() != null && pictureAdViewHolder.getNativeView() != null) {
                pictureAdViewHolder.getNativeView().register(pictureAdViewHolder.getNativeAd());
                pictureAdViewHolder.getNativeView().setOnNativeAdClickListener(v -> {
                    pictureAdViewHolder.onNativeAdClick(v);
                });
            }
            NewsModel newsModel = pictureAdViewHolder.getNewsModel();
            if (pictureAdViewHolder.getInListAdInfoView() != null) {
                AppDownloadButton adDownloadBt = pictureAdViewHolder.getInListAdInfoView().getAdDownloadBt();
                if (adDownloadBt != null) {
                    adDownloadBt.setOnNonWifiDownloadListener(
                        new BaseAdViewHolder.DownloadTipHandler(adDownloadBt));
                    adDownloadBt.setAllowedNonWifiNetwork(false);
                    if (pictureAdViewHolder.getNativeAd() != null
                        && pictureAdViewHolder.getNativeView() != null) {
                        // Uses the same download-type threshold as the video ad holder: the button
                        // is hidden and unregistered below it, and shown only after a successful
                        // register at or above it.
                        if (newsModel.getType() < ItemType.ITEM_TYPE_AD_DOWNLOAD_BEGIN.value) {
                            adDownloadBt.setVisibility(View.GONE);
                            pictureAdViewHolder.getNativeView().unregister(adDownloadBt);
                        } else {
                            if (pictureAdViewHolder.getNativeView().register(adDownloadBt)) {
                                adDownloadBt.setVisibility(View.VISIBLE);
                                adDownloadBt.refreshStatus();
                            } else {
                                adDownloadBt.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
            if (pictureAdViewHolder.getShowPictureView() != null) {
                // 可根据业务自行调整曝光时长。
                pictureAdViewHolder.getShowPictureView().setShowTotalTime(3000L);
                pictureAdViewHolder.getShowPictureView().loadPicture(model.getPic1());
            }
            // Every bound picture ad starts unselected, and updateSelection changes that later.
            pictureAdViewHolder.setSelected(false);
        }
        if (holder instanceof InListVideoViewHolder) {
            InListVideoViewHolder inListVideoViewHolder = (InListVideoViewHolder) holder;
            if (bindListener != null) {
                bindListener.onBind(inListVideoViewHolder, position);
            }
            inListVideoViewHolder.itemView.setTag(position);
        }

        if (holder instanceof  FooterViewHolder) {
            holder.itemView.setTag(position);
            // With fewer than 200 models the footer gets state 3 when NewsUtil.ready is true and 1
            // otherwise. With 200 or more it gets state 2. For example, 150 models with ready
            // false give state 1.
            if (models.size() < 200.0f) {
                if (NewsUtil.ready) {
                    ((FooterViewHolder) holder).setFooterState(3);
                } else {
                    ((FooterViewHolder) holder).setFooterState(1);
                }
            } else {
                ((FooterViewHolder) holder).setFooterState(2);
            }
        }
    }

    // 类型: 0 短视频, 1 footer, 2 图片广告, 3 列表内视频广告
    @Override
    public int getItemViewType(int position) {
        // The footer check must come before models.get. With 5 models the count is 6, so position
        // 5 returns 1 instead of reading past the list.
        int mItemCount = getItemCount();

        // 添加最后一项的加载更多
        if (position == mItemCount - 1) {
            return 1;
        }

        NewsModel model = models.get(position);
        if (model != null) {
            // Non-ad models become short videos. Ads of the two big-video types become in-list
            // video ads, other ads become picture ads, and a null entry is treated as a footer
            // row.
            if (!model.isAd()) {
                return 0;
            } else if ((model.getType() == ItemType.ITEM_TYPE_AD_BIG_VIDEO.value) ||
                    (model.getType() == ItemType.ITEM_TYPE_AD_BIG_VIDEO_DOWNLOAD.value)) {
                return 3;
            } else {
                return 2;
            }
        } else {
            return 1;
        }
    }

    public interface ItemClickListener {
        void onItemClick(View v, int position);
    }

    public interface BindListener {
        void onBind(RecyclerView.ViewHolder holder, int position);
    }

    public interface RecycleListener {
        void onRecycled(RecyclerView.ViewHolder holder);
    }
}
