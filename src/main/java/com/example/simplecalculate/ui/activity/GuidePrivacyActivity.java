/*
 * Shows the privacy text with the policy name turned into a tappable span, and wires the decline
 * and accept buttons to GuidePrivacyClickListener. The span is a PrivacyPolicySpan created by name
 * through MainActivity.newByName. When that returns null, PolicyLink is used instead: it opens
 * WebActivity by class name with a title and a URL that comes from a setting or from a bundled
 * asset chosen by language.
 */
package com.example.simplecalculate.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;

import util.ViewUtils;

/**
 * First-run privacy guide: the policy text with a link to the policy page (PrivacyPolicySpan); decline leaves the
 * app, accept goes on to the theme guide (GuidePrivacyClickListener 0 / 1).
 */
public final class GuidePrivacyActivity extends AppCompatActivity {
    public static int defaultValue = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_privacy);
        String link = getString(R.string.privacy_policy);
        // The policy name is formatted into the text. The span range below relies on
        // guide_privacy_text containing it.
        String text = getString(R.string.guide_privacy_text, link);
        SpannableString spannable = new SpannableString(text);
        int start = text.indexOf(link);
        // newByName returns null when the class cannot be loaded or constructed, and the fallback
        // below then takes over.
        Object span = MainActivity.newByName("PrivacyPolicySpan", new Class<?>[]{GuidePrivacyActivity.class}, this);
        // EXCLUSIVE_EXCLUSIVE stops text typed at either edge of the span from joining the link.
        spannable.setSpan(span != null ? span : new PolicyLink(this), start, start + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView content = findViewById(R.id.guide_privacy_text);
        content.setText(spannable);
        // Without LinkMovementMethod, the TextView does not pass taps to the ClickableSpan.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.guide_privacy_decline).setOnClickListener(new GuidePrivacyClickListener(this, 0));
        findViewById(R.id.guide_privacy_accept).setOnClickListener(new GuidePrivacyClickListener(this, 1));
    }

    /** The policy link while PrivacyPolicySpan waits for WebActivity to build: the same page in WebActivity, by name. */
    static final class PolicyLink extends ClickableSpan {
        private final GuidePrivacyActivity activity;

        PolicyLink(GuidePrivacyActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // The class is named as a string, so this code does not refer to the WebActivity type.
            Intent intent = new Intent().setClassName(activity, "com.example.simplecalculate.ui.activity.WebActivity");
            intent.putExtra("title", activity.getString(R.string.privacy_policy));
            // With useOnlinePolicy set, the URL comes from ViewUtils.getParameter. Otherwise a
            // bundled asset is used: the Chinese page in a Chinese locale, the English page in any
            // other.
            intent.putExtra("url", AppSettings.useOnlinePolicy ? ViewUtils.getParameter(activity, "parameter8")
                    : ViewUtils.isChinese(activity) ? "file:///android_asset/privacyPolicyCN.html" : "file:///android_asset/privacyPolicyEN.html");
            activity.startActivity(intent);
        }
    }
}
