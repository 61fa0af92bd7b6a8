// Stand-in for Android-PickerView's WheelView (com.contrarywind:wheelview, JCenter-era, not served
// here): a vertical wheel that holds an adapter and the current item, draws the items around the
// current one, moves one item per item height dragged and, when the finger lifts on another item,
// tells its OnItemSelectedListener.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Items move one per item height of drag, the same way as the drag runs, with no fling, inertia or
 * 3D curve as in the library's WheelView, and the divider type CIRCLE draws the same straight
 * lines as FILL here, where the library draws a circle. When the finger lifts, onItemSelected is
 * called at once if the item changed, where the library waits until the wheel has settled. With
 * isCenterLabel(true) the label is added to every item's text, and with false it is left off,
 * while the library draws it once beside the centre item or adds it to every item.
 */
public class WheelView extends View {
    public enum DividerType { FILL, WRAP, CIRCLE }

    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private int currentItem;
    private String label;
    private boolean cyclic = true;
    private boolean centerLabel = true;
    private int gravity = Gravity.CENTER;
    private int itemsVisible = 7;
    private float lineSpacingMultiplier = 1.6f;
    private DividerType dividerType = DividerType.FILL;
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private float downY;
    private int downItem;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        centerPaint.setColor(0xFF2A2A2A);
        outPaint.setColor(0xFFA8A8A8);
        dividerPaint.setColor(0xFFD5D5D5);
        dividerPaint.setStrokeWidth(density);
        setTextSize(16f);
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        currentItem = clamp(currentItem);
        requestLayout();
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public final void setCurrentItem(int item) {
        currentItem = clamp(item);
        invalidate();
    }

    public final int getCurrentItem() {
        return currentItem;
    }

    public final int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void isCenterLabel(boolean isCenterLabel) {
        this.centerLabel = isCenterLabel;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    public final void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /** Text size in sp. */
    public final void setTextSize(float size) {
        float px = size * getResources().getDisplayMetrics().scaledDensity;
        centerPaint.setTextSize(px);
        outPaint.setTextSize(px);
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        centerPaint.setColor(color);
        invalidate();
    }

    public void setTextColorOut(int color) {
        outPaint.setColor(color);
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    public void setDividerType(DividerType type) {
        this.dividerType = type;
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier != 0) {
            this.lineSpacingMultiplier = multiplier;
            requestLayout();
        }
    }

    public void setItemsVisibleCount(int count) {
        if (count % 2 == 0) {
            count += 1;
        }
        this.itemsVisible = count;
        requestLayout();
    }

    private float itemHeight() {
        return centerPaint.getTextSize() * lineSpacingMultiplier;
    }

    private int clamp(int item) {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        if (cyclic) {
            return ((item % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, item));
    }

    /** The text of item, with the label added when it is set. */
    private String textOf(int item) {
        Object value = adapter.getItem(item);
        String text = value == null ? "" : String.valueOf(value);
        return label == null || label.isEmpty() || !centerLabel ? text : text + label;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * itemsVisible);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerTop = (getHeight() - itemHeight) / 2f;
        float lineLeft = dividerType == DividerType.WRAP ? getWidth() / 6f : 0;
        canvas.drawLine(lineLeft, centerTop, getWidth() - lineLeft, centerTop, dividerPaint);
        canvas.drawLine(lineLeft, centerTop + itemHeight, getWidth() - lineLeft, centerTop + itemHeight, dividerPaint);
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        int half = itemsVisible / 2;
        for (int offset = -half; offset <= half; offset++) {
            int item = currentItem + offset;
            if (!cyclic && (item < 0 || item >= count)) {
                continue;
            }
            Paint paint = offset == 0 ? centerPaint : outPaint;
            String text = textOf(clamp(item));
            float textWidth = paint.measureText(text);
            int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            float x = horizontal == Gravity.LEFT ? getPaddingLeft()
                    : horizontal == Gravity.RIGHT ? getWidth() - getPaddingRight() - textWidth
                    : (getWidth() - textWidth) / 2f;
            float baseline = centerTop + offset * itemHeight + (itemHeight - paint.descent() - paint.ascent()) / 2f;
            canvas.drawText(text, x, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getItemsCount() == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downItem = currentItem;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                currentItem = clamp(downItem + Math.round((downY - event.getY()) / itemHeight()));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getY() - downY) < itemHeight() / 2f) {
                    // A tap above or below the centre moves the wheel to the tapped item.
                    currentItem = clamp(currentItem + (int) Math.floor((event.getY() - (getHeight() - itemHeight()) / 2f) / itemHeight()));
                    performClick();
                }
                invalidate();
                if (currentItem != downItem && listener != null) {
                    listener.onItemSelected(currentItem);
                }
                return true;
            default:
                currentItem = downItem;
                invalidate();
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
