/*
 * Feed view holder whose background click opens the personalized page through ARouter, passing
 * where a head image sits on screen. The click picks the first visible head image among three
 * activity views, reads its screen position and size, and sends them in a Bundle together with an
 * isDiscover flag. bindImages does nothing for this holder.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.huawei.discover.feed.R;
import com.huawei.discover.feed.news.service.bean.NewsModel;

import java.util.ArrayList;
import java.util.List;

public class PersonalizedHeadHolder extends BaseNewsViewHolder {
    public PersonalizedHeadHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void initViews() {
        // With no background view no click is wired and the holder stays inert.
        if (null == backgroundView) {
            return;
        }
        backgroundView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // When no activity is found, every geometry value stays 0 and isDiscover ends up true.
            Activity act = FileUtils.getActivity(v.getContext());
            Logger2.debug("animation", StringUtils2.builderOf("isNull:")
                    .append((null != act) ? "Not null" : "null").toString());
            View vn = null;
            View vHead0 = null;
            View vHead = null;
            View vHead2 = null;
            int x = 0;
            int y = 0;
            int width = 0;
            int height = 0;
            if (null != act) {
                vHead0 = act.findViewById(R.id.top_menu_head_image0);
                vHead = act.findViewById(R.id.top_menu_head_image);
                vHead2 = act.findViewById(R.id.top_menu_head_image2);
                // Insertion order sets precedence: top_menu_head_image, then image0, then image2.
                List<View> listVN = new ArrayList<>();
                if (null != vHead) {
                    listVN.add(vHead);
                }
                if (null != vHead0) {
                    listVN.add(vHead0);
                }
                if (null != vHead2) {
                    listVN.add(vHead2);
                }
                for (View view : listVN) {
                    // The image and its parent must both be VISIBLE; the cast assumes the parent
                    // is a View.
                    if (view.getVisibility() == View.VISIBLE &&
                            ((View) view.getParent()).getVisibility() == View.VISIBLE) {
                        vn = view;
                        break;
                    }
                }
                if (null != vn) {
                    int[] xy = new int[2];
                    vn.getLocationOnScreen(xy);
                    Logger2.debug("animation", "x:" + xy[0] + "  y:" + xy[1]);
                    // A negative y, such as -20 for an image scrolled above the screen, keeps x,
                    // y, width and height at 0.
                    if (xy[1] >= 0) {
                        x = xy[0];
                        y = xy[1];
                        width = vn.getWidth();
                        height = vn.getHeight();
                    }
                }
            }
            // True when no usable head was found or it sits at y 0; a head at y 150 gives false.
            boolean isTop = y <= 0 ? true : false;
            bundle.putBoolean("isDiscover", isTop);
            bundle.putInt("x", x);
            bundle.putInt("y", y);
            bundle.putInt("width", width);
            bundle.putInt("height", height);
            ARouter.getInstance().build("/me/main/personalized").with(bundle).navigation();
        });
    }

    @Override
    public void bindImages(final NewsModel data, ImageView[] imageViews, final int pos) {

    }
}
