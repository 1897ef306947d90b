/*
 * Binds one video news item to a card. initViews looks up the title, source, time, cover and video
 * views, and bindContent fills each one that was found from the NewsModel. The title and source
 * are set inside a post. The cover loads through Glide with rounded corners, and the video view
 * gets its aspect ratio, list position and URL.
 */
package unnamed;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.huawei.discover.feed.R;
import com.huawei.discover.feed.news.service.bean.NewsModel;
import com.huawei.discover.feed.news.view.NewsVideoView;
import com.huawei.discover.library.base.utils.NetworkUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 视频类新闻卡片的ViewHolder
 */
public class VideoCardViewHolder extends BaseNewsViewHolder {
    public TextView titleView4;
    public TextView sourceView3;
    public TextView timeView;
    public ImageView coverView;
    public NewsVideoView videoView;

    public VideoCardViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initViews() {
        titleView4 = itemView.findViewById(R.id.news_title_tv);
        sourceView3 = itemView.findViewById(R.id.tv_news_source);
        timeView = itemView.findViewById(R.id.tv_news_time);
        coverView = itemView.findViewById(R.id.news_img_iv);
        videoView = itemView.findViewById(R.id.news_img_layout);
    }

    @Override
    public void bindContent(NewsModel newsModel, int positionInfo) {
        if (titleView4 != null) {
            String title = newsModel.getNewsTitle();
            if (!TextUtils.isEmpty(title)) {
                // \s* matches any run of whitespace, so every space, tab and line break is
                // removed; a title of Big news with a trailing newline becomes Bignews.
                Pattern p = Pattern.compile("\\s*|\t|\r|\n");
                Matcher m = p.matcher(title);
                title = m.replaceAll("");
            }

            final String newsTitle = title;
            // Posting defers the text until the view has been laid out, so the logged width
            // reflects layout; the lambda rechecks the field because it runs later.
            titleView4.post(() -> {
                Logger2.debug("VideoCardViewHolder", "NewsModel: " + newsModel.getCategory() + " - " + newsTitle);
                if (titleView4 == null) {
                    Logger2.error("VideoCardViewHolder", "NewsTitleTv is null.");
                    return;
                }
                Logger2.debug("VideoCardViewHolder", "TextView post width:" + titleView4.getWidth());
                Logger2.debug("VideoCardViewHolder", "TextView measureWidth:" + ((int) titleView4.getPaint().measureText(newsTitle)));
                titleView4.setText(newsTitle);
                if (sourceView3 != null) {
                    sourceView3.setText(newsModel.getSource());
                }
            });
        }

        if (timeView != null) {
            timeView.setText(FileUtils.formatPublishTime(newsModel.getPublishTime()));
        }

        if (coverView != null) {
            // The corner radius passed to the transform is 16 dp converted to pixels.
            RoundedCornerTransform cornerFront = new RoundedCornerTransform(NetworkUtils.dpToPx(16f));
            cornerFront.setSquareCorners(true, true, false, false);
            // Using the picture URL as the cache signature and caching all variants on disk lets
            // the same URL hit the disk cache on later binds; RGB_565 uses two bytes per pixel
            // instead of four, with no alpha.
            Glide.with(coverView.getContext()).asBitmap().load(newsModel.getPic1())
                    .signature(new ObjectKey(newsModel.getPic1()))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .transform(cornerFront)
                    .into(coverView);
        }

        if (videoView != null) {
            Resources res = videoView.getContext().getResources();
            float widthFloat = res.getDimensionPixelSize(R.dimen.big_image_size_width);
            float heightFloat = res.getDimensionPixelSize(R.dimen.big_image_size_height);
            // The ratio comes from two dimension resources; for example, a width of 320 px and a
            // height of 180 px would give about 1.78.
            float ratio = widthFloat * 1f / heightFloat;
            if (videoView != null) {
                videoView.setRatio(ratio);
            }
            if (videoView != null) {
                videoView.setPositionInfo(positionInfo, newsModel.getCpId(), newsModel.getNewsId());
                String videoUrl = newsModel.getVideoUrl();
                if (!TextUtils.isEmpty(videoUrl)) {
                    Logger2.info("VideoCardViewHolder", "set url successfully:" + newsModel.getVideoUrl());
                    videoView.setVideoUrl(newsModel.getVideoUrl());
                    videoView.setSoundOn(false);
                } else {
                    Logger2.error("VideoCardViewHolder", "set url failed. title:" + newsModel.getNewsTitle());
                    // An empty URL overwrites any URL left from an earlier bind of this holder.
                    videoView.setVideoUrl("");
                }
            }
        }
    }

    /**
     * Images are handled entirely in bindContent, so this override does nothing.
     */
    @Override
    public void bindImages(NewsModel newsModel, ImageView[] imageViews, int positionInfo) {

    }
}
