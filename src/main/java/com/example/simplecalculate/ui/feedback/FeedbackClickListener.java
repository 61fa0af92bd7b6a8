/*
 * Routes clicks on the feedback screen to its fragment, using a code fixed when the listener is
 * built. Codes 0 to 2 select a tab. Code 3 opens a bundled HTML page in WebActivity with a
 * resource title. Any other code, such as the 4 set on the toolbar's navigation button, finishes
 * the host activity.
 */
package com.example.simplecalculate.ui.feedback;

import android.content.Intent;
import android.view.View;

import com.example.simplecalculate.ui.activity.WebActivity;

public final class FeedbackClickListener implements View.OnClickListener {
    public final int clickId;
    public final FeedbackFragment fragment;

    public FeedbackClickListener(FeedbackFragment feedbackFragment, int i) {
        this.clickId = i;
        this.fragment = feedbackFragment;
    }

    @Override
    public final void onClick(View view) {
        FeedbackFragment feedbackFragment = this.fragment;
        // Each tab case sets selectedIndex before calling updateTabSelection, which reads that
        // index to highlight one button and copy it into clientInfo.type.
        switch (this.clickId) {
            case 0:
                feedbackFragment.selectedIndex = 0;
                feedbackFragment.updateTabSelection();
                return;
            case 1:
                feedbackFragment.selectedIndex = 1;
                feedbackFragment.updateTabSelection();
                return;
            case 2:
                feedbackFragment.selectedIndex = 2;
                feedbackFragment.updateTabSelection();
                return;
            case 3:
                Intent intent = new Intent(feedbackFragment.requireActivity(), WebActivity.class);
                intent.putExtra("title", feedbackFragment.getString(2131886436));
                intent.putExtra("url", "file:///android_asset/AdDec.html");
                feedbackFragment.startActivity(intent);
                return;
            default:
                feedbackFragment.requireActivity().finish();
                return;
        }
    }
}
