/*
 * Binds one in-list video ad row: it fills a VideoAdView and an InListAdInfoView from a NewsModel,
 * registers the model's native ad with the ad root view, and shows a download button only for
 * download-type ads. Callers drive playback through setVideoPlayingState and the lit state through
 * bindVideoItem's position and selectedPosition. Taps on the info bar report the video's position
 * to videoCallback. handleConfigurationChanged and resetVideoLayout move the same VideoAdView
 * between its in-list container and a caller-supplied full-screen layout, and the caller passes
 * the returned flag back as lastIsFull on the next orientation change. bind and initViews fill the
 * base class's shared view fields for the generic ad path.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.huawei.discover.feed.R;
import com.huawei.discover.feed.news.service.bean.NewsModel;
import com.huawei.discover.feed.shortvideo.view.InListAdInfoView;
import com.huawei.discover.feed.shortvideo.view.VideoAdView;
import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.openalliance.ad.inter.data.INativeAd;

public class InListVideoViewHolder extends BaseAdViewHolder {
    /**
     * The usual parent of videoAdView. Full-screen mode removes the video from here, and
     * resetVideoLayout attaches it back.
     */
    public RelativeLayout videoContainer;
    /**
     * Looked up once in the constructor, and again in bindVideoItem and bindAd if that first
     * lookup found nothing.
     */
    public VideoAdView videoAdView;
    public InListAdInfoView adInfoView;
    /**
     * Set by ShortVideoAdapter right after construction. clickListener checks it for null before
     * use.
     */
    public VideoAdActionListener videoCallback;
    /**
     * Built once per holder and handed to adInfoView again on every bindVideoItem.
     */
    public InListAdInfoView.ActionListener infoListener = new AdInfoActionListener(this);
    /**
     * Forwards the video's position on taps in the info bar.
     */
    public View.OnClickListener clickListener = v -> {
        if (videoCallback != null && videoAdView != null) {
            int position = videoAdView.getPosition();
            videoCallback.onClickCoverInList(position);
        }
    };

    /**
     * 构造函数
     *
     * @param itemView item view
     */
    public InListVideoViewHolder(final View itemView) {
        super(itemView);
        videoContainer = itemView.findViewById(R.id.short_video_view_container);
        videoAdView = itemView.findViewById(R.id.video_page_layout);
        adInfoView = itemView.findViewById(R.id.ad_info_layout);
    }

    public void resumePlay() {
        Logger2.info("InListVideoViewHolder", "resumePlay");
        videoAdView.resumePlay();
    }

    /**
     * bindVideoItem
     *
     * @param model 数据
     * @param position 当前位置
     * @param selectedPosition 选中位置
     */
    public void bindVideoItem(NewsModel model, int position, int selectedPosition) {
        Logger2.info("InListVideoViewHolder", "onItemBindView start, position : " + position + " , selectedPosition : " + selectedPosition);
        // The ad is registered only when the model carries one, but the video is bound to the
        // model either way.
        INativeAd nativeAd = model.getNativeAd();
        if (nativeAd != null) {
            if (nativeView == null) {
                nativeView = itemView.findViewById(R.id.ad_root_layout);
            }
            if (videoAdView == null) {
                videoAdView = itemView.findViewById(R.id.video_page_layout);
            }
            if (nativeView != null && videoAdView != null) {
                // Hands both the ad and the inner video view of videoAdView to the ad root view.
                nativeView.register(nativeAd, null, videoAdView.getVideoView());
            }
        }
        videoAdView.bindNewsModel(itemView.getContext(),model,position,"1");
        videoAdView.setVideoAdActionListener(videoCallback);
        adInfoView.updateInfo(model.getNewsTitle(), model.getSource());
        adInfoView.setActionListener(infoListener);
        // Relies on download ad types having values at or above ITEM_TYPE_AD_DOWNLOAD_BEGIN. Any
        // type below it hides the button.
        boolean isNeedBt = model.getType() >= ItemType.ITEM_TYPE_AD_DOWNLOAD_BEGIN.value;
        if (isNeedBt) {
            adInfoView.getAdDownloadBt().setVisibility(View.VISIBLE);
            adInfoView.getAdDownloadBt().setNativeAd(model.getNativeAd());
            // Each bind creates a fresh DownloadTipHandler tied to this button, replacing the one
            // set on an earlier bind.
            adInfoView.getAdDownloadBt().setOnNonWifiDownloadListener(new DownloadTipHandler(adInfoView.getAdDownloadBt()));
        } else {
            adInfoView.getAdDownloadBt().setVisibility(View.GONE);
        }
        // The bar and its source, title and tag views all share clickListener, so a tap on any of
        // them reports the same video position.
        adInfoView.setOnClickListener(clickListener);
        adInfoView.getSourceTv().setOnClickListener(clickListener);
        adInfoView.getTitleTv().setOnClickListener(clickListener);
        adInfoView.getTagTv().setOnClickListener(clickListener);
        // A tap on the ad itself pauses playback.
        nativeView.setOnNativeAdClickListener(v -> {
            videoAdView.pausePlay();
        });

        // Only the selected row is shown as playing and lit. With position 3 and selectedPosition
        // 3, refreshUi gets (1, true) and the info bar is marked selected; any other position gets
        // (0, false) and is marked unselected.
        if (position != selectedPosition) {
            videoAdView.refreshUi(0, false);
            adInfoView.setCurrentSelected(false);
        } else {
            videoAdView.refreshUi(1, true);
            adInfoView.setCurrentSelected(true);
        }
    }

    /**
     * setVideoPlayingState
     *
     * @param playPosition 播放位置
     * @param isNeedPlay 是否播放
     * @param isNeedLighten 是否点亮
     */
    public void setVideoPlayingState(int playPosition, boolean isNeedPlay, boolean isNeedLighten) {
        Logger2.info("InListVideoViewHolder", "setVideoPlayingState start, playPosition : " + playPosition + " , isNeedPlay : "
            + isNeedPlay + " , isNeedLighten : " + isNeedLighten);
        // playingState mirrors isNeedPlay as 1 or 0 for the refreshUi call at the end.
        int playingState = 0;
        if (isNeedPlay) {
            playingState = 1;
            videoAdView.startPlay();
            adInfoView.setCurrentSelected(true);
        } else {
            videoAdView.stopPlay();
            adInfoView.setCurrentSelected(false);
        }
        // Playing always lights the view; only a stopped video uses the caller's isNeedLighten.
        // For example, isNeedPlay false with isNeedLighten true gives refreshUi(0, true), while
        // isNeedPlay true gives refreshUi(1, true) whatever isNeedLighten was.
        isNeedLighten = isNeedPlay ? isNeedPlay : isNeedLighten;
        videoAdView.refreshUi(playingState, isNeedLighten);
    }

    @Override
    public void initViews() {
        Logger2.info("BaseAdViewHolder", "onCreateView this:" + this);
        // Caches the generic ad views in base-class fields. Any of them is null if the layout
        // lacks that id, and later code null-checks most of them.
        nativeView = itemView.findViewById(R.id.ad_root_layout);
        titleView = itemView.findViewById(R.id.ad_title_tv);
        sourceView = itemView.findViewById(R.id.ad_source_tv);
        unlikeLayout = itemView.findViewById(R.id.ad_dislike_iv);
        if (unlikeLayout != null) {
            // Stores the item view's id as the dislike view's tag.
            unlikeLayout.setTag(itemView.getId());
        }

        contentView = itemView.findViewById(R.id.ad_download_layout);
        downloadButton = itemView.findViewById(R.id.ad_download_btn);
        dividerView = itemView.findViewById(R.id.news_divider);
        Logger2.debug("BaseAdViewHolder", "mDownloadBtn: " + downloadButton);
        if (nativeView != null) {
            // Custom dislike is switched on before the choice view position is set.
            nativeView.setIsCustomDislikeThisAdEnabled(true);
            nativeView.setChoiceViewPosition(4);
        }
    }

    @Override
    public void bind(NewsModel model , int position) {
        // 是否隐藏image下面的tag
        categoryHidden = true;
        if (!categoryHidden) {
            boolean isVisibility = false;
            if (model.getStick() == 0) {
                if (unlikeLayout != null) {
                    unlikeLayout.setVisibility(View.VISIBLE);
                }
                String tagLabel = model.getCategory();
                setTextViewContent(labelView, tagLabel);
                isVisibility = setCategoryTag(categoryContainer, labelView, tagLabel);
            } else {
                // 置顶
                Logger2.info("BaseViewHolder", "tag stick enter");
                if (unlikeLayout != null) {
                    unlikeLayout.setVisibility(View.GONE);
                }
                setTextViewContent(labelView, NetworkUtils.getApplication().getString(R.string.feed_news_stick));
                isVisibility = setCategoryTag(categoryContainer, labelView, "置顶");
            }

            if (categoryContainer == null) {
                Logger2.info("onBindView", "categoryContainer is null");
            } else if (isVisibility) {
                float padding4 = NetworkUtils.getApplication().getResources().getDimension(R.dimen.dp_4);
                float padding1 = NetworkUtils.getApplication().getResources().getDimension(R.dimen.dp_1);
                categoryContainer.setPadding((int) padding4, (int) padding1, (int) padding4, (int) padding1);
            } else {
                categoryContainer.setPadding(0, 0, 0, 0);
            }

        }

        // Hot-words items keep whatever title and source text the views already hold.
        if (model.getType() != ItemType.ITEM_TYPE_NEWS_HOT_WORDS.value) {
            setTextViewContent(sourceView, model.getSource());
            setTextViewContent(titleView, model.getNewsTitle());
        }

        // Images are bound only through the listener, and only when there is at least one image
        // view.
        boolean isAvailable = imageBindListener != null && images != null && images.length > 0;
        if (isAvailable) {
            imageBindListener.onBindImages(this, model, images, position);
        }
        if (unlikeLayout != null) {
            NewsCloseStrategy strategy = new NewsCloseStrategy(itemView.getContext(), model, this::onCardClick);
            unlikeLayout.setOnClickListener(strategy);
        }

        Logger2.debug("BaseAdViewHolder", "onBindView this:" + this);
        // nativeAd is overwritten on every bind. A model without an ad sets it to null, which
        // skips the ad registration and all download-button wiring below.
        nativeAd = model.getNativeAd();
        if (nativeAd != null) {
            // 绑定广告相关view
            bindAd(nativeAd);
            Logger2.debug("BaseAdViewHolder", "mNativeAd:" + nativeAd);
        }
        // Looks the download views up again if initViews did not find them, so a later bind can
        // still wire them.
        if (downloadButton == null) {
            downloadButton = itemView.findViewById(R.id.ad_download_btn);
        }

        if (contentView == null) {
            contentView = itemView.findViewById(R.id.ad_download_layout);
        }

        if (downloadButton != null && contentView != null) {
            DownloadTipHandler downloadTipHandler = new DownloadTipHandler(downloadButton);
            downloadButton.setOnNonWifiDownloadListener(downloadTipHandler);
            // Downloads off Wi-Fi are turned off for this button, and the DownloadTipHandler just
            // set is its listener for that case.
            downloadButton.setAllowedNonWifiNetwork(false);

            // 设置下载按钮可见和是否执行refreshStatus()
            if (nativeAd != null) {
                // 获取广告类型
                Logger2.debug("BaseAdViewHolder", "type:" + model.getType());

                // Uses the same type threshold as bindVideoItem. Below ITEM_TYPE_AD_DOWNLOAD_BEGIN
                // the button is hidden and unregistered from the ad view. At or above it, the
                // button shows only if register returns true, and then refreshStatus updates it.
                if (model.getType() < ItemType.ITEM_TYPE_AD_DOWNLOAD_BEGIN.value) {
                    downloadButton.setVisibility(View.GONE);
                    nativeView.unregister(downloadButton);
                    Logger2.debug("BaseAdViewHolder", "mDownloadLayout is gone");
                } else {
                    Logger2.debug("BaseAdViewHolder", "mDownloadLayout is visible");
                    if (nativeView.register(downloadButton)) {
                        downloadButton.setVisibility(View.VISIBLE);
                        downloadButton.refreshStatus();
                    } else {
                        downloadButton.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            Logger2.error("BaseAdViewHolder", "download button is null");
        }

        if (contentView != null) {
            Logger2.info("BaseAdViewHolder", " adTextString onBindView mDownloadLayout not null");
            // Looked up again on each bind, from inside contentView rather than itemView.
            adLayout = contentView.findViewById(R.id.news_ad_category_container);
            titleView3 = contentView.findViewById(R.id.ad_tag);
        } else {
            Logger2.info("BaseAdViewHolder", "adTextString onBindView mDownloadLayout null");
        }

        if (adLayout != null && titleView3 != null) {
            Logger2.info("BaseAdViewHolder", " adTextString not null ");
            String adLabel = "广告";
            // setCategoryTag's result decides the padding. When it returns true, the tag gets dp_4
            // left and right and dp_1 top and bottom; otherwise the padding is cleared to 0.
            boolean isVisibility = setCategoryTag(adLayout, titleView3, adLabel);
            if (adLayout == null) {
                Logger2.warnMessage("BaseAdViewHolder", "setCategoryAdContainerPadding, mCategoryAdContainer is null");
            } else if (isVisibility) {
                adLayout.setPadding((int) NetworkUtils.getApplication().getResources().getDimension(R.dimen.dp_4),
                        (int) NetworkUtils.getApplication().getResources().getDimension(R.dimen.dp_1),
                        (int) NetworkUtils.getApplication().getResources().getDimension(R.dimen.dp_4),
                        (int) NetworkUtils.getApplication().getResources().getDimension(R.dimen.dp_1));
            } else {
                adLayout.setPadding(0, 0, 0, 0);
            }
        } else {
            Logger2.warnMessage("BaseAdViewHolder", " adTextString null");
        }
        if (unlikeLayout != null) {
            // Set after the NewsCloseStrategy listener above, so this is the listener the dislike
            // view keeps. Its callback is notifyClick2.
            AdClickListener unlikeLayoutListener = new AdClickListener(itemView.getContext(), nativeView, model, this::notifyClick2);
            unlikeLayout.setOnClickListener(unlikeLayoutListener);
        }
    }

    @Override
    public void bindAd(INativeAd ad) {
        // Runs the same lookup-and-register steps as the start of bindVideoItem. bind calls it
        // when the model carries an ad.
        if (ad != null) {
            if (nativeView == null) {
                nativeView = itemView.findViewById(R.id.ad_root_layout);
            }
            if (videoAdView == null) {
                videoAdView = itemView.findViewById(R.id.video_page_layout);
            }
            if (nativeView != null && videoAdView != null) {
                nativeView.register(ad, null, videoAdView.getVideoView());
            }
        }
    }

    @Override
    public void bindImages(NewsModel videoModel, ImageView[] images, int position) {
    }

    /**
     * 横屏和竖屏切换操作
     *
     * @param layout      全屏view
     * @param lastIsFull  记录上次横竖屏
     * @return 是否全屏
     */
    public boolean handleConfigurationChanged(RelativeLayout layout, boolean lastIsFull) {
        Logger2.info("InListVideoViewHolder", "onConfigurationChanged,lastIsFull:" + lastIsFull);
        boolean isFull = false;
        // Landscape with lastIsFull true returns true and touches no views. Landscape with a null
        // layout returns false. Landscape otherwise moves the video into layout and returns true.
        // Portrait always returns false, and moves the video back through resetVideoLayout only if
        // lastIsFull was true.
        if (ScreenUtils.getOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
            if (lastIsFull) {
                isFull = true;
            } else {
                if (layout == null) {
                    isFull = false;
                } else {
                    isFull = true;
                    videoAdView.enterFullScreen();
                    // Empties the in-list container before the video is attached elsewhere, since
                    // an Android view may have only one parent.
                    videoContainer.removeAllViews();
                    FileUtils.attachView(layout, videoAdView);
                    // Taps anywhere on the full-screen layout are forwarded as a click on the ad
                    // root view.
                    layout.setOnClickListener(view -> {
                        nativeView.callOnClick();
                    });
                    layout.setVisibility(View.VISIBLE);
                }
            }
        } else if (lastIsFull) {
            resetVideoLayout(layout);
        }
        return isFull;
    }

    public void resetVideoLayout(RelativeLayout layout) {
        videoAdView.exitFullScreen();
        // A null layout skips the cleanup, but the video is still reattached to videoContainer.
        if (layout != null) {
            layout.setVisibility(View.GONE);
            // Clearing the full-screen layout detaches videoAdView before it goes back to
            // videoContainer. Dropping the click listener stops taps on the hidden layout from
            // reaching the ad view.
            layout.removeAllViews();
            layout.setOnClickListener(null);
        }
        FileUtils.attachView(videoContainer, videoAdView);
    }
}
