/*
 * View holder for a feed card showing three news items, read from the model's three-item sub-list
 * as up, down and middle. bindContent binds each slot through bindItem (title, image and click)
 * and then sets the hot icon and top tag from the middle item. playEnterAnimation staggers the
 * three containers into view, and setScale scales the whole card and shifts it vertically.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.huawei.discover.feed.R;
import com.huawei.discover.feed.news.service.bean.NewsModel;
import com.huawei.discover.library.base.utils.NetworkUtils;

import java.util.List;
import java.util.regex.Pattern;

public class MultiNewsViewHolder extends BaseNewsViewHolder {
    /**
     * Any of these can be null when the layout lacks the id; the bind code checks before use.
     */
    public View pic1Layout;
    public ImageView pic1;
    public TextView title1;
    public View pic2Layout;
    public ImageView pic2;
    public TextView title2;
    public View middleLayout;
    public ImageView middlePic;
    public TextView middleTitle;
    public ImageView hotIcon;
    public View topTagLayout;
    public TextView topTag;

    public MultiNewsViewHolder(View view) {
        super(view);
        this.pic1Layout = view.findViewById(R.id.news_pic1_layout);
        this.pic1 = (ImageView) view.findViewById(R.id.news_pic1);
        this.title1 = (TextView) view.findViewById(R.id.news_title_1);
        this.pic2Layout = view.findViewById(R.id.news_pic2_layout);
        this.pic2 = (ImageView) view.findViewById(R.id.news_pic2);
        this.title2 = (TextView) view.findViewById(R.id.news_title_2);
        this.middleLayout = view.findViewById(R.id.middle_layout);
        this.middlePic = (ImageView) view.findViewById(R.id.news_pic_middle);
        this.middleTitle = (TextView) view.findViewById(R.id.news_title_middle);
        this.hotIcon = (ImageView) view.findViewById(R.id.news_icon_hot);
        this.topTagLayout = view.findViewById(R.id.news_tag_top_layout);
        this.topTag = (TextView) view.findViewById(R.id.news_tag_top);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void bindImages(NewsModel model, ImageView[] imageViews, int i) {
    }

    @Override
    public void bindContent(NewsModel newsModel, int position) {
        // The list needs at least three entries, or get throws; index 0 is up, 1 is down and 2 is
        // middle.
        List<NewsModel> threeSubNewsList = newsModel.getThreeSubNewsList();
        NewsModel upModel = threeSubNewsList.get(0);
        NewsModel downModel = threeSubNewsList.get(1);
        NewsModel middleModel = threeSubNewsList.get(2);
        Logger2.debug("MultiNewsViewHolder", "onBindView position(up): " + position + " ,model:" + upModel);
        Logger2.debug("MultiNewsViewHolder", "onBindView position(down): " + position + " ,model:" + downModel);
        Logger2.debug("MultiNewsViewHolder", "onBindView position(middle): " + position + " ,model:" + middleModel);
        // One transform with an 8dp radius is built per bind and shared by all three image loads.
        RoundedCornerTransform roundedCornerTransform = new RoundedCornerTransform(NetworkUtils.dpToPx(8.0f));
        roundedCornerTransform.setSquareCorners(true, true, false, false);
        // A slot whose image view is missing is skipped entirely, including its title and click
        // listener.
        if (this.pic1 != null) {
            bindItem(upModel, roundedCornerTransform, this.title1, this.pic1, this.pic1Layout);
        }
        if (this.pic2 != null) {
            bindItem(downModel, roundedCornerTransform, this.title2, this.pic2, this.pic2Layout);
        }
        if (this.middlePic != null) {
            bindItem(middleModel, roundedCornerTransform, this.middleTitle, this.middlePic, this.middleLayout);
        }
        String category = middleModel.getCategory();
        // When the category is empty the icon is not touched, so a recycled holder keeps the
        // visibility from its last bind.
        if (!TextUtils.isEmpty(category) && this.hotIcon != null) {
            if (category.contains("热点")) {
                Logger2.debug("MultiNewsViewHolder", "show hot tag. category:" + category);
                this.hotIcon.setVisibility(View.VISIBLE);
            } else {
                this.hotIcon.setVisibility(View.INVISIBLE);
            }
        }
        String watchingTag = middleModel.getWatchingTag();
        if (this.topTagLayout != null) {
            // Hidden first so a recycled holder cannot show a stale tag. INVISIBLE keeps its space
            // in the layout.
            this.topTagLayout.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(watchingTag) && this.topTagLayout != null && this.topTag != null) {
            this.topTagLayout.setVisibility(View.VISIBLE);
            this.topTag.setText(watchingTag);
        }
    }

    @Override
    public void playEnterAnimation() {
        Logger2.error("AnimationManager", "startLeftOneAnimation");
        View pic1View = this.itemView.findViewById(R.id.news_pic1_layout);
        View pic2View = this.itemView.findViewById(R.id.news_pic2_layout);
        View middleView = this.itemView.findViewById(R.id.middle_layout);
        // Middle runs from 150 to 450 ms, pic1 from 300 to 600 ms and pic2 from 750 to 900 ms. The
        // start offsets, not the call order, set the sequence.
        Animation pic1Animation = AnimationUtils.loadAnimation(pic1View.getContext(), R.anim.item_translate_scale);
        pic1Animation.setDuration(300L);
        pic1Animation.setStartOffset(300L);
        Animation pic2Animation = AnimationUtils.loadAnimation(pic2View.getContext(), R.anim.item_translate_scale);
        pic2Animation.setDuration(150L);
        pic2Animation.setStartOffset(750L);
        Animation middleAnimation = AnimationUtils.loadAnimation(middleView.getContext(), R.anim.item_translate_scale);
        middleAnimation.setDuration(300L);
        middleAnimation.setStartOffset(150L);
        pic2View.startAnimation(pic2Animation);
        pic1View.startAnimation(pic1Animation);
        middleView.startAnimation(middleAnimation);
    }

    public final void bindItem(final NewsModel newsModel, RoundedCornerTransform roundedCornerTransform, final TextView textView, ImageView imageView, final View view) {
        if (textView != null) {
            String newsTitle = newsModel.getNewsTitle();
            if (!TextUtils.isEmpty(newsTitle)) {
                // Removes every whitespace character, inner ones included: "Big  News\n" becomes
                // "BigNews". The empty matches of \s* replace nothing.
                newsTitle = Pattern.compile("\\s*|\t|\r|\n").matcher(newsTitle).replaceAll("");
            }
            textView.setText(newsTitle);
        }
        String pic1 = newsModel.getPic1();
        // Loads a bitmap keyed by its URL, caches it on disk in every form and decodes it as
        // RGB_565 (two bytes per pixel, no alpha) before rounding. The raw casts only get past the
        // builder's generic types.
        if (!TextUtils.isEmpty(pic1) && imageView != null) {
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(imageView.getContext()).asBitmap().load(pic1).placeholder(R.drawable.ic_img_placeholder)).signature(new ObjectKey(pic1))).diskCacheStrategy(DiskCacheStrategy.ALL)).format(DecodeFormat.PREFER_RGB_565)).transform(roundedCornerTransform)).into(imageView);
        }
        if (view != null) {
            // The layout position is read when clicked, so it reflects later moves. The model is
            // the one captured at bind time, and a missing click listener makes the click do
            // nothing.
            view.setOnClickListener(clickedView -> {
                if (this.itemClickListener != null) {
                    this.itemClickListener.onItemClickWithModel(view, clickedView, getLayoutPosition(), newsModel);
                }
            });
        }
    }

    @Override
    public void setScale(float scale) {
        Logger2.debug("AnimationManager", "setScale:" + scale);
        this.itemView.setScaleX(scale);
        this.itemView.setScaleY(scale);
        // Shift is (scale - 1) × 600 px, so scale 0.9 moves the card up 60 px and scale 1 leaves
        // it in place.
        this.itemView.setTranslationY((scale - 1.0f) * 100.0f * 3.0f * 2.0f);
    }

    @Override
    public void onClick(View view) {
    }
}
