package widget;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/** Gives a row's text the colour resource of its record type. */
public final class TextColorHelper {
    private TextColorHelper() {
    }

    public static void apply(View root, int colorRes, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(root.getContext(), colorRes));
    }
}
