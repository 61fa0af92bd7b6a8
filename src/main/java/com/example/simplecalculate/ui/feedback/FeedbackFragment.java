/*
 * Builds a feedback form: three category tabs, a message field, a contact field, a checkbox and a
 * submit button, tinted with the color AppUtils.resolveColor gives for the stored theme. initData
 * must run before the views are bound, because it captures the theme values and the hint that
 * onCreateView applies. onResume loads a small log from preferences and reads the count under the
 * current key and the saved contact into fields. onPause writes the log back, and
 * FeedbackSubmitCallback raises the count in between. The static log helpers are shared with
 * FuncRequestFragment.
 */
package com.example.simplecalculate.ui.feedback;

import app.adapter.ClickDispatcher;

import base.BaseCalcFragment;


import app.holder.ConfigStore;

import androidx.core.widget.CompoundButtonCompat;

import app.util.AppUtils;

import timber.log.Timber;


import util.ViewUtils;

import watcher.DispatchTextWatcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import util.AppFormats;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.data.ClientInfo;
import com.example.simplecalculate.data.CountdownData;
import com.example.simplecalculate.data.DataBaseCalculate;
import com.example.simplecalculate.ui.activity.FeedbackActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;
import androidx.core.content.ContextCompat;

public class FeedbackFragment extends BaseCalcFragment {
    public static final int DEFAULT_CODE = 0;
    public ClientInfo clientInfo;
    public ProgressBar progressBar;
    /**
     * String-to-string map in which "contact" holds the contact text and the AppFormats.todayKey()
     * entry holds the submit count as a decimal string; it is null until onResume and again after
     * onDestroyView.
     */
    public Map operatorLog;
    public TextView contactText;
    public Button submitButton;
    public CheckBox checkBox;
    public Button firstTabButton;
    public Button secondTabButton;
    public Button thirdTabButton;
    public TextView adLinkView;
    /**
     * Parsed copy of the count under the current key; the submit callback pre-increments it and
     * writes it back into operatorLog.
     */
    public int submitCount;
    /**
     * Index into tabButtons, 0 to 2, of the chosen category.
     */
    public int selectedIndex;
    public Button[] tabButtons;
    /**
     * colorStyle and colorValue are the inputs to AppUtils.resolveColor; a result of 0 means no
     * theme color, and callers then fall back to a resource color or skip tinting.
     */
    public int colorStyle;
    public int colorValue;
    /**
     * Set only from a non-empty "msg" extra, and used as the message field's hint.
     */
    public String defaultMessage;
    /**
     * Replaced on every onResume with all DataBaseCalculate rows read through LitePal.
     */
    public List<DataBaseCalculate> databaseRecords = new ArrayList<>();

    /**
     * Returns a text block whose three {} placeholders are filled in order:
     * ViewUtils.getScreenHeight and the display's widthPixels joined by "*" (2400 and 1080 give
     * "2400*1080"), the app version, and a date. The date is the target date of the first
     * CountdownData parsed from the "countdown_list" preference. Otherwise it is the current time
     * as yyyy-MM-dd HH:mm:ss.
     */
    public static String buildDeviceInfo(Context context) {
        String stringPref = ConfigStore.getInstance(context).getStringPref("countdown_list");
        String installTime = AppFormats.formatDate("yyyy-MM-dd HH:mm:ss", new Date());
        if (ViewUtils.isNotEmpty(stringPref)) {
            List list = (List) new Gson().fromJson(stringPref, new TypeToken<List<CountdownData>>() {
            }.getType());
            // An empty parsed list keeps the current-time default.
            if (list.size() >= 1) {
                installTime = ((CountdownData) list.get(0)).getTargetDate();
            }
        }
        return AppFormats.fillPlaceholders("\n屏幕分辨率信息：{}\n版本信息：{}\n安装时间：{}\n\n",
                ViewUtils.getScreenHeight(context) + "*" + context.getResources().getDisplayMetrics().widthPixels,
                ViewUtils.getAppVersion(context), installTime);
    }

    // Masks offensive words and contact hints with asterisks.
    public static String maskSensitiveWords(String text) {
        // Each replace works on the result of the one before, so order matters: a longer entry
        // masks its whole text only if it runs before any shorter entry it contains. The mask
        // length is fixed per entry rather than taken from the matched text: ".com" has four
        // characters but becomes "***". text must be non-null.
        return text.replace("\u73a9\u610f", "**").replace("\u5783\u573e", "**").replace("\u667a\u969c", "**")
                .replace("\u513f\u5b50", "**").replace("\u5b59\u5b50", "**").replace("\u4e3b\u5e2d", "**")
                .replace("\u6709\u75c5", "**").replace("\u5988\u7684", "**").replace("\u8111\u6b8b", "**")
                .replace("\u4f60\u5988", "**").replace("\u5988\u86cb", "**").replace("\u6b7b\u4eba", "*")
                .replace("\u5e9f\u7269", "**").replace("\u5fae\u4fe1", "**").replace("\u6dd8\u5b9d", "**")
                .replace("\u4eac\u4e1c", "**").replace("\u5c3c\u739b", "**").replace("\u7834", "*")
                .replace("\u70c2", "*").replace("\u7238", "*").replace("\u5988", "*").replace("\u7237", "*")
                .replace("\u59b9", "*").replace("\u9a9a", "*").replace("\u64cd", "*").replace("\u50bb", "*")
                .replace("\u6740", "*").replace("\u70e7", "*").replace("\u62a2", "*").replace("\u5c3f", "*")
                .replace("\u5c4e", "*").replace("\u8214", "*").replace("\u62a0", "*").replace("\u6263", "*")
                .replace("\u803b", "*").replace("\u63cd", "*").replace("\u9e1f", "*").replace("\u903c", "*")
                .replace("\u5988B", "**").replace("B\u6837", "**").replace("\u50bb\u53c9", "**").replace("TMD", "**")
                .replace("NMD", "**").replace("NND", "**").replace("tmd", "**").replace("QQ", "**").replace("nnd", "**")
                .replace("www", "***").replace(".com", "***").replace("fuck", "***").replace("vagina", "**");
    }

    // Keeps the stored log only if it has an entry for the current key; otherwise resets it, keeping the contact.
    public static Map loadOperatorLog(Context context) {
        // With nothing stored, this returns an empty map without the AppFormats.todayKey() key, so callers read
        // a count of 0, and saveOperatorLog writes nothing.
        Map map = new HashMap(32);
        // Reads the JSON under "map" in the "operator_log" preferences, opened with mode 0
        // (private); a missing value reads as "" and skips parsing.
        String string = context.getSharedPreferences("operator_log", 0).getString("map", "");
        if (ViewUtils.isNotEmpty(string)) {
            map = (Map) new Gson().fromJson(string, new TypeToken<Map<String, String>>() {
            }.getType());
            // A stored map that already has the AppFormats.todayKey() entry is returned unchanged, with its
            // count and contact.
            if (map.containsKey(AppFormats.todayKey())) {
                return map;
            }
            // A stored map without the current key loses every count. Only "contact" survives (as
            // "" when absent), and the current key restarts at "0". For example,
            // {"contact":"a","k1":"5"} with current key k2 becomes {"contact":"a","k2":"0"}.
            String str = (String) map.get("contact");
            map.clear();
            if (str == null) {
                str = "";
            }
            map.put("contact", str);
            map.put(AppFormats.todayKey(), "0");
        }
        return map;
    }

    /**
     * Writes the map as JSON only when it has entries, so an empty map leaves any stored value
     * untouched; apply() saves asynchronously. map must be non-null.
     */
    public static void saveOperatorLog(Context context, Map map) {
        if (map.size() > 0) {
            String json = new Gson().toJson(map);
            SharedPreferences.Editor edit = context.getSharedPreferences("operator_log", 0).edit();
            edit.putString("map", json);
            edit.apply();
        }
    }

    /**
     * Called from onCreateView before any view is bound. It reads the "data" bundle from the host
     * activity's intent; "name" is only logged, and "msg" becomes defaultMessage only when it is
     * non-empty.
     */
    @Override
    public final void initData() {
        this.colorStyle = AppSettings.themeType;
        this.colorValue = AppSettings.customColor;
        Bundle bundleExtra = requireActivity().getIntent().getBundleExtra("data");
        if (bundleExtra != null) {
            String name = bundleExtra.getString("name");
            String string = bundleExtra.getString("msg");
            Object[] objArr = {name, string};
            Timber.d("%s进入反馈页面，添加默认消息：%s", objArr);
            if (ViewUtils.isNotEmpty(string)) {
                this.defaultMessage = string;
            }
        }
    }

    /**
     * Needs the views bound by onCreateView. Only the button at selectedIndex is marked selected
     * and given the theme color, or the resource fallback when the theme resolves to 0. The other
     * two buttons get the unselected color. The index is then recorded in clientInfo.type.
     */
    public final void updateTabSelection() {
        int color3 = AppUtils.resolveColor(this.colorStyle, this.colorValue, requireContext());
        if (color3 == 0) {
            color3 = ContextCompat.getColor(requireContext(), 2131099717);
        }
        int color4 = ContextCompat.getColor(requireContext(), 2131099786);
        for (int i = 0; i < 3; i++) {
            this.tabButtons[i].setSelected(i == this.selectedIndex);
            Button button = this.tabButtons[i];
            button.setTextColor(button.isSelected() ? color3 : color4);
        }
        this.clientInfo.type = this.selectedIndex;
        // Below API 29 the selected button's current state drawable gets the theme stroke after
        // each change; from API 29 up, onResume sets the stroke on state drawable 0 instead.
        if (Build.VERSION.SDK_INT < 29 && AppUtils.resolveColor(this.colorStyle, this.colorValue, requireContext()) != 0) {
            updateStrokeColor(AppUtils.resolveColor(this.colorStyle, this.colorValue, requireContext()));
        }
    }

    /**
     * Sets a 4-pixel stroke of color i on the drawable each selected tab currently shows. The
     * casts require every tab's background to be a StateListDrawable whose current state is a
     * GradientDrawable.
     */
    public final void updateStrokeColor(int i) {
        if (this.thirdTabButton.isSelected()) {
            ((GradientDrawable) ((StateListDrawable) this.thirdTabButton.getBackground()).getCurrent()).setStroke(4, i);
        }
        if (this.secondTabButton.isSelected()) {
            ((GradientDrawable) ((StateListDrawable) this.secondTabButton.getBackground()).getCurrent()).setStroke(4, i);
        }
        if (this.firstTabButton.isSelected()) {
            ((GradientDrawable) ((StateListDrawable) this.firstTabButton.getBackground()).getCurrent()).setStroke(4, i);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(2131493002, viewGroup, false);
        initData();
        Toolbar toolbar = (Toolbar) inflate.findViewById(2131297114);
        ((FeedbackActivity) requireActivity()).setupToolbar(toolbar);
        this.clientInfo = new ClientInfo();
        this.submitButton = (Button) inflate.findViewById(2131297116);
        EditText editText = (EditText) inflate.findViewById(2131297117);
        this.checkBox = (CheckBox) inflate.findViewById(2131297118);
        this.firstTabButton = (Button) inflate.findViewById(2131297123);
        this.secondTabButton = (Button) inflate.findViewById(2131297121);
        this.thirdTabButton = (Button) inflate.findViewById(2131297122);
        this.adLinkView = (TextView) inflate.findViewById(2131297113);
        // The array order must match the FeedbackClickListener codes 0, 1, 2 given below, because
        // updateTabSelection indexes it with selectedIndex.
        this.tabButtons = new Button[]{this.firstTabButton, this.secondTabButton, this.thirdTabButton};
        if (ViewUtils.isNotEmpty(this.defaultMessage)) {
            editText.setHint(this.defaultMessage);
        }
        // The first tab starts selected and gets the same theme-or-fallback color
        // updateTabSelection would give it; selectedIndex is not touched here.
        this.firstTabButton.setSelected(true);
        this.firstTabButton.setTextColor(AppUtils.resolveColor(this.colorStyle, this.colorValue, requireContext()) == 0 ? ContextCompat.getColor(requireContext(), 2131099717) : AppUtils.resolveColor(this.colorStyle, this.colorValue, requireContext()));
        this.firstTabButton.setOnClickListener(new FeedbackClickListener(this, 0));
        this.secondTabButton.setOnClickListener(new FeedbackClickListener(this, 1));
        this.thirdTabButton.setOnClickListener(new FeedbackClickListener(this, 2));
        editText.addTextChangedListener(new DispatchTextWatcher(3, this));
        this.adLinkView.setOnClickListener(new FeedbackClickListener(this, 3));
        this.contactText = (TextView) inflate.findViewById(2131297115);
        this.progressBar = (ProgressBar) inflate.findViewById(2131297120);
        ClientInfo clientInfo = this.clientInfo;
        clientInfo.deviceId = Settings.Secure.getString(requireContext().getContentResolver(), "android_id");
        clientInfo.mobileModel = ViewUtils.getDeviceModel();
        clientInfo.sdkVersion = Build.VERSION.SDK_INT;
        clientInfo.tag = 0;
        clientInfo.key = ViewUtils.getParameter(requireContext(), "parameter5");
        this.submitButton.setOnClickListener(new ClickDispatcher(this, 14, editText));
        toolbar.setNavigationOnClickListener(new FeedbackClickListener(this, 4));
        return inflate;
    }

    /**
     * Releases the view references; operatorLog is dropped too, and the next onResume loads it
     * again.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.progressBar = null;
        this.operatorLog = null;
        this.contactText = null;
        this.submitButton = null;
        this.checkBox = null;
        this.firstTabButton = null;
        this.secondTabButton = null;
        this.thirdTabButton = null;
        this.tabButtons = null;
        this.adLinkView = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Persists any count raised by the submit callback since onResume.
        saveOperatorLog(requireContext(), this.operatorLog);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Tinting runs only when the theme resolves to a nonzero color. The checkbox takes that
        // color when checked, and the empty state set gives every other state a fixed color.
        int color = AppUtils.resolveColor(this.colorStyle, this.colorValue, requireContext());
        if (color != 0) {
            this.submitButton.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            CompoundButtonCompat.setButtonTintList(this.checkBox, new ColorStateList(new int[][]{new int[]{android.R.attr.state_checked}, new int[0]}, new int[]{color, -5263183}));
            // From API 29, each tab's state drawable 0 gets the stroke whether or not the tab is
            // selected; below that, updateStrokeColor changes only the selected tab's current
            // drawable.
            if (Build.VERSION.SDK_INT >= 29) {
                ((GradientDrawable) ((StateListDrawable) this.thirdTabButton.getBackground()).getStateDrawable(0)).setStroke(4, color);
                ((GradientDrawable) ((StateListDrawable) this.secondTabButton.getBackground()).getStateDrawable(0)).setStroke(4, color);
                ((GradientDrawable) ((StateListDrawable) this.firstTabButton.getBackground()).getStateDrawable(0)).setStroke(4, color);
            } else {
                updateStrokeColor(color);
            }
        }
        this.databaseRecords = LitePal.findAll(DataBaseCalculate.class);
        this.operatorLog = loadOperatorLog(requireContext());
        Object[] objArr = {this.operatorLog.toString()};
        Timber.d("加载统计次数信息%s", objArr);
        String str = (String) this.operatorLog.get(AppFormats.todayKey());
        // A missing entry reads as 0; a stored value that is not an integer makes Integer.parseInt
        // throw.
        this.submitCount = str != null ? Integer.parseInt(str) : 0;
        // Shows the saved contact, which is "" after a reset and null when nothing was ever
        // stored.
        this.contactText.setText((CharSequence) this.operatorLog.get("contact"));
    }
}
