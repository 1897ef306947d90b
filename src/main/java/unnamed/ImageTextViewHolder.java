/*
 * View holder for a one-image news card. initViews looks up the child views once. bindContent
 * fills them from a NewsModel: the text is set in a task posted to the title view, and the first
 * picture loads through Glide. The hot icon and the top tag are shown or hidden from the model's
 * category and watching tag. bindImages does nothing here.
 */
package unnamed;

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
import com.huawei.discover.library.base.utils.NetworkUtils;

import java.util.regex.Pattern;

public class ImageTextViewHolder extends BaseNewsViewHolder {

    private static final String TAG = "ImageAndTextCardViewHolder";

    public ImageView imageView;

    public TextView titleView2;

    public TextView sourceView2;

    public TextView timeView;

    public ImageView hotIconView;

    public TextView topTagView;

    public View topTagLayout;

    public ImageTextViewHolder(View root) {
        super(root);
    }

    @Override
    public void initViews() {
        imageView = (ImageView) itemView.findViewById(R.id.news_img_iv);
        titleView2 = (TextView) itemView.findViewById(R.id.news_title_tv);
        sourceView2 = (TextView) itemView.findViewById(R.id.tv_news_source);
        hotIconView = (ImageView) itemView.findViewById(R.id.news_icon_hot);
        topTagLayout = itemView.findViewById(R.id.news_tag_top_layout);
        topTagView = (TextView) itemView.findViewById(R.id.news_tag_top);
        timeView = (TextView) itemView.findViewById(R.id.tv_news_time);
    }

    @Override
    public void bindImages(NewsModel model, ImageView[] imageView, int size) {

    }

    @Override
    public void bindContent(NewsModel model, int position) {
        Logger2.debug(TAG, "onBindView position: "+position +" ,model:" + model.getCategory());
        if (titleView2 != null) {
            String tempStr = model.getNewsTitle();
            // Strips every whitespace character, including inner spaces, so "Big  News\n" becomes
            // "BigNews". A null or empty title is kept as is.
            final String title = TextUtils.isEmpty(tempStr) ? tempStr
                : Pattern.compile("\\s*|\t|\r|\n").matcher(tempStr)
                    .replaceAll("");
            // Runs later through the view's UI queue, where the view width and the measured text
            // width are logged side by side.
            titleView2.post(() -> {
                Logger2.debug(TAG, "NewsModel: "+ model.getCategory() + " - " + title);
                // The field is public and may be cleared before the posted task runs, so it is
                // checked again.
                if (titleView2 == null) {
                    Logger2.error(TAG, "NewsTitleTv is null.");
                    return;
                }
                Logger2.debug(TAG,"TextView post width:" + titleView2.getWidth());
                Logger2.debug(TAG, "TextView measureWidth:" + (int) (titleView2.getPaint().measureText(title)));
                titleView2.setText(title);
                // Source and time are set only in this task, so with no title view they are never
                // filled.
                if (sourceView2 != null) {
                    sourceView2.setText(model.getSource());
                }
                if (timeView != null) {
                    timeView.setText(FileUtils.formatPublishTime(model.getPublishTime()));
                }
            });
        }
        if (imageView != null) {
            // Corner radius is 8 dp converted to pixels.
            RoundedCornerTransform cornerTransform = new RoundedCornerTransform (
                NetworkUtils.dpToPx(8.0F));
            cornerTransform.setSquareCorners(true,true,false,false);
            String imageUrl = model.getPic1();
            // With no picture URL, no load starts and the image view keeps whatever it showed.
            if (!TextUtils.isEmpty(imageUrl)) {
                // The URL is the cache signature. Source and transformed data are both
                // disk-cached, and RGB_565 is preferred, at two bytes per pixel instead of four.
                Glide.with(imageView.getContext()).asBitmap().load(imageUrl)
                    .placeholder(R.drawable.ic_img_placeholder)
                    .signature(new ObjectKey(imageUrl))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .transform(cornerTransform)
                    .into(imageView);
            }
        }
        String category = model.getCategory();
        // With an empty category or no icon view, the hot icon's visibility is left untouched.
        if (!TextUtils.isEmpty(category) && hotIconView != null) {
            if (category.contains("热点")) {
                Logger2.debug(TAG, "show hot tag. category:" + category);
                hotIconView.setVisibility(View.VISIBLE);
            } else {
                hotIconView.setVisibility(View.INVISIBLE);
            }
        }

        String topTag = model.getWatchingTag();
        // Hidden first, so a tag from an earlier bind does not stay when this model has none.
        if(topTagLayout!=null)
            topTagLayout.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(topTag)) {
            if(topTagLayout!=null && topTagView!=null) {
                topTagLayout.setVisibility(View.VISIBLE);
                topTagView.setText(topTag);
            }
        }
    }
}
