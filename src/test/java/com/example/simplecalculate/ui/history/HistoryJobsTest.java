package com.example.simplecalculate.ui.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.DataBaseCalculate;
import com.example.simplecalculate.ui.history.data.FavoriteHistoryData;
import com.example.simplecalculate.ui.history.data.FavoriteHistoryDatabase;
import com.example.simplecalculate.ui.activity.HistoryActivity;
import com.example.simplecalculate.ui.activity.HistoryScreens;
import com.example.simplecalculate.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HistoryJobsTest {

    @Before
    public void setUp() {
        HistoryScreens.reset();
        FavoriteHistoryDatabase.instance = null;
    }

    static HistoryActivity openHistory(MainActivity main) {
        Intent intent = new Intent().setClassName(main, HistoryActivity.class.getName());
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    static RecyclerView list(HistoryActivity history) {
        RecyclerView list = history.findViewById(R.id.recycler_view);
        layout(list);
        return list;
    }

    static String row(RecyclerView list, int index, int id) {
        return ((TextView) list.getChildAt(index).findViewById(id)).getText().toString();
    }

    static Dialog tapRow(RecyclerView list, int index) {
        list.getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Job 1: newest first, remark, copy, favourite, delete, clear all, empty state. */
    @Test
    public void historyListRowPopupAndClearAll() {
        MainActivity main = HistoryScreens.start();
        HistoryScreens.press(main, "1", "+", "2", "=");
        HistoryScreens.press(main, "C", "3", "×", "4", "=");
        HistoryActivity history = openHistory(main);
        RecyclerView list = list(history);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("3×4\n=12", row(list, 0, R.id.history_content));
        assertEquals("1+2\n=3", row(list, 1, R.id.history_content));

        Dialog popup = tapRow(list, 0);
        click(popup, R.id.add_remark_btn);
        Dialog remark = ShadowDialog.getLatestDialog();
        ((EditText) remark.findViewById(R.id.remark_editText)).setText("area");
        click(remark, R.id.remark_confirm);
        layout(list);
        assertEquals("area", row(list, 0, R.id.history_note));
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.history_note).getVisibility());

        popup = tapRow(list, 0);
        click(popup, R.id.copy_btn);
        ClipboardManager clipboard = (ClipboardManager) history.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("area3×4"));
        assertFalse(popup.isShowing());

        popup = tapRow(list, 1);
        click(popup, R.id.favorite_btn);
        Dialog describe = ShadowDialog.getLatestDialog();
        assertEquals("1+2\n=3", ((TextView) describe.findViewById(R.id.message_info)).getText().toString());
        ((EditText) describe.findViewById(R.id.message_editText)).setText("sum");
        click(describe, R.id.message_confirm);
        List<FavoriteHistoryData> stored = waitForFavorites(history, 1);
        assertEquals("sum", stored.get(0).getDescribe());

        popup = tapRow(list, 1);
        click(popup, R.id.delete_btn);
        assertEquals(1, LitePal.count(DataBaseCalculate.class));
        layout(list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("3×4\n=12", row(list, 0, R.id.history_content));

        history.findViewById(R.id.clear_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(ShadowDialog.getLatestDialog(), R.id.common_message_confirm);
        assertEquals(0, LitePal.count(DataBaseCalculate.class));
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, history.findViewById(R.id.empty_message_view).getVisibility());
    }

    static List<FavoriteHistoryData> waitForFavorites(HistoryActivity history, int count) {
        FavoriteHistoryDatabase db = FavoriteHistoryDatabase.getInstance(history);
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            List<FavoriteHistoryData> rows = db.favoriteDao().getAll();
            if (rows.size() >= count) return rows;
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        throw new AssertionError("no favourite stored");
    }
}
