/*
 * Lets shadow code read the card's corner-overlap setting and push padding into the card view.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.cardview.widget.CardView;

public class CardViewDelegate implements CardShadowCallback {
    public Drawable background;
    public final CardView cardView;

    public CardViewDelegate(CardView cardView) {
        this.cardView = cardView;
    }

    public boolean isPreventCornerOverlap() {
        return this.cardView.getPreventCornerOverlap();
    }

    public void setPaddingRect(int left, int top, int right, int bottom) {
        this.cardView.h.set(left, top, right, bottom);
        CardView cardView = this.cardView;
        Rect rect = cardView.g;
        // Each side is offset by the matching side of rect g, so a left of 4 with g.left of 2
        // passes 6.
        CardView.a(cardView, left + rect.left, top + rect.top, right + rect.right, bottom + rect.bottom);
    }
}
