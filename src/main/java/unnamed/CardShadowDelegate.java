/*
 * Backs a card view with a rounded-rectangle drawable that holds its background color, corner
 * radius, max elevation and padding flags, while the actual elevation goes straight to the
 * platform view. initializeWith must run first, because every other method finds the drawable
 * through getRoundRectDrawable, which reads the background field set there. Radius and
 * max-elevation changes re-derive the drawable's bounds and redraw it. setMaxElevation also
 * recomputes the view's padding rectangle, and refreshPadding and onPreventCornerOverlap re-enter
 * it with the current max elevation so that flag changes take effect.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;

public class CardShadowDelegate implements CardViewDelegate2 {
    @Override
    public void initialize() {
    }

    @Override
    public void initializeWith(CardView cardView, Context context, ColorStateList backgroundColor, float radius, float elevation, float maxElevation) {
        RoundRectDrawable roundRectDrawable = new RoundRectDrawable(backgroundColor, radius);

        // The card passed in must also be a CardViewDelegate, or this cast throws
        // ClassCastException.
        CardViewDelegate cardViewDelegate = (CardViewDelegate) cardView;

        // Storing the drawable here is what later getRoundRectDrawable calls return, so it has to
        // happen before setMaxElevation below reads it.
        cardViewDelegate.background = roundRectDrawable;
        cardViewDelegate.cardView.setBackgroundDrawable(roundRectDrawable);
        // Clips the view's content to its outline.
        cardViewDelegate.cardView.setClipToOutline(true);
        cardViewDelegate.cardView.setElevation(elevation);
        // Routing through setMaxElevation copies the view's current compat-padding and
        // corner-overlap flags into the drawable and sets the padding rectangle in one step.
        this.setMaxElevation(cardViewDelegate, maxElevation);
    }

    @Override
    public void setBackgroundColor(CardView cardView, ColorStateList backgroundColor) {
        RoundRectDrawable roundRectDrawable = this.getRoundRectDrawable(cardView);
        roundRectDrawable.setBackground(backgroundColor);
        // The drawable is invalidated so it redraws with the new color state list.
        roundRectDrawable.invalidateSelf();
    }

    @Override
    public ColorStateList getBackgroundColor(CardView cardView) {
        return this.getRoundRectDrawable(cardView).backgroundColor;
    }

    @Override
    public void setRadius(CardView cardView, float radius) {
        RoundRectDrawable roundRectDrawable = this.getRoundRectDrawable(cardView);
        // An unchanged radius skips the bounds update and redraw.
        if (radius != roundRectDrawable.radius) {
            roundRectDrawable.radius = radius;
            roundRectDrawable.updateBounds((Rect) null);
            roundRectDrawable.invalidateSelf();
        }
    }

    @Override
    public float getRadius(CardView cardView) {
        return this.getRoundRectDrawable(cardView).radius;
    }

    @Override
    public void setElevation(CardView cardView, float elevation) {
        ((CardViewDelegate) cardView).cardView.setElevation(elevation);
    }

    @Override
    public float getElevation(CardView cardView) {
        return ((CardViewDelegate) cardView).cardView.getElevation();
    }

    @Override
    public void updatePadding(CardView cardView) {
        CardViewDelegate cardViewDelegate = (CardViewDelegate) cardView;
        // Without compat padding all four padding sides are zero.
        if (!cardViewDelegate.cardView.getUseCompatPadding()) {
            cardViewDelegate.setPaddingRect(0, 0, 0, 0);
        } else {
            float maxElevation = this.getRoundRectDrawable(cardViewDelegate).maxElevation;
            float radius = this.getRoundRectDrawable(cardViewDelegate).radius;
            // Both paddings are rounded up, so a computed 4.2 becomes 5 and content never sits
            // inside the fractional edge; horizontal goes to left and right, vertical to top and
            // bottom.
            int hPadding = (int) Math.ceil(RoundRectHelper.calculateHorizontalPadding(maxElevation, radius, cardViewDelegate.isPreventCornerOverlap()));
            int vPadding = (int) Math.ceil(RoundRectHelper.calculateVerticalPadding(maxElevation, radius, cardViewDelegate.isPreventCornerOverlap()));
            cardViewDelegate.setPaddingRect(hPadding, vPadding, hPadding, vPadding);
        }
    }

    @Override
    public void onPreventCornerOverlap(CardView cardView) {
        this.setMaxElevation(cardView, this.getRoundRectDrawable(cardView).maxElevation);
    }

    @Override
    public void setMaxElevation(CardView cardView, float maxElevation) {
        RoundRectDrawable roundRectDrawable = this.getRoundRectDrawable(cardView);
        CardViewDelegate cardViewDelegate = (CardViewDelegate) cardView;
        boolean useCompatPadding = cardViewDelegate.cardView.getUseCompatPadding();
        boolean preventCornerOverlap = cardViewDelegate.isPreventCornerOverlap();

        // The flags are read fresh from the view each call, so toggling either flag triggers a
        // bounds update even when maxElevation itself is unchanged.
        if (maxElevation != roundRectDrawable.maxElevation
                || roundRectDrawable.useCompatPadding != useCompatPadding
                || roundRectDrawable.preventCornerOverlap != preventCornerOverlap) {
            roundRectDrawable.maxElevation = maxElevation;
            roundRectDrawable.useCompatPadding = useCompatPadding;
            roundRectDrawable.preventCornerOverlap = preventCornerOverlap;
            roundRectDrawable.updateBounds((Rect) null);
            roundRectDrawable.invalidateSelf();
        }

        // Padding is recomputed on every call, whether or not the drawable changed, using the same
        // steps as updatePadding.
        if (!cardViewDelegate.cardView.getUseCompatPadding()) {
            cardViewDelegate.setPaddingRect(0, 0, 0, 0);
        } else {
            float maxElevation2 = this.getRoundRectDrawable(cardViewDelegate).maxElevation;
            float radius = this.getRoundRectDrawable(cardViewDelegate).radius;
            int hPadding = (int) Math.ceil(RoundRectHelper.calculateHorizontalPadding(maxElevation2, radius, cardViewDelegate.isPreventCornerOverlap()));
            int vPadding = (int) Math.ceil(RoundRectHelper.calculateVerticalPadding(maxElevation2, radius, cardViewDelegate.isPreventCornerOverlap()));
            cardViewDelegate.setPaddingRect(hPadding, vPadding, hPadding, vPadding);
        }
    }

    @Override
    public float getMaxElevation(CardView cardView) {
        return this.getRoundRectDrawable(cardView).maxElevation;
    }

    @Override
    public void refreshPadding(CardView cardView) {
        // Re-applies the stored max elevation so that the current padding flags are re-read and
        // the padding is reset.
        this.setMaxElevation(cardView, this.getRoundRectDrawable(cardView).maxElevation);
    }

    @Override
    public float getMinWidth(CardView cardView) {
        // Twice the radius leaves room for two corners; a radius of 8 gives a minimum of 16.
        return this.getRoundRectDrawable(cardView).radius * 2.0f;
    }

    @Override
    public float getMinHeight(CardView cardView) {
        return this.getRoundRectDrawable(cardView).radius * 2.0f;
    }

    public final RoundRectDrawable getRoundRectDrawable(CardView cardView) {
        // This returns null if initializeWith has not run yet for this card.
        return (RoundRectDrawable) ((CardViewDelegate) cardView).background;
    }
}
