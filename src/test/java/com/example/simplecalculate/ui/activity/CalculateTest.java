/*
 * Drives the calculator through label presses. It checks an expression with a function, an
 * unbalanced one that ends in Error, the history that gets saved, and restoring a record either by
 * tapping it or through the "History_index" extra.
 */
package com.example.simplecalculate.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.DataBaseCalculate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Keypad, "=", errors, the history panel and restoring from it. */
@RunWith(RobolectricTestRunner.class)
public class CalculateTest {

    @Before
    public void setUp() {
        CalcScreen.resetSettings();
    }

    @Test
    public void calculatesSavesAndRestoresFromHistory() {
        MainActivity activity = CalcScreen.start();
        CalcScreen.press(activity, "2", "×", "(", "3", "+", "sin", "3", "0", ")", ")");
        assertEquals("2×(3+sin(30))", activity.inputField.getText().toString());
        CalcScreen.press(activity, "=");
        // sin takes degrees here: 2×(3+sin 30) = 2×(3+0.5) = 7.
        assertEquals("7", activity.inputField.getText().toString());
        assertEquals("2×(3+sin(30))=", activity.expressionView.getText().toString());

        // C clears, then DEL removes "−", which leaves "(5+1" with an unclosed bracket. "=" then
        // shows Error and keeps the input.
        CalcScreen.press(activity, "C", "(", "5", "−", "DEL", "+", "1", "=");
        assertEquals("Error", activity.expressionView.getText().toString());
        assertEquals("(5+1", activity.inputField.getText().toString());

        // Only the first calculation was saved; the one that ended in Error added no row.
        assertEquals(1, LitePal.count(DataBaseCalculate.class));
        RecyclerView history = activity.findViewById(R.id.history_list);
        assertEquals(1, history.getAdapter().getItemCount());
        // Measure and layout give the list a size so it creates its row views. Without them,
        // getChildAt(0) would return null.
        history.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        history.layout(0, 0, 480, 800);
        // Clears first, so the restored values are shown to replace an empty display.
        CalcScreen.press(activity, "C");
        history.getChildAt(0).performClick();
        assertEquals("7", activity.inputField.getText().toString());
        assertEquals("2×(3+sin(30))=", activity.expressionView.getText().toString());
        // The restored record's index is kept on the activity.
        assertEquals(1, activity.historyIndex);
    }

    @Test
    public void historyIndexExtraRestoresThatRecord() {
        DataBaseCalculate row = new DataBaseCalculate();
        row.setCalculateExpression("6/4");
        row.setCalculateDisplay("6÷4");
        row.setCalculateResult("1.5");
        row.setCalculateTime("10:00:00");
        MainActivity first = CalcScreen.start();
        row.save();
        // History_index 1 names the single saved row. Its display text comes back with "="
        // appended, and page 1 is shown.
        Intent intent = new Intent(first, MainActivity.class).putExtra("History_index", 1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1.5", activity.inputField.getText().toString());
        assertEquals("6÷4=", activity.expressionView.getText().toString());
        assertEquals(1, activity.viewPager.getCurrentItem());
    }
}
