/*
 * Builds a form with message, email and contact fields, a spinner and a submit button whose clicks
 * go to DispatchClickListener with code 9. onCreate fills a ClientInfo with device details once.
 * The fragment shares FeedbackFragment's stored log. onResume loads it to read the count under the
 * current key and the saved contact, and onPause saves it; FuncRequestSubmitCallback raises the
 * count between the two.
 */
package com.example.simplecalculate.ui.feedback;

import base.BaseCalcFragment;

import app.util.AppUtils;

import timber.log.Timber;

import util.ViewUtils;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import util.AppFormats;
import com.example.simplecalculate.data.ClientInfo;
import com.example.simplecalculate.ui.account.DispatchClickListener;

import java.util.Map;

public class FuncRequestFragment extends BaseCalcFragment {
    public Button submitButton;
    public ClientInfo clientInfo;
    public EditText contactInput;
    public ProgressBar progressBar;
    public Map operatorLog;
    public int submitCount;
    public EditText messageInput;
    public EditText emailInput;

    @Override
    public final void initData() {
        super.initData();
        ClientInfo info = new ClientInfo();
        this.clientInfo = info;
        info.deviceId = Settings.Secure.getString(requireContext().getContentResolver(), "android_id");
        info.mobileModel = ViewUtils.getDeviceModel();
        info.sdkVersion = Build.VERSION.SDK_INT;
        info.tag = 0;
        info.key = ViewUtils.getParameter(requireContext(), "parameter5");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initData();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(2131493004, viewGroup, false);
        this.messageInput = (EditText) inflate.findViewById(2131297127);
        this.emailInput = (EditText) inflate.findViewById(2131297131);
        this.submitButton = (Button) inflate.findViewById(2131297126);
        this.contactInput = (EditText) inflate.findViewById(2131297125);
        this.progressBar = (ProgressBar) inflate.findViewById(2131297128);
        this.submitButton.setOnClickListener(new DispatchClickListener(9, this));
        // themeType and themeColor are inherited from BaseCalcFragment; when they resolve to 0,
        // the button keeps its own background.
        int color = AppUtils.resolveColor(this.themeType, this.themeColor, requireContext());
        if (color != 0) {
            this.submitButton.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
        return inflate;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.submitButton = null;
        this.contactInput = null;
        this.progressBar = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Relies on onResume having loaded operatorLog; saveOperatorLog skips an empty map.
        FeedbackFragment.saveOperatorLog(requireContext(), this.operatorLog);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Same reset rules as FeedbackFragment.loadOperatorLog: only an entry for AppFormats.todayKey() keeps
        // the stored count.
        this.operatorLog = FeedbackFragment.loadOperatorLog(requireContext());
        Object[] objArr = {this.operatorLog.toString()};
        Timber.d("加载统计次数信息%s", objArr);
        String str = (String) this.operatorLog.get(AppFormats.todayKey());
        // A missing count entry reads as 0.
        this.submitCount = str != null ? Integer.parseInt(str) : 0;
        this.contactInput.setText((CharSequence) this.operatorLog.get("contact"));
    }
}
