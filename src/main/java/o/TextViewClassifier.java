/*
 * Resolves a TextClassifier for a TextView: an explicitly set one first, then the context's
 * TextClassificationManager, else TextClassifier.NO_OP.
 */
package o;

import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

import java.util.Objects;

final class TextViewClassifier {
    private TextClassifier textClassifier;
    private TextView textView;

    TextViewClassifier(TextView view) {
        // A null view fails here with NullPointerException rather than later.
        this.textView = Objects.requireNonNull(view);
    }

    public final void setTextClassifier(TextClassifier classifier) {
        // Setting null restores the system fallback in getTextClassifier.
        this.textClassifier = classifier;
    }

    public final TextClassifier getTextClassifier() {
        TextClassifier result = this.textClassifier;
        if (result != null) {
            return result;
        }
        TextClassificationManager manager =
                textView.getContext().getSystemService(TextClassificationManager.class);
        if (manager != null) {
            return manager.getTextClassifier();
        }
        return TextClassifier.NO_OP;
    }
}
