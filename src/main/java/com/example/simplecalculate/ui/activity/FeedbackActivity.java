/*
 * Sets up the feedback screen. It draws edge to edge, is locked to portrait, adds
 * SuggestionFragment on first creation, and lets the hosted pages install their toolbar as the
 * action bar.
 */
package com.example.simplecalculate.ui.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.Toolbar;

import com.example.simplecalculate.R;
import com.example.simplecalculate.base.BaseActivity;
import com.example.simplecalculate.ui.feedback.SuggestionFragment;

/** Feedback entry of the menu: hosts SuggestionFragment (feedback and function-request pages). */
public class FeedbackActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge is enabled before super.onCreate so the window is configured before any
        // content is attached.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_feedback);
        // After recreation the fragment manager brings back the existing fragment, so adding one
        // again would replace the restored page.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.feedback_container, new SuggestionFragment()).commit();
        }
    }

    /** The pages' toolbar becomes the action bar. */
    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }
}
