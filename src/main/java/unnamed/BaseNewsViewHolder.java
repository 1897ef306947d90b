/*
 * Base RecyclerView holder for news feed cards: the constructor looks up the shared child views,
 * routes card clicks to itself and lets the subclass finish setup in initViews, and bind then
 * bindContent fill the background, label, source, title and images from a NewsModel. Category
 * labels are styled from NewsUtil.categorySetMap, with fixed colors for some categories in night
 * mode, and extra padding is added only when a styled tag was drawn. Image loading goes through an
 * ImageBindListener, while loadImage builds Glide requests with a center-crop transform and a
 * listener that rounds the view outline once a resource is ready. recycle undoes the Glide,
 * background bitmap, tag and click bindings.
 */
package unnamed;

import android.app.UiModeManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.huawei.discover.feed.R;
import com.huawei.discover.feed.news.service.bean.CategorySetData;
import com.huawei.discover.feed.news.service.bean.NewsModel;
import com.huawei.discover.library.base.utils.NetworkUtils;

import java.security.MessageDigest;
import java.util.HashMap;

public abstract class BaseNewsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, AnimatableItem {
    private static final String TAG = "BaseViewHolder";

    /**
     * Used with SCALE_MULTIPLE in setScale: together they turn a change in scale into a vertical
     * shift of 600 pixels per unit of scale.
     */
    protected static final float BACKGROUND_VIEW_SCALE_Y = 100f;

    protected static final float SCALE_MULTIPLE = 6f;

    /**
     * When true, bindContent leaves the label, the category container, its padding and the unlike
     * button visibility untouched.
     */
    public boolean categoryHidden;

    public LinearLayout categoryContainer;

    public TextView labelView;

    public TextView sourceView;

    /**
     * Tagged with the item view's id in the constructor and given a fresh NewsCloseStrategy click
     * listener on each bindContent.
     */
    public View unlikeLayout;

    /**
     * Image slots handed to imageBindListener; when null or empty no image binding happens, and
     * recycle also skips its Glide, background and tag cleanup.
     */
    public ImageView[] images;

    public TextView titleView;

    /**
     * Gets the first-item or normal card background in bind and is the source of any bitmap freed
     * in recycle.
     */
    public View backgroundView;

    /**
     * 卡片分割线
     */
    public View dividerView;

    /**
     * Called from bindContent to load the card's images; while it is null the image views are left
     * as they are.
     */
    public ImageBindListener imageBindListener;

    /**
     * Receives card clicks from onClick and unlike clicks from onCardClick; both are dropped while
     * it is null.
     */
    public ItemClickListener itemClickListener;

    /**
     * 构造函数
     *
     * @param itemView
     *            ItemView
     */
    public BaseNewsViewHolder(View itemView) {
        super(itemView);
        this.categoryHidden = false;

        this.categoryContainer = itemView.findViewById(R.id.news_category_container);
        this.labelView = itemView.findViewById(R.id.news_label_tv);

        this.sourceView = (TextView) itemView.findViewById(R.id.news_source_tv);

        this.unlikeLayout = itemView.findViewById(R.id.news_unlike_layout);
        if (this.unlikeLayout != null) {
            this.unlikeLayout.setTag(itemView.getId());
        }
        this.titleView = (TextView) itemView.findViewById(R.id.news_title_tv);

        this.backgroundView = itemView.findViewById(R.id.background_view);
        this.dividerView = itemView.findViewById(R.id.news_divider);

        // A click on the whole card is routed through onClick to onItemClick.
        itemView.setOnClickListener(this);
        // initViews runs inside this constructor, before any field initializers of the subclass
        // have run, so subclass fields assigned at declaration are not yet set when it executes.
        initViews();
    }

    /**
     * 子类实践中抽取的方法
     */
    public abstract void initViews();

    /**
     * 绑定需要加载的图片
     *
     * @param model 当前卡片数据
     * @param imageViews 需要加载图片的视图控件
     * @param position 卡片位置
     */
    public abstract void bindImages(NewsModel model, ImageView[] imageViews, int position);

    /**
     * 绑定ViewHolder
     * 
     * @param model
     *            新闻资讯的实体Bean
     * @param position
     *            位置
     */
    public void bind(NewsModel model, int position) {
        // Position 0 gets a distinct first-item background and every other position the normal
        // one, so a holder reused at another position is reset.
        if (this.backgroundView != null) {
            if (position == 0) {
                this.backgroundView
                    .setBackground(ContextCompat.getDrawable(NetworkUtils.getApplication(), R.drawable.card_container_firstitem_bg));
            } else {
                this.backgroundView
                    .setBackground(ContextCompat.getDrawable(NetworkUtils.getApplication(), R.drawable.card_container_bg));
            }
        }
        /**
         * 设置itemView 的tag
         */
        itemView.setTag(model);

        // The title is capped at two lines on every bind, before bindContent sets its text.
        if (this.titleView != null) {
            this.titleView.setMaxLines(2);
        }
        bindContent(model, position);
    }

    /**
     * 绑定内容
     * 
     * @param model
     *            model
     * @param position
     *            position
     */
    public void bindContent(NewsModel model, int position) {
        // Stays false unless setCategoryTag drew a configured, outlined tag; it decides the
        // container padding below.
        boolean isImportantNews = false;
        if (!this.categoryHidden) {
            // Stuck cards (stick not 0) hide the unlike button and show the stick label string,
            // with a fixed escaped category key passed to setCategoryTag for styling; other cards
            // show the unlike button and use the model's category both as label text and as key.
            if (model.getStick() != 0) {
                Logger2.info(TAG, "tag stick enter");
                if (this.unlikeLayout != null) {
                    this.unlikeLayout.setVisibility(View.GONE);
                }
                setTextViewContent(this.labelView, NetworkUtils.getApplication().getString(R.string.feed_news_stick));
                isImportantNews = setCategoryTag(this.categoryContainer, this.labelView, "\u7f6e\u9876");
            } else {
                if (this.unlikeLayout != null) {
                    this.unlikeLayout.setVisibility(View.VISIBLE);
                }

                String category = model.getCategory();

                setTextViewContent(labelView, category);
                isImportantNews = setCategoryTag(this.categoryContainer, this.labelView, category);
            }

            if (this.categoryContainer == null) {
                Logger2.info("onBindView", "categoryContainer is null");
            } else if (isImportantNews) {
                // A styled tag gets 4dp horizontal and 1dp vertical padding inside its outlined
                // background; unstyled tags get zero padding, so a reused holder loses earlier
                // padding.
                float dp4Value = NetworkUtils.getApplication().getResources().getDimension(R.dimen.dp_4);
                float dp1Value = NetworkUtils.getApplication().getResources().getDimension(R.dimen.dp_1);
                this.categoryContainer
                    .setPadding((int) dp4Value, (int) dp1Value, (int) dp4Value, (int) dp1Value);
            } else {
                this.categoryContainer.setPadding(0, 0, 0, 0);
            }
        }

        // Hot-words cards keep whatever source and title their views already show; all other types
        // set them, hiding a view whose text is empty.
        if (model.getType() != ItemType.ITEM_TYPE_NEWS_HOT_WORDS.value) {
            setTextViewContent(this.sourceView, model.getSource());
            setTextViewContent(this.titleView, model.getNewsTitle());
        }

        // Images are bound only when a listener is set and at least one image slot exists.
        boolean needLoadImages = imageBindListener != null && images != null && images.length > 0
            ? true
            : false;
        if (needLoadImages) {
            imageBindListener.onBindImages(this, model, images, position);
        }

        if (this.unlikeLayout != null) {
            // A new NewsCloseStrategy is attached on every bind with the current model and
            // onCardClick as its callback; recycle removes it again.
            this.unlikeLayout
                .setOnClickListener(new NewsCloseStrategy(itemView.getContext(), model, this::onCardClick));
        }

    }

    /**
     * Plays item_translate_scale for 300 ms after a 150 ms delay; the logged translation is the
     * one left by setScale, if it was called.
     */
    public void playEnterAnimation() {
        Animation animation = AnimationUtils.loadAnimation(this.itemView.getContext(), R.anim.item_translate_scale);
        animation.setDuration(300L);
        animation.setStartOffset(150L);
        Logger2.debug("AnimationManager", "tranY:" + (int) this.itemView.getTranslationY());
        this.itemView.startAnimation(animation);
    }

    public void setScale(float scale) {
        Logger2.debug("AnimationManager", "setScale:" + scale);
        this.itemView.setScaleX(scale);
        this.itemView.setScaleY(scale);
        // Scale 1 gives no shift; for example scale 0.95 gives (0.95 - 1) * 100 * 6 = -30 pixels,
        // so the card moves up as it shrinks.
        float translationY = (scale - 1f) * BACKGROUND_VIEW_SCALE_Y * SCALE_MULTIPLE;
        this.itemView.setTranslationY(translationY);
    }

    @Override
    public void onClick(View view) {
        // Only clicks on the item view itself are forwarded, and they go to onItemClick.
        if (view == this.itemView && this.itemClickListener != null) {
            // getLayoutPosition is the position from the latest layout pass, which can differ from
            // the adapter position while updates are pending.
            this.itemClickListener.onItemClick(this.itemView, view, getLayoutPosition());
        }
    }

    /*
     * 设置分类标签
     */
    public boolean setCategoryTag(LinearLayout categoryContainer, TextView labelTextView, String category) {
        // Returns true only when the category is non-empty, has an entry in
        // NewsUtil.categorySetMap, ends up with a non-empty color and news_category_hotbg is a
        // GradientDrawable; every other path returns false.
        HashMap<String, CategorySetData> categorySetMap = NewsUtil.categorySetMap;

        // Null views leave everything untouched, visibility included.
        if (categoryContainer == null || labelTextView == null) {
            return false;
        }

        boolean isImportantNews = false;
        // An empty or null category hides both the label and its container.
        if (!TextUtils.isEmpty(category)) {
            labelTextView.setVisibility(View.VISIBLE);
            categoryContainer.setVisibility(View.VISIBLE);
        } else {
            labelTextView.setVisibility(View.GONE);
            categoryContainer.setVisibility(View.GONE);
            Logger2.info(TAG, "category empty");
            return isImportantNews;
        }

        // 分类有配置时，按配置的颜色显示标签
        if (categorySetMap != null && categorySetMap.containsKey(category)) {
            CategorySetData typeData = categorySetMap.get(category);
            // A null entry under a present key yields an empty color and therefore the
            // no-background styling below, unless night mode replaces it.
            String categoryColor = typeData != null ? typeData.getColor() : "";
            boolean isDarkMode = false;
            Context context = labelTextView.getContext();
            if (context != null) {
                UiModeManager uiModeManager = context.getSystemService(UiModeManager.class);
                if (uiModeManager != null) {
                    Logger2.info("CommonUtil", "isDarkMode: " + uiModeManager.getNightMode());
                    // Night mode is read from UiModeManager.getNightMode; with no context or
                    // manager the configured color is kept.
                    isDarkMode = uiModeManager.getNightMode() == UiModeManager.MODE_NIGHT_YES;
                }
            }
            if (isDarkMode) {
                // In night mode three fixed escaped category keys get fixed colors, even when
                // their configured color is empty.
                if ("\u7f6e\u9876".equals(category) || "\u70ed\u70b9".equals(category)) {
                    categoryColor = "#E64548";
                }
                if ("\u4e13\u9898".equals(category)) {
                    categoryColor = "#3F97E9";
                }
            }
            if (TextUtils.isEmpty(categoryColor)) {
                categoryContainer.setBackground(null);
                labelTextView.setTextColor(
                    NetworkUtils.getApplication().getColor(R.color.feed_color_black_alpha_38));
                return isImportantNews;
            }
            // Color.parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException
            // for a string it cannot parse.
            int bgColor = Color.parseColor(categoryColor);
            Drawable showDrawable =
                ContextCompat.getDrawable(NetworkUtils.getApplication(), R.drawable.news_category_hotbg);

            if ((showDrawable instanceof GradientDrawable)) {
                // mutate gives this drawable its own state, so the stroke color set here does not
                // carry over to other uses of the same drawable resource.
                GradientDrawable gradientDrawable = (GradientDrawable) showDrawable.mutate();
                // The stroke is 2 pixels wide in the category color, which is also used for the
                // label text.
                gradientDrawable.setStroke(2, bgColor);

                categoryContainer.setBackground(gradientDrawable);
                labelTextView.setTextColor(bgColor);
                labelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    NetworkUtils.getApplication().getResources().getDimension(R.dimen.feed_textSizeBody3));
                isImportantNews = true;
            }
        }
        // 分类没有配置时，去掉背景并使用默认标签颜色
        else {
            // Unconfigured categories get no background and the feed_color_news_category_tag text
            // color; the text size is not reset here, so a reused holder keeps any size set on the
            // configured path.
            categoryContainer.setBackground(null);
            labelTextView.setTextColor(
                NetworkUtils.getApplication().getColor(R.color.feed_color_news_category_tag));
        }

        return isImportantNews;
    }

    public void setTextViewContent(TextView label, String content) {
        // Null views are ignored; empty or null content hides the view without clearing it, so the
        // old text stays behind a GONE view.
        if (label == null) {
            return;
        }

        if (!TextUtils.isEmpty(content)) {
            label.setVisibility(View.VISIBLE);
            label.setText(content);
        } else {
            label.setVisibility(View.GONE);
        }
    }

    public void onCardClick(UnlikeLabelClickListener listener, boolean userPreferLabelSwitch) {
        // The unlike click reaches the item listener only when userPreferLabelSwitch is true and a
        // listener is set.
        if (itemClickListener != null && userPreferLabelSwitch) {
            itemClickListener.onUnlikeClick(itemView, unlikeLayout, getLayoutPosition());
        }
    }

    /**
     * 清理回收：
     * 1.对Glide对imageView的持有进行清理
     * 2.回收背景视图的bitmap资源
     * 3.清除itemView的tag
     *
     */
    public void recycle() {
        // All cleanup except removing the unlike listener runs only when images is non-null: Glide
        // releases each view's request, a BitmapDrawable background has its bitmap recycled, and
        // the model tag is cleared.
        if (images != null) {
            Logger2.info(TAG, "recycle " + images.length + " ImageView");
            for (ImageView view : images) {
                if (view != null) {
                    Glide.with(view).clear(view);
                }
            }

            if (this.backgroundView != null) {
                Drawable background = this.backgroundView.getBackground();
                // Any other background, including none, only logs a warning.
                if (background instanceof BitmapDrawable) {
                    Bitmap bitmap = ((BitmapDrawable) background).getBitmap();
                    // The isRecycled check keeps the same bitmap from being recycled twice.
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                } else {
                    Logger2.warnMessage(TAG, "recycle error");
                }
            }
            itemView.setTag(null);
        }

        if (this.unlikeLayout != null) {
            // Drops the NewsCloseStrategy listener attached in bindContent.
            this.unlikeLayout.setOnClickListener(null);
        }
    }

    /**
     * Callbacks for card events; implementers must handle unlike and item clicks, while the click
     * that carries the model does nothing unless overridden.
     */
    public interface ItemClickListener {
        /**
         * 卡片内控件点击事件
         *
         * @param itemView 卡片视图
         * @param view 点击控件
         * @param position 卡片位置
         */
        void onUnlikeClick(View itemView, View view, int position);

        /**
         * 卡片点击事件
         * @param itemView 卡片视图
         * @param view 点击控件
         * @param position 卡片位置
         */
        void onItemClick(View itemView, View view, int position);

        /**
         * 带卡片数据模型的点击事件，默认不处理
         * @param itemView 卡片视图
         * @param view 点击控件
         * @param position 卡片位置
         * @param model 触发的卡片数据模型
         */
        default void onItemClickWithModel(View itemView, View view, int position, NewsModel model) {
        }
    }

    /**
     * Glide transformation that center-crops to the requested size, then copies the crop into a
     * pooled RGB_565 bitmap of the same size by drawing it as a shader-filled rectangle.
     */
    static class CenterCropTransform extends BitmapTransformation {

        /**
         * Any BitmapTransformation compares equal to this one, and hashCode and the disk cache key
         * use fixed class names, so all instances share one cache identity.
         */
        @Override
        public boolean equals(Object o) {
            return o instanceof BitmapTransformation;
        }

        @Override
        public int hashCode() {
            return CenterCropTransform.class.getName().hashCode();
        }

        @Override
        public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
            Bitmap roundBitmap;
            // If centerCrop returns null, the untouched source is copied at its own size.
            if (bitmap != null) {
                // RGB_565 has no alpha channel, so transparent areas of the source lose their
                // transparency in the result.
                roundBitmap = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.RGB_565);
            } else {
                roundBitmap = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.RGB_565);
            }

            Canvas canvas = new Canvas(roundBitmap);
            Paint paint = new Paint();
            paint.setAntiAlias(true);

            final RectF rectF;

            if (bitmap != null) {
                paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                rectF = new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight());
            } else {
                paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                rectF = new RectF(0f, 0f, toTransform.getWidth(), toTransform.getHeight());
            }

            // The rectangle covers the whole target, so the shader copies every pixel; CLAMP only
            // matters outside the source bounds.
            canvas.drawRect(rectF, paint);
            return roundBitmap;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            messageDigest.update(BitmapTransformation.class.getName().getBytes(Key.CHARSET));
        }
    }

    /**
     * 按给定半径为视图设置圆角裁剪
     *
     */
    public static void setRoundedOutline(View view, int radiusPx) {
        // A null view or a negative radius is logged and ignored; radius 0 is accepted.
        if (view == null) {
            Logger2.error(TAG, "View is null.");
            return;
        }
        if (radiusPx < 0) {
            Logger2.error(TAG, "radius less than 0.");
            return;
        }
        // clipToOutline makes the view clip its drawing to the outline that RoundOutlineProvider
        // supplies.
        view.setOutlineProvider(new RoundOutlineProvider(radiusPx));
        view.setClipToOutline(true);

    }

    public void loadImage(String url, ImageView imageView, int width, int height, int placeholderId, boolean isBitmap) {
        if (imageView == null) {
            return;
        }

        // Scale type and visibility are set before any early return, so even the placeholder and
        // no-context paths show the view with center-crop.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setVisibility(View.VISIBLE);

        // An empty url shows the placeholder without any request; a url rejected by
        // CommonUtil.isLegalUrl below is handled the same way.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(placeholderId);
            return;
        }
        Context context = itemView.getContext();
        // With no context the view keeps whatever image it already had.
        if (context == null) {
            Logger2.info(TAG, "loadImageFromNet context is null");
            return;
        }
        //添加非法检查
        if (!CommonUtil.isLegalUrl(url)) {
            imageView.setImageResource(placeholderId);
            return;
        }
        // Both branches build the same request; isBitmap only adds asBitmap, which makes Glide
        // decode to a Bitmap, for example keeping only the first frame of an animated source.
        if(isBitmap){
            // thumbnail(0.5f) first shows a half-size version; the url signature, the override
            // size, RGB_565 decoding and CenterCropTransform all shape the cached result, and
            // DiskCacheStrategy.ALL stores both source data and transformed results on disk.
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .thumbnail(0.5f)
                    .listener(new GlideImageListener<>(imageView, url, null))
                    .signature(new ObjectKey(url))
                    .override(width, height)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(placeholderId)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .error(placeholderId)
                    .transform(new CenterCropTransform())
                    .into(imageView);

        }else{
            Glide.with(context)
                    .load(url)
                    .thumbnail(0.5f)
                    .listener(new GlideImageListener<>(imageView, url, null))
                    .signature(new ObjectKey(url))
                    .override(width, height)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(placeholderId)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .error(placeholderId)
                    .transform(new CenterCropTransform())
                    .into(imageView);
        }

    }

    /**
     * Logs load failures and rounds the image view's outline when a resource is ready; both
     * callbacks return false, so Glide still sets the resource or the error placeholder itself.
     */
    private static class GlideImageListener<T> implements RequestListener<T> {

        public ImageView imageView;

        /**
         * Starts at -1; any value outside 1 to 19 makes onResourceReady fall back to the
         * feed_radius_m dimension.
         */
        public int cornerRadius = -1;

        public String imageUrl;

        public GlideImageListener(ImageView imageView, String imageUrl, RoundOutlineProvider listener) {
            this.imageView = imageView;
            this.imageUrl = imageUrl;

        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<T> target, boolean isFirstResource) {
            // A null exception logs only the url; otherwise the message and the root causes are
            // logged as well.
            if (e == null) {
                Logger2.error(TAG, "onLoadFailed mImageUrl " + imageUrl);
            } else {
                Logger2.error(TAG, "onLoadFailed mImageUrl " + imageUrl + " exception " + e.getMessage());
                e.logRootCauses(TAG);
            }
            return false;
        }

        @Override
        public boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource,
                                       boolean isFirstResource) {

            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // Adding 0.5 before the int cast rounds a positive dimension to the nearest pixel, so
            // 11.6 becomes 12.
            if (cornerRadius <= 0 || cornerRadius >= 20) {
                int radius = (int) (NetworkUtils.getApplication().getResources()
                        .getDimension(R.dimen.feed_radius_m) + 0.5F);
                setRoundedOutline(imageView, radius);
            } else {
                setRoundedOutline(imageView, cornerRadius);
            }

            return false;
        }

    }

    /**
     * 图片加载绑定接口
     *
     */
    public interface ImageBindListener {
        /**
         * 绑定卡片内容时，会调用此接口进行图片加载等操作
         *
         * @param model 当前卡片数据
         * @param imageViews 需要加载图片的视图控件
         * @param position 卡片位置
         * @param viewHolder 当前ViewHolder.
         */
        void onBindImages(BaseNewsViewHolder viewHolder, NewsModel model, ImageView[] imageViews, int position);
    }
}
