// Reads CardView's package-private content-padding and shadow-bounds rects for compat.CardView.
package androidx.cardview.widget;

import android.graphics.Rect;

public final class CardViewRects {
    private CardViewRects() {
    }

    public static Rect contentPadding(CardView view) {
        return view.mContentPadding;
    }

    public static Rect shadowBounds(CardView view) {
        return view.mShadowBounds;
    }
}
