/*
 * Settings screen for the ledger. onViewCreated binds a unit spinner, a switch and three buttons
 * to listeners and resolves the theme color. onResume then copies the stored values from the
 * activity-scoped AccountViewModel into those widgets and tints the switch track. The view model,
 * theme type and theme color that onViewCreated sets are read again in onResume, so the view must
 * be created first. The widget fields are dropped in onDestroyView and looked up again when the
 * view is rebuilt.
 */
package com.example.simplecalculate.ui.account;

import androidx.activity.OnBackPressedCallback;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.example.simplecalculate.data.ConfigData;
import com.example.simplecalculate.data.PasswordData;

import java.util.WeakHashMap;

import org.angmarch.views.NiceSpinner;

import app.util.AppUtils;
import listener.SpinnerListener;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class ConfigFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;
    /** Same value under the name the dialogs use. */
    public static final int DEFAULT_VALUE = 0;
    /** The PIN checker of the stored PasswordData (change password, clear ledger). */
    public dialog.DialogBuilder passwordChecker;
    /**
     * Theme color resolved in onViewCreated; a color resource is used instead when resolveColor
     * returns 0.
     */
    public int color;
    public MaterialAlertDialogBuilder dialogBuilder;
    public PasswordData passwordData;
    public NiceSpinner spinner;
    public SwitchCompat switchButton;
    /**
     * Theme type and custom color are copied from the view model in onViewCreated, and onResume
     * passes them back to resolveColor.
     */
    public int themeColor;
    public int themeType;
    public AccountViewModel viewModel;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The back callback is registered with this fragment as its lifecycle owner, so the
        // dispatcher removes it when the fragment is destroyed.
        OnBackPressedCallback callback = new com.example.simplecalculate.ui.setting.SettingBackCallback(1, this, true);
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(2131492990, viewGroup, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Spinner and switch are nulled so they do not keep the destroyed view alive;
        // onViewCreated assigns them again before the next onResume reads them.
        this.spinner = null;
        this.switchButton = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The spinner index and switch state are read from the view model on every resume, so
        // values changed elsewhere show up when returning. The config LiveData must already hold a
        // value, or the next line throws on the null result.
        this.spinner.setSelectedIndex(this.viewModel.getAccountUnit2());
        this.switchButton.setChecked(((ConfigData) this.viewModel.getConfigLiveData().getValue()).isForgetPwdEnable());
        int resolveColor = AppUtils.resolveColor(this.themeType, this.themeColor, requireContext());
        if (resolveColor != 0) {
            SwitchCompat switchCompat = this.switchButton;
            // Only a checked switch gets its track recolored. The cast assumes the track is a
            // StateListDrawable whose drawable for the current state is a GradientDrawable; any
            // other type throws ClassCastException.
            if (switchCompat.isChecked()) {
                // tint the track with the theme color
                ((GradientDrawable) ((StateListDrawable) switchCompat.getTrackDrawable()).getCurrent()).setColor(resolveColor);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // The view model is scoped to the activity, so this fragment shares one instance with the
        // other fragments of the same activity that request AccountViewModel this way.
        this.viewModel = (AccountViewModel) new ViewModelProvider((ViewModelStoreOwner) requireActivity()).get(AccountViewModel.class);
        View findViewById = view.findViewById(2131296358);
        View rootView = requireActivity().getWindow().getDecorView().getRootView();
        InsetsPaddingListener insetsPaddingListener = new InsetsPaddingListener(0, findViewById);
        // The listener is set on the window's root decor view, replacing any insets listener
        // already set on that view.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, insetsPaddingListener);
        Button button = (Button) view.findViewById(2131296356);
        Button button2 = (Button) view.findViewById(2131296355);
        Button button3 = (Button) view.findViewById(2131296357);
        this.switchButton = (SwitchCompat) view.findViewById(2131296348);
        NiceSpinner niceSpinner = (NiceSpinner) view.findViewById(2131296359);
        this.spinner = niceSpinner;
        // Each listener class picks its behavior from the integer it is given; the three buttons
        // share ConfigDialogClickListener and differ only by index 0, 1 and 2.
        niceSpinner.setOnSpinnerItemSelectedListener(new SpinnerListener(3, this));
        button.setOnClickListener(new ConfigDialogClickListener(this, 0));
        button2.setOnClickListener(new ConfigDialogClickListener(this, 1));
        button3.setOnClickListener(new ConfigDialogClickListener(this, 2));
        this.switchButton.setOnCheckedChangeListener(new SwitchCheckedListener(0, this));
        this.themeType = this.viewModel.getThemeType2();
        int customThemeColor = this.viewModel.getCustomThemeColor();
        this.themeColor = customThemeColor;
        int resolved;
        if (AppUtils.resolveColor(this.themeType, customThemeColor, requireContext()) == 0) {
            // no theme color set, fall back to the default color
            Context context = requireContext();
            resolved = ContextCompat.getColor(context, 2131099717);
        } else {
            // In this branch resolveColor is called a second time with the same arguments to take
            // its nonzero result.
            resolved = AppUtils.resolveColor(this.themeType, this.themeColor, requireContext());
        }
        this.color = resolved;
    }
}
