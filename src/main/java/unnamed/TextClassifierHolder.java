/*
 * Supplies a TextClassifier for a required TextView. It returns the stored classifier when one is
 * set, otherwise the system manager's classifier, and TextClassifier.NO_OP when no manager is
 * available.
 */
package unnamed;

import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

public final class TextClassifierHolder {
    public TextView textView;
    public TextClassifier classifier;

    public TextClassifierHolder(TextView textView) {
        if (textView == null) {
            throw new NullPointerException();
        }
        this.textView = textView;
    }

    public TextClassifier getTextClassifier() {
        if (this.classifier != null) {
            return this.classifier;
        }

        TextClassificationManager textClassificationManager = this.textView.getContext()
                .getSystemService(TextClassificationManager.class);
        // The system result is not stored, so each call without a preset classifier queries the
        // manager again.
        return textClassificationManager != null ? textClassificationManager
                .getTextClassifier() : TextClassifier.NO_OP;
    }
}
