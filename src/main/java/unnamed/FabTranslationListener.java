/*
 * When the button callback fires, shifts the floating action button horizontally by the value
 * BottomAppBar.b computes from the stored translationIndex, then passes the button a
 * FabTranslationCallback wrapping this listener.
 */
package unnamed;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FabTranslationListener extends FloatingActionButton.a {

    public final BottomAppBar bottomAppBar;
    public final int translationIndex;

    public FabTranslationListener(BottomAppBar bottomAppBar, int translationIndex) {
        this.bottomAppBar = bottomAppBar;
        this.translationIndex = translationIndex;
    }

    @Override
    public void a(FloatingActionButton floatingActionButton) {
        floatingActionButton.setTranslationX(BottomAppBar.b(bottomAppBar, translationIndex));
        floatingActionButton.b(new FabTranslationCallback(this));
    }
}
