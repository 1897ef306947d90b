/*
 * Delivers a loaded Typeface to a FontTarget and runs its onTypefaceUpdated hook only when
 * updateTypeface returns true.
 */
package unnamed;

import android.graphics.Typeface;

public class FontLoadCallback implements TypefaceLoader.TypefaceConsumer {

    public final FontTarget target;

    public FontLoadCallback(FontTarget target) {
        this.target = target;
    }

    @Override
    public void onTypefaceResult(Typeface typeface) {
        if (this.target.updateTypeface(typeface)) {
            this.target.onTypefaceUpdated();
        }
    }
}
