package export;

import android.view.View;
import android.widget.HorizontalScrollView;

/** Scrolls the export sheet's selection line after a layout pass: kind 3 to its end, others to its start. */
public final class ScrollRunnable implements Runnable {
    public final HorizontalScrollView scrollView;
    public final int kind;

    public ScrollRunnable(HorizontalScrollView scrollView, int kind) {
        this.scrollView = scrollView;
        this.kind = kind;
    }

    @Override
    public void run() {
        scrollView.fullScroll(kind == 3 ? View.FOCUS_RIGHT : View.FOCUS_LEFT);
    }
}
