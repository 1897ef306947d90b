/*
 * Declares the card operations a CardView hands off to a platform-specific implementation; each
 * call receives the target card as an argument instead of the delegate holding one.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

/**
 * Provides access to platform work related to {@link CardView}
 *
 */
public interface CardViewDelegate2 {
    /**
     * Supplies the initial background colour, corner radius, elevation and maximum elevation
     * together in one call.
     */
    void initializeWith(CardView cardView, Context context, ColorStateList backgroundColor,
                        float radius, float elevation, float maxElevation);
    
    void setRadius(CardView cardView, float radius);
    
    float getRadius(CardView cardView);
    
    void setBackgroundColor(CardView cardView, ColorStateList color);
    
    ColorStateList getBackgroundColor(CardView cardView);
    
    /**
     * Sits beside updatePadding and onPreventCornerOverlap as the hooks for recomputing a card's
     * content padding.
     */
    void refreshPadding(CardView cardView);
    
    void initialize();
    
    void setElevation(CardView cardView, float elevation);
    
    float getElevation(CardView cardView);
    
    void setMaxElevation(CardView cardView, float maxElevation);
    
    float getMaxElevation(CardView cardView);
    
    float getMinWidth(CardView cardView);
    
    float getMinHeight(CardView cardView);
    
    void updatePadding(CardView cardView);
    
    void onPreventCornerOverlap(CardView cardView);
}
