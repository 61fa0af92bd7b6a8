/*
 * Shows a clear icon in the end compound-drawable slot only while the field holds text, and
 * empties the field when a touch is released over that icon. The constructor prepares the icon,
 * registers the view as its own TextWatcher and sets the first icon state. After that, every text
 * change runs updateIcon, which swaps only the end slot. onTouchEvent reads that same slot to
 * decide whether a tap belongs to the icon or goes to normal editing.
 */
package com.example.simplecalculate.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.example.simplecalculate.R;

/** An EditText with a clear icon at its end, shown while it holds text; a tap on the icon empties it. */
public class ClearEditText extends AppCompatEditText implements TextWatcher {
    /**
     * Null when the drawable cannot be loaded. The icon is then never shown, and setIconColor does
     * nothing.
     */
    private Drawable clearIcon;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Drawable icon = ContextCompat.getDrawable(context, R.drawable.wb_ic_clear);
        if (icon != null) {
            // mutate gives this view its own drawable state, so tinting it in setIconColor does
            // not change other users of the same resource. Bounds must be set by hand because
            // setCompoundDrawablesRelative draws a drawable at its existing bounds.
            clearIcon = icon.mutate();
            clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        }
        addTextChangedListener(this);
        // Any text set during the super constructor arrived before the listener was added, so the
        // first icon state is set here.
        updateIcon();
    }

    /** Tints the clear icon. */
    public void setIconColor(int color) {
        if (clearIcon != null) {
            clearIcon.setTint(color);
            invalidate();
        }
    }

    private void updateIcon() {
        // Relative order is start, top, end, bottom. Only index 2 is replaced; the other three
        // slots are passed back unchanged.
        Drawable[] d = getCompoundDrawablesRelative();
        boolean show = clearIcon != null && getText() != null && getText().length() > 0;
        setCompoundDrawablesRelative(d[0], d[1], show ? clearIcon : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The end slot is only non-null while the icon is shown. In LTR the icon sits at the right
        // edge: with width 600, paddingEnd 20 and a 48 px icon, a hit needs x >= 532. In RTL it
        // sits at the left edge, so x <= 68.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null
                && (getLayoutDirection() == LAYOUT_DIRECTION_RTL
                        ? event.getX() <= getPaddingEnd() + clearIcon.getIntrinsicWidth()
                        : event.getX() >= getWidth() - getPaddingEnd() - clearIcon.getIntrinsicWidth())) {
            // Emptying the text fires onTextChanged, which hides the icon. Returning true keeps
            // the up event from the default editing handling.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (clearIcon != null) updateIcon();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
