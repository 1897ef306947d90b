/*
 * Draws its text in a fixed color, with the medium fake-font stroke from NetworkUtils and no
 * underline. Clicking the span does nothing.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.discover.library.base.widget.DiscoverTextView;

public final class MediumFontClickableSpan extends ClickableSpan {
    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(-16777216);
        NetworkUtils.applyPaintStroke(DiscoverTextView.FakeFont.MEDIUM, ds);
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
    }
}
