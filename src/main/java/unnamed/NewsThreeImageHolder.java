/*
 * Binds a news item that carries three pictures: initViews collects the three image views from the
 * item layout, and bindImages loads each picture into them at one shared small-image size.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.huawei.discover.feed.R;
import com.huawei.discover.feed.news.service.bean.NewsModel;

/**
 * Description: viewholder for news item with 3 images
 */
public class NewsThreeImageHolder extends BaseNewsViewHolder {

    public NewsThreeImageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initViews() {
        images = new ImageView[3];
        images[0] = itemView.findViewById(R.id.news_img_1_iv);
        images[1] = itemView.findViewById(R.id.news_img_2_iv);
        images[2] = itemView.findViewById(R.id.news_img_3_iv);
    }

    @Override
    public void bindImages(NewsModel item, ImageView[] imageViews, int position) {
        // Any array other than exactly three views is skipped, which guards the fixed indexes 0 to
        // 2 below.
        if (item == null || imageViews == null || imageViews.length != 3) {
            return;
        }

        int imageWidth;
        int imageHeight;

        // The size is read once through the first view's resources and reused for all three
        // images; the first load passes false as the last argument and the other two pass true.
        imageWidth = imageViews[0].getContext().getResources().getDimensionPixelSize(R.dimen.small_image_size_width);
        imageHeight = imageViews[0].getContext().getResources().getDimensionPixelSize(R.dimen.small_image_size_height);

        loadImage(item.getPic1(), imageViews[0], imageWidth, imageHeight, R.drawable.card_loading_image, false);
        loadImage(item.getPic2(), imageViews[1], imageWidth, imageHeight, R.drawable.card_loading_image, true);
        loadImage(item.getPic3(), imageViews[2], imageWidth, imageHeight, R.drawable.card_loading_image, true);
    }
}
