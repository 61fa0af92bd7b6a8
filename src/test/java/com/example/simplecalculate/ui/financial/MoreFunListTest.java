package com.example.simplecalculate.ui.financial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.example.simplecalculate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MoreFunListTest {

    @Test
    public void listsTheEntriesFromTwelveOnAndSwitchesToCompact() {
        MoreMenuListActivity activity = Robolectric.buildActivity(MoreMenuListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.more_fun_list);
        assertEquals(18, list.getAdapter().getItemCount());
        activity.findViewById(R.id.more_fun_options).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.more_fun_popup_2).performClick();
        assertTrue(((components.MenuAdapter) list.getAdapter()).compact);
    }
}
