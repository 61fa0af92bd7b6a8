/*
 * Clickable text span on the privacy step. It opens WebActivity with the privacy policy title and
 * a URL, and draws the linked text in the hyperlink color without an underline. The URL is chosen
 * when the span is clicked, so later changes to AppSettings.useOnlinePolicy or the locale apply on
 * the next click.
 */
package com.example.simplecalculate.ui.activity;

import util.ViewUtils;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;

public final class PrivacyPolicySpan extends ClickableSpan {
    public final GuidePrivacyActivity activity;

    public PrivacyPolicySpan(GuidePrivacyActivity guidePrivacyActivity) {
        this.activity = guidePrivacyActivity;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        int i = GuidePrivacyActivity.defaultValue;
        Context context = this.activity;
        context.getClass();
        Intent intent = new Intent(context, WebActivity.class);
        // Passes the same "title" and "url" extra keys that the help dialog uses to open
        // WebActivity.
        intent.putExtra("title", context.getString(R.string.privacy_policy));
        // With useOnlinePolicy set, the URL comes from the "parameter8" parameter. Otherwise a
        // bundled asset page is used, chosen by whether the locale is Chinese.
        intent.putExtra("url", AppSettings.useOnlinePolicy ? ViewUtils.getParameter(context, "parameter8") : ViewUtils.isChinese(context) ? "file:///android_asset/privacyPolicyCN.html" : "file:///android_asset/privacyPolicyEN.html");
        context.startActivity(intent);
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        // The superclass sets the link color and turns on underlining. The two lines after it
        // replace both of those settings.
        super.updateDrawState(textPaint);
        textPaint.setColor(this.activity.getColor(R.color.hyperlink));
        textPaint.setUnderlineText(false);
    }
}
