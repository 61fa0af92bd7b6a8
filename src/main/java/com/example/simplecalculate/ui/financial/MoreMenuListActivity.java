package com.example.simplecalculate.ui.financial;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.example.simplecalculate.R;

import timber.log.Timber;

/**
 * Host of the more-functions list and the pages it opens (run speed). Extra "fragmentId" (a nav id as decimal
 * text) picks the page shown first; without it the list shows.
 */
public class MoreMenuListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.wb_activity_more_menu_list);
        if (savedInstanceState != null) return;
        Bundle extras = getIntent().getExtras();
        String target = extras == null ? null : extras.getString("fragmentId");
        if (target == null || target.isEmpty()) return;
        try {
            int id = Integer.parseInt(target);
            NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.more_menu_nav_host);
            NavController controller = host.getNavController();
            if (id != 0 && id != R.id.moreFunListFragment) {
                controller.navigate(id);
            }
        } catch (Exception e) {
            Timber.e(e, "more-functions page %s", target);
        }
    }
}
