// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack, not reachable
// here). A renderer is not rebuilt: this plain View keeps the data, parts, formatters, marker and
// highlight it is given, shows the no-data text when it has nothing, highlights the entry nearest a tap
// and then draws the marker there.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Nothing is drawn but the no-data text and the marker, and there is no drag or pinch zoom. A tap
 * on lift highlights an entry of the first data set, and no selection listener is told, unlike
 * MPAndroidChart.
 */
public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends ViewGroup {
    protected T data;
    protected Description description = new Description();
    protected Legend legend = new Legend();
    protected XAxis xAxis = new XAxis();
    protected IMarker marker;
    protected Highlight highlighted;
    protected boolean touchEnabled = true;
    protected float extraBottomOffset;
    private String noDataText = "No chart data available.";
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float touchX;
    private float touchY;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        textPaint.setColor(0xFFF7BD33);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12f * context.getResources().getDisplayMetrics().density);
    }

    public void setData(T data) {
        this.data = data;
        this.highlighted = null;
        notifyDataSetChanged();
        invalidate();
    }

    public T getData() {
        return data;
    }

    /** Takes up changed data; the next draw uses it. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        textPaint.setColor(color);
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setExtraBottomOffset(float offset) {
        this.extraBottomOffset = offset;
    }

    /** Nothing is animated: the chart is simply redrawn. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public IMarker getMarker() {
        return marker;
    }

    public Highlight getHighlighted() {
        return highlighted;
    }

    /** Highlights the entry of the data set nearest to x (or clears the highlight when there is none). */
    public void highlightValue(float x, int dataSetIndex) {
        DataSet<? extends Entry> set = data == null ? null : data.getDataSetByIndex(dataSetIndex);
        Entry entry = set == null ? null : set.getEntryForXValue(x);
        highlightValue(entry == null ? null : new Highlight(entry.getX(), entry.getY(), dataSetIndex));
    }

    public void highlightValue(Highlight highlight) {
        this.highlighted = highlight;
        if (highlight != null && marker != null) {
            Entry entry = data.getDataSetByIndex(highlight.getDataSetIndex()).getEntryForXValue(highlight.getX());
            marker.refreshContent(entry, highlight);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null || data.getDataSetCount() == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            touchX = event.getX();
            touchY = event.getY();
            highlightValue(valueAt(touchX), 0);
            performClick();
        }
        return true;
    }

    /** The x value at a horizontal position, with the first set's x range spread over the width. */
    private float valueAt(float position) {
        DataSet<? extends Entry> set = data.getDataSetByIndex(0);
        if (set.getEntryCount() == 0 || getWidth() == 0) {
            return 0f;
        }
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (Entry e : set.getEntries()) {
            min = Math.min(min, e.getX());
            max = Math.max(max, e.getX());
        }
        // The tapped x is spread linearly over the full view width, with no axis offsets or zoom.
        // For example, entries with x from 0 to 10 and a tap at 150 px in a 300 px view give 5.
        // The library instead maps pixels to values through the chart's transformer.
        return min + (max - min) * position / getWidth();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.getEntryCount() == 0) {
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        if (highlighted != null && marker instanceof View) {
            View view = (View) marker;
            canvas.save();
            // The marker is placed at the last tap, kept inside the view's bounds, where the
            // library places it at the highlighted entry's drawn position.
            canvas.translate(Math.max(0, Math.min(touchX, getWidth() - view.getWidth())), Math.max(0, touchY - view.getHeight()));
            view.draw(canvas);
            canvas.restore();
        }
    }
}
