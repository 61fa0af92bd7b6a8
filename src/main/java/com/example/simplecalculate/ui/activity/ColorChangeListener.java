package com.example.simplecalculate.ui.activity;

import android.graphics.PorterDuff;

import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

/**
 * The colour picker's choice: a pick by the user makes it the custom theme colour (theme 8) and tints the
 * preview. The picker's own first report (its initial colour) changes nothing.
 */
public final class ColorChangeListener implements ColorEnvelopeListener {
    public final ThemeActivity activity;

    public ColorChangeListener(ThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
        if (!fromUser) return;
        int color = envelope.getColor();
        activity.customColor = color;
        activity.themeType = 8;
        activity.colorSelected = true;
        activity.isDefaultTheme = false;
        if (activity.colorPreview != null && activity.colorPreview.getBackground() != null) {
            activity.colorPreview.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_OVER);
        }
    }
}
