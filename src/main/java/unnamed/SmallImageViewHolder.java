/*
 * Shows a news item with one small picture. The holder keeps a single image view, and binding
 * loads the model's first picture into it at the small-image size from dimension resources, with a
 * loading placeholder.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.huawei.discover.feed.R;
import com.huawei.discover.feed.news.service.bean.NewsModel;

public class SmallImageViewHolder extends BaseNewsViewHolder {

  public SmallImageViewHolder(View itemView) {
    super(itemView);
  }

  @Override
  public void initViews() {
    images = new ImageView[1];
    images[0] = itemView.findViewById(R.id.news_img_iv);
  }

  @Override
  public void bindImages(NewsModel model, ImageView[] images, int count) {
    int width = images[0].getContext().getResources()
        .getDimensionPixelSize(R.dimen.small_image_size_width);
    int height = images[0].getContext().getResources()
        .getDimensionPixelSize(R.dimen.small_image_size_height);
    // The count argument is not used, and only the first image slot is filled.
    loadImage(model.getPic1(), images[0], width, height, R.drawable.card_loading_image_radius_4dp, 
        false);
  }

}
