// Stand-in for androidx CardView with the members R8 exposed to the merged code (app.core.AppHelper kind 1,
// the card's shadow-padding delegate): c the content padding, d the shadow bounds (the card's own
// rects), and a(...) = the FrameLayout padding that CardView's own setPadding hides.
package compat;

import android.content.Context;
import android.graphics.Rect;

import androidx.cardview.widget.CardViewRects;

public class CardView extends androidx.cardview.widget.CardView {
    public final Rect c;
    public final Rect d;

    public CardView(Context context) {
        super(context);
        c = CardViewRects.contentPadding(this);
        d = CardViewRects.shadowBounds(this);
    }

    public static void a(CardView view, int left, int top, int right, int bottom) {
        view.mPaddingLeft = left;
        view.mPaddingTop = top;
        view.mPaddingRight = right;
        view.mPaddingBottom = bottom;
        view.requestLayout();
    }
}
