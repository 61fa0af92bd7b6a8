/*
 * Handles the two buttons of the privacy step in the guide flow. Kind 0 records a decline in the
 * static AppSettings.privacyDeclined flag, sends the user to the home screen and finishes the
 * activity. Any other kind clears the flag and moves on to GuideThemeActivity. Both paths finish
 * GuidePrivacyActivity, so it does not stay on the back stack.
 */
package com.example.simplecalculate.ui.activity;

import com.example.simplecalculate.data.AppSettings;

import android.content.Intent;
import android.view.View;

public final class GuidePrivacyClickListener implements View.OnClickListener {
    public final int kind;
    public final GuidePrivacyActivity activity;

    public GuidePrivacyClickListener(GuidePrivacyActivity guidePrivacyActivity, int i) {
        this.kind = i;
        this.activity = guidePrivacyActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        GuidePrivacyActivity guidePrivacyActivity = this.activity;
        switch (i) {
            case 0: {
                int unused = GuidePrivacyActivity.defaultValue;
                guidePrivacyActivity.getClass();
                // Set before leaving, so the decision is recorded even though this activity
                // finishes right afterwards.
                AppSettings.privacyDeclined = true;
                // Declining leaves the app for the home screen
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.HOME");
                guidePrivacyActivity.startActivity(intent);
                guidePrivacyActivity.finish();
                return;
            }
            default: {
                int unused = GuidePrivacyActivity.defaultValue;
                guidePrivacyActivity.getClass();
                // Cleared explicitly because the static field lives for the whole process, so an
                // earlier decline would otherwise still be set after accepting.
                AppSettings.privacyDeclined = false;
                guidePrivacyActivity.startActivity(new Intent(guidePrivacyActivity, GuideThemeActivity.class));
                guidePrivacyActivity.finish();
                return;
            }
        }
    }
}
