/*
 * Builds a default button style at construction: the background drawable and text color are read
 * from the context's resources into the mutable Style holder.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.huawei.openalliance.ad.R;

public class LandingButtonStyle {
    
    /**
     * Created eagerly so the constructor can fill its fields; the fields are public and can be
     * overwritten later.
     */
    public Style style = new Style();
    
    public static class Style {
        
        public Drawable background;
        
        public int textColor;
    }
    
    public LandingButtonStyle(Context context) {
        Drawable drawable = context.getResources().getDrawable(R.drawable.hiad_extand_landing_app_down_btn_normal);
        this.style.background = drawable;
        int color = context.getResources().getColor(R.color.hiad_emui_white);
        this.style.textColor = color;
    }
}
