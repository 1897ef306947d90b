/*
 * News view holder for one-image layouts. It binds a single ImageView from the item view and loads
 * the item's first picture into it at the small image size, showing a rounded loading drawable
 * meanwhile.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.huawei.discover.feed.R;
import com.huawei.discover.feed.news.service.bean.NewsModel;

public class SingleImageViewHolder extends BaseNewsViewHolder {

    public SingleImageViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initViews() {
        images = new ImageView[1];
        images[0] = (ImageView) itemView.findViewById(R.id.news_img_iv);
    }

    @Override
    public void bindImages(NewsModel newsItem, ImageView[] images, int position) {
        // Sizes are read from dimension resources as whole pixels, so the requested image size
        // follows the screen density.
        int w = images[0].getContext().getResources().getDimensionPixelSize(R.dimen.small_image_size_width);
        int h = images[0].getContext().getResources().getDimensionPixelSize(R.dimen.small_image_size_height);
        loadImage(newsItem.getPic1(), images[0], w, h, R.drawable.card_loading_image_radius_4dp, false);
    }
}
