package widget;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/** Colours a row's text with a colour resource, resolved through the row's context. */
public final class TextColorHelper {
    private TextColorHelper() {
    }

    public static void apply(View root, int colorRes, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(root.getContext(), colorRes));
    }
}
