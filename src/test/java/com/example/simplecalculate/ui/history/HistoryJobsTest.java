/*
 * Exercises the calculation history screens end to end. HistoryScreens starts the calculator and
 * presses keys to create records, and openHistory builds HistoryActivity. The row, popup and
 * dialog helpers then tap through the history list, the favourites list and their dialogs. Records
 * are read back through the LitePal table of DataBaseCalculate, and favourites through the
 * FavoriteHistoryDatabase singleton, whose writes the helpers wait for by polling. Lists are laid
 * out before their rows are read because RecyclerView creates no rows until it is measured, and
 * clicks are followed by idling the main looper so dialogs and list updates take effect.
 */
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

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HistoryJobsTest {

    /**
     * Each test starts from clean shared state: HistoryScreens is reset and the favourites
     * singleton is dropped, so getInstance opens a new database instead of reusing one left from
     * an earlier test.
     */
    @Before
    public void setUp() {
        HistoryScreens.reset();
        FavoriteHistoryDatabase.instance = null;
    }

    static HistoryActivity openHistory(MainActivity main) {
        // The intent names HistoryActivity by class name in the calculator's package, as a launch
        // from the calculator would.
        Intent intent = new Intent().setClassName(main, HistoryActivity.class.getName());
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void layout(View view) {
        // Exact 480 × 800 specs let the RecyclerView lay out its rows so getChildAt works; that
        // height fits the handful of rows the tests use.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    static RecyclerView list(HistoryActivity history) {
        RecyclerView list = history.findViewById(R.id.recycler_view);
        layout(list);
        return list;
    }

    static String row(RecyclerView list, int index, int id) {
        // Reads a laid-out child view, not an adapter position, so the index is valid only for
        // rows currently on screen.
        return ((TextView) list.getChildAt(index).findViewById(id)).getText().toString();
    }

    /**
     * Clicking a history row opens its action popup, and the latest dialog is returned as that
     * popup.
     */
    static Dialog tapRow(RecyclerView list, int index) {
        list.getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Newest first, remark, copy, favourite, delete, clear all, empty state. */
    @Test
    public void historyListRowPopupAndClearAll() {
        MainActivity main = HistoryScreens.start();
        // Each = creates one history record; C clears the display before the second sum.
        HistoryScreens.press(main, "1", "+", "2", "=");
        HistoryScreens.press(main, "C", "3", "×", "4", "=");
        HistoryActivity history = openHistory(main);
        RecyclerView list = list(history);
        assertEquals(2, list.getAdapter().getItemCount());
        // Rows are newest first, each shown as the expression, a line break and = with the result.
        assertEquals("3×4\n=12", row(list, 0, R.id.history_content));
        assertEquals("1+2\n=3", row(list, 1, R.id.history_content));

        Dialog popup = tapRow(list, 0);
        click(popup, R.id.add_remark_btn);
        Dialog remark = ShadowDialog.getLatestDialog();
        ((EditText) remark.findViewById(R.id.remark_editText)).setText("area");
        click(remark, R.id.remark_confirm);
        layout(list);
        // The remark shows only on the row that has one; the other row hides its note view.
        assertEquals("area", row(list, 0, R.id.history_note));
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.history_note).getVisibility());

        popup = tapRow(list, 0);
        click(popup, R.id.copy_btn);
        ClipboardManager clipboard = (ClipboardManager) history.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text starts with the remark directly followed by the expression.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("area3×4"));
        // Copying also closes the popup.
        assertFalse(popup.isShowing());

        popup = tapRow(list, 1);
        click(popup, R.id.favorite_btn);
        Dialog describe = ShadowDialog.getLatestDialog();
        // The favourite dialog previews the record's content before a description is entered.
        assertEquals("1+2\n=3", ((TextView) describe.findViewById(R.id.message_info)).getText().toString());
        ((EditText) describe.findViewById(R.id.message_editText)).setText("sum");
        click(describe, R.id.message_confirm);
        // The favourite is written to FavoriteHistoryDatabase, so it is polled for instead of read
        // at once.
        List<FavoriteHistoryData> stored = waitForFavorites(history, 1);
        assertEquals("sum", stored.get(0).getDescribe());

        popup = tapRow(list, 1);
        click(popup, R.id.delete_btn);
        // Deleting removes the record from the LitePal table as well as from the list; the list
        // must be laid out again before its rows are read.
        assertEquals(1, LitePal.count(DataBaseCalculate.class));
        layout(list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("3×4\n=12", row(list, 0, R.id.history_content));

        history.findViewById(R.id.clear_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clear all asks for confirmation first; the table and the list are emptied by the confirm
        // button.
        click(ShadowDialog.getLatestDialog(), R.id.common_message_confirm);
        assertEquals(0, LitePal.count(DataBaseCalculate.class));
        assertEquals(0, list.getAdapter().getItemCount());
        // With no rows left, the empty message replaces the list.
        assertEquals(View.VISIBLE, history.findViewById(R.id.empty_message_view).getVisibility());
    }

    static void favourite(RecyclerView list, int index, String description) {
        click(tapRow(list, index), R.id.favorite_btn);
        Dialog describe = ShadowDialog.getLatestDialog();
        ((EditText) describe.findViewById(R.id.message_editText)).setText(description);
        click(describe, R.id.message_confirm);
    }

    static RecyclerView waitForRows(HistoryActivity history, int id, int count) {
        RecyclerView list = history.findViewById(id);
        // Waits until the adapter has the rows and the laid-out list shows them too, for at most
        // 100 rounds of 50 ms, about five seconds; it returns the list either way and leaves the
        // check to the caller.
        for (int i = 0; i < 100 && (list.getAdapter().getItemCount() < count || list.getChildCount() < count); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            layout(list);
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        layout(list);
        return list;
    }

    /** Favourites list newest first, long-press edits the description, back returns. */
    @Test
    public void favouritesListEditDescriptionAndBack() {
        MainActivity main = HistoryScreens.start();
        HistoryScreens.press(main, "1", "+", "2", "=");
        HistoryScreens.press(main, "C", "3", "×", "4", "=");
        HistoryActivity history = openHistory(main);
        RecyclerView list = list(history);
        // The older record at row 1 is favourited first; each wait confirms a write has landed
        // before the next one starts.
        favourite(list, 1, "sum");
        waitForFavorites(history, 1);
        favourite(list, 0, "product");
        waitForFavorites(history, 2);

        // The edit button switches the navigation host to the favourites destination.
        history.findViewById(R.id.edit_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NavController nav = Navigation.findNavController(history, R.id.history_nav_host);
        assertEquals(R.id.nav_favorite_history, nav.getCurrentDestination().getId());
        RecyclerView favourites = waitForRows(history, R.id.recycler_view_notes, 2);
        assertEquals(2, favourites.getAdapter().getItemCount());
        // Favourites are listed newest first, so product, favourited second, is on top.
        assertEquals("product", row(favourites, 0, R.id.history_note));
        assertEquals("sum", row(favourites, 1, R.id.history_note));
        assertEquals(View.GONE, history.findViewById(R.id.empty_state_view).getVisibility());

        // A long press on a favourite opens an edit dialog prefilled with its description.
        favourites.getChildAt(1).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("sum", ((EditText) edit.findViewById(R.id.editTextId)).getText().toString());
        ((EditText) edit.findViewById(R.id.editTextId)).setText("addition");
        click(edit, R.id.btnPositive);
        // getAll returns the favourites in the order the list shows them, so index 1 is the edited
        // one; the loop polls until the new description has been written, for at most about five
        // seconds.
        for (int i = 0; i < 100 && !"addition".equals(waitForFavorites(history, 2).get(1).getDescribe()); i++) {
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        assertEquals("addition", waitForFavorites(history, 2).get(1).getDescribe());
        // Saving the edit shows the wc_favorite_added toast.
        assertTrue(ShadowToast.showedToast(history.getString(R.string.wc_favorite_added)));

        // The favourite button leads back to the history list destination.
        history.findViewById(R.id.favorite_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.nav_history_list, nav.getCurrentDestination().getId());
    }

    /** Copy all, editing an existing remark (cancel keeps it), long-press delete, back. */
    @Test
    public void copyAllModifyRemarkLongPressDeleteAndBack() {
        MainActivity main = HistoryScreens.start();
        HistoryScreens.press(main, "1", "+", "2", "=");
        HistoryScreens.press(main, "C", "3", "×", "4", "=");
        HistoryScreens.press(main, "C", "5", "−", "1", "=");
        HistoryActivity history = openHistory(main);
        RecyclerView list = list(history);
        assertEquals(View.GONE, history.findViewById(R.id.empty_message_view).getVisibility());

        // Copy all in a row's popup copies every record, not just the tapped one: newest first,
        // separated by a blank line.
        click(tapRow(list, 0), R.id.copy_all_btn);
        ClipboardManager clipboard = (ClipboardManager) history.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("5−1\n=4\n\n3×4\n=12\n\n1+2\n=3", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(tapRow(list, 1), R.id.add_remark_btn);
        Dialog remark = ShadowDialog.getLatestDialog();
        ((EditText) remark.findViewById(R.id.remark_editText)).setText("old");
        click(remark, R.id.remark_confirm);
        // With a remark present the popup offers modify instead of add, and its dialog is
        // prefilled with the old remark.
        click(tapRow(list, 1), R.id.modify_remark_btn);
        remark = ShadowDialog.getLatestDialog();
        assertEquals("old", ((EditText) remark.findViewById(R.id.remark_editText)).getText().toString());
        ((EditText) remark.findViewById(R.id.remark_editText)).setText("new");
        // Cancel discards the edited text, so the old remark stays.
        click(remark, R.id.remark_cancel);
        layout(list);
        assertEquals("old", row(list, 1, R.id.history_note));
        assertEquals("3×4\n=12", row(list, 1, R.id.history_content));

        // A long press on a history row deletes it without any confirmation, leaving two of the
        // three records.
        list.getChildAt(1).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        layout(list);
        assertEquals(2, LitePal.count(DataBaseCalculate.class));
        assertEquals("5−1\n=4", row(list, 0, R.id.history_content));
        assertEquals("1+2\n=3", row(list, 1, R.id.history_content));
        history.findViewById(R.id.back_button).performClick();
        // The back button finishes the history screen.
        assertTrue(history.isFinishing());
    }

    /** A long press on the calculator's history panel opens the history; its delete and clear all show in the panel. */
    @Test
    public void calculatorPanelFollowsDeleteAndClearAll() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        HistoryScreens.press(main, "1", "+", "2", "=");
        HistoryScreens.press(main, "C", "3", "×", "4", "=");
        RecyclerView panel = main.findViewById(R.id.history_list);
        layout(panel);
        // A long press on a panel row starts HistoryActivity rather than acting on the row itself.
        panel.getChildAt(0).performLongClick();
        assertEquals(HistoryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The calculator is stopped while the history screen works and restarted afterwards, so
        // the panel is checked after a restart.
        controller.pause().stop();
        HistoryActivity history = openHistory(main);
        click(tapRow(list(history), 1), R.id.delete_btn);
        controller.restart().resume();
        layout(panel);
        assertEquals(1, panel.getAdapter().getItemCount());
        // The deleted record was 1+2, the older one at index 1 of the newest-first list; the
        // panel's expression view shows the remaining 3×4 followed by =.
        assertEquals("3×4=", row(panel, 0, R.id.history_row_expression));

        controller.pause().stop();
        history = openHistory(main);
        history.findViewById(R.id.clear_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(ShadowDialog.getLatestDialog(), R.id.common_message_confirm);
        controller.restart().resume();
        assertEquals(0, panel.getAdapter().getItemCount());
    }

    /**
     * Polls the favourites table through its DAO for up to 100 rounds of 50 ms and returns as soon
     * as it holds at least count rows; it fails only when that never happens.
     */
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
