/*
 * Runnable that calls performClick and then jumpDrawablesToCurrentState on what TextInputLayout.c
 * returns for the held layout.
 */
package unnamed;

import com.google.android.material.textfield.TextInputLayout;

public class TextInputClickTask implements Runnable {

    public final TextInputLayout layout;

    public TextInputClickTask(TextInputLayout textInputLayout) {
        layout = textInputLayout;
    }

    @Override
    public void run() {
        TextInputLayout.c(layout).performClick();
        TextInputLayout.c(layout).jumpDrawablesToCurrentState();
    }
}
