/*
 * Runs a six-digit PIN lock screen. Digit buttons append to the input buffer, and updateIndicators
 * lights one dot per digit. At six digits it asks the DialogBuilder in passwordState to verify the
 * entry, then either navigates to the account page chosen in config or vibrates and shakes the
 * message. onViewCreated reads the stored PasswordData as JSON from shared preferences, and
 * onPause writes it back, so attempt and lock state carry over between sessions. onStart calls
 * initData after onViewCreated has fetched the activity-scoped view model. With no stored
 * password, onResume opens the set-password dialog; the forget link starts the device credential
 * confirmation.
 */
package com.example.simplecalculate.ui.account;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import androidx.appcompat.app.AlertDialog;
import base.BaseCalcFragment;
import click.ConfirmClickListener;
import com.example.simplecalculate.R;
import com.example.simplecalculate.data.ConfigData;
import com.example.simplecalculate.data.PasswordData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import resultcontract.StartIntentContract;
import dialog.DialogBuilder;
import util.ViewUtils;
import listener.DialogClickListener;
import listener.SpinnerListener;
import timber.log.Timber;
import app.core.AppHelper;
import enums.CategoryHelper;
import app.util.AppUtils;

import eightbitlab.com.blurview.BlurView;
import util.AppFormats;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public class PassWordFragment extends BaseCalcFragment {
    public TextView messageText, forgetPwdText;
    public Button button1, button2, button3, button4, button5, button6;
    public Animation shakeAnimation;
    public PasswordData passwordData;
    public DialogBuilder passwordState;
    /**
     * This buffer is a fragment field, so it outlives the view. It is emptied in onCreateView, and
     * whenever its length is anything other than 1 to 6.
     */
    public final StringBuilder input = new StringBuilder();
    public boolean forgetPwdEnabled;
    public ImageButton deleteButton;
    /**
     * A resolved color equal to this is treated as unset: initData falls back to R.color.rd and
     * onResume skips tinting.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Registered in onCreate because an activity-result launcher must be registered before the
     * fragment starts; the forget-password link uses it.
     */
    public ActivityResultLauncher<Intent> confirmLauncher;
    public int customColor, themeType, themeColor;
    public AccountViewModel themeViewModel;

    @Override
    public final void initData() {
        // Needs themeViewModel, which onViewCreated assigns, so this method only works once the
        // view exists.
        themeType = themeViewModel.getThemeType2();
        customColor = themeViewModel.getCustomThemeColor();
        // The resulting themeColor also colors the save button of the set-password dialog, which
        // therefore has to open after onStart.
        themeColor = AppUtils.resolveColor(themeType, customColor, requireContext()) == DEFAULT_VALUE
                ? ContextCompat.getColor(requireContext(), R.color.rd) :
                AppUtils.resolveColor(themeType, customColor, requireContext());
        Timber.d("密码界面当前主题类型:%s,自定义主题颜色:%s,主题颜色:%s",
                themeType, Integer.toHexString(customColor), Integer.toHexString(themeColor));
        forgetPwdEnabled = ((ConfigData) themeViewModel.getConfig().getValue()).isForgetPwdEnable();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.password, container, false);
        setupBlur((BlurView) view.findViewById(R.id.background), view);
        View allBackground = view.findViewById(R.id.all_bg);
        View rootView = requireActivity().getWindow().getDecorView().getRootView();
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new DialogClickListener(this, 3, allBackground));
        // Clears any digits left from a previous view, so a recreated view starts with no dots
        // lit.
        input.delete(0, input.length());
        initView(view);


        return view;
    }
    private void initView(View view) {
        ImageButton exitBtn = view.findViewById(R.id.exit_password);
        deleteButton = view.findViewById(R.id.password_delete);
        Button numButton0 = view.findViewById(R.id.password_0);
        Button numButton1 = view.findViewById(R.id.password_1);
        Button numButton2 = view.findViewById(R.id.password_2);
        Button numButton3 = view.findViewById(R.id.password_3);
        Button numButton4 = view.findViewById(R.id.password_4);
        Button numButton5 = view.findViewById(R.id.password_5);
        Button numButton6 = view.findViewById(R.id.password_6);
        Button numButton7 = view.findViewById(R.id.password_7);
        Button numButton8 = view.findViewById(R.id.password_8);
        Button numButton9 = view.findViewById(R.id.password_9);
        button1 = view.findViewById(R.id.button1);
        button2 = view.findViewById(R.id.button2);
        button3 = view.findViewById(R.id.button3);
        button4 = view.findViewById(R.id.button4);
        button5 = view.findViewById(R.id.button5);
        button6 = view.findViewById(R.id.button6);
        messageText = view.findViewById(R.id.message);
        forgetPwdText = view.findViewById(R.id.fgt_pwd);
        // The fragment itself handles every key, and onClick tells them apart by view id.
        exitBtn.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        numButton0.setOnClickListener(this);
        numButton1.setOnClickListener(this);
        numButton2.setOnClickListener(this);
        numButton3.setOnClickListener(this);
        numButton4.setOnClickListener(this);
        numButton5.setOnClickListener(this);
        numButton6.setOnClickListener(this);
        numButton7.setOnClickListener(this);
        numButton8.setOnClickListener(this);
        numButton9.setOnClickListener(this);
        forgetPwdText.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so view references are dropped here. initView and
        // onViewCreated bind them again for the next view.
        shakeAnimation = null;
        button1 = null;
        button2 = null;
        button3 = null;
        button4 = null;
        button5 = null;
        button6 = null;
        messageText = null;
        forgetPwdText = null;
        deleteButton = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no stored password, or an empty one, the user is asked to create one.
        if (passwordData == null || passwordData.password == null || passwordData.password.length() == 0) {
            showSetPasswordDialog();
        }
        // Resolved again instead of reusing the field. When the result is DEFAULT_VALUE, the
        // delete button and forget link keep their layout colors rather than the R.color.rd
        // fallback.
        int themeColor = AppUtils.resolveColor(themeType, customColor, requireContext());
        Timber.d("密码界面应用主题颜色:%s", Integer.toHexString(themeColor));
        if (themeColor != DEFAULT_VALUE) {
            deleteButton.setBackgroundColor(themeColor);
            forgetPwdText.setTextColor(themeColor);
        }
        ViewUtils.setStatusBarColor(requireActivity(),
                requireActivity().getColor(R.color.wt));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves only when a stored password was loaded. passwordState.data is serialized back to
        // the same "password" key that onViewCreated reads.
        if (passwordState != null && passwordState.data != null) {
            AppHelper.getSharedInstance(requireContext())
                    .putString3("password", new Gson().toJson(passwordState.data));
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Each check is a separate if and a view has one id, so at most one branch runs per click.
        // Exit finishes the whole host activity, not only this fragment.
        if (viewId == R.id.exit_password) {
            requireActivity().finish();
        }
        if (viewId == R.id.password_0) {
            onDigitInput(v, "0");
        }
        if (viewId == R.id.password_1) {
            onDigitInput(v, "1");
        }
        if (viewId == R.id.password_2) {
            onDigitInput(v, "2");
        }
        if (viewId == R.id.password_3) {
            onDigitInput(v, "3");
        }
        if (viewId == R.id.password_4) {
            onDigitInput(v, "4");
        }
        if (viewId == R.id.password_5) {
            onDigitInput(v, "5");
        }
        if (viewId == R.id.password_6) {
            onDigitInput(v, "6");
        }
        if (viewId == R.id.password_7) {
            onDigitInput(v, "7");
        }
        if (viewId == R.id.password_8) {
            onDigitInput(v, "8");
        }
        if (viewId == R.id.password_9) {
            onDigitInput(v, "9");
        }
        if (viewId == R.id.password_delete) {
            // Removes only the last digit. An empty buffer is left alone and the dots are not
            // refreshed.
            int len = input.length();
            if (len > 0) {
                input.delete(len - 1, len);
                Timber.tag("PassWordFragment").d("当前删除后密码：%s", maskInput());
                // Deleting the only digit leaves length 0, which the default branch of
                // updateIndicators handles by clearing every dot.
                updateIndicators(v);
            }
        }
        if (viewId == R.id.fgt_pwd) {
            // createConfirmDeviceCredentialIntent returns null when the device has no secure lock.
            // That case is logged instead of launched.
            KeyguardManager keyguardManager = requireActivity().getSystemService(
                    KeyguardManager.class);
            Intent intent = keyguardManager.createConfirmDeviceCredentialIntent(null, null);
            if (intent != null) {
                confirmLauncher.launch(intent);
            } else {
                Timber.e("获取手机锁屏密码出现验证错误");
            }
        }
    }

    // 日志中只输出与输入等长的掩码
    private String maskInput() {
        return new String(new char[input.length()]).replace('\0', '*');
    }

    public final void onDigitInput(View v, String digit) {
        // A nonzero lock status blocks entry: the digit is dropped, the message shows the
        // remaining seconds and shakes, and the forget link appears if config enables it.
        if (passwordState.getLockStatus() != 0) {
            forgetPwdText.setVisibility(forgetPwdEnabled ? View.VISIBLE : View.GONE);
            messageText.setText(
                    AppFormats.fillPlaceholders(requireContext().getString(R.string.delaying),
                            Long.valueOf(passwordState.getRemainingSeconds())));
            messageText.startAnimation(shakeAnimation);
        } else {
            // More than six failed attempts shows the max-retries text; the digit is appended
            // either way.
            if (((PasswordData) passwordState.data).failedAttempts > 6) {
                messageText.setText(getResources().getString(R.string.maxPasswordRetries));
            }
            input.append(digit);
            Timber.tag("PassWordFragment").d("当前正在第%s次输入密码：%s",
                    ((PasswordData) passwordState.data).failedAttempts + 1, maskInput());
            updateIndicators(v);
        }
    }

    /**
     * The number of dots follows the input length: lengths 1 to 5 select that many of button1 to
     * button6, and length 6 selects all six and verifies. Any other length, such as 0 after
     * deleting or 7 after a failed attempt, clears every dot and empties the buffer.
     */
    public final void updateIndicators(View v) {
        int len = input.length();
        switch (len) {
            case 1:
                button1.setSelected(true);
                button2.setSelected(false);
                button3.setSelected(false);
                button4.setSelected(false);
                button5.setSelected(false);
                button6.setSelected(false);
                break;
            case 2:
                button1.setSelected(true);
                button2.setSelected(true);
                button3.setSelected(false);
                button4.setSelected(false);
                button5.setSelected(false);
                button6.setSelected(false);
                break;
            case 3:
                button1.setSelected(true);
                button2.setSelected(true);
                button3.setSelected(true);
                button4.setSelected(false);
                button5.setSelected(false);
                button6.setSelected(false);
                break;
            case 4:
                button1.setSelected(true);
                button2.setSelected(true);
                button3.setSelected(true);
                button4.setSelected(true);
                button5.setSelected(false);
                button6.setSelected(false);
                break;
            case 5:
                button1.setSelected(true);
                button2.setSelected(true);
                button3.setSelected(true);
                button4.setSelected(true);
                button5.setSelected(true);
                button6.setSelected(false);
                break;
            case 6:
                button1.setSelected(true);
                button2.setSelected(true);
                button3.setSelected(true);
                button4.setSelected(true);
                button5.setSelected(true);
                button6.setSelected(true);
                // On success the target page comes from the account pager index in the current
                // config.
                if (passwordState.verify(input.toString())) {
                    int selectedTab = ((ConfigData) themeViewModel.getConfig().getValue()).getAccountPager();
                    NavController navController = Navigation.findNavController(v);
                    NavDestination currentDestination = navController.getCurrentDestination();
                    // From mainView the action route is used; from any other destination the
                    // target id is navigated to directly.
                    boolean pages = currentDestination != null &&
                            currentDestination.getId() == R.id.mainView;
                    // selectedTab must be a valid index into the four values. Categories 1 to 3 go
                    // to summary, note and weight chart. Anything else goes to noteFragment3.
                    // Each tab's when-branch number: tab 0 note (2), 1 weight chart (3), 2 summary (1), 3 the default.
                    switch (new int[]{2, 3, 1, 0}[CategoryHelper.ordinal(CategoryHelper.values(4)[selectedTab])]) {
                        case 1 ->
                                navController.navigate(pages ? R.id.action_mainView_to_summaryFragment : R.id.summaryFragment);
                        case 2 ->
                                navController.navigate(pages ? R.id.action_mainView_to_noteFragment : R.id.noteFragment);
                        case 3 ->
                                navController.navigate(pages ? R.id.action_mainView_to_weightChartFragment : R.id.weightChartFragment);
                        default ->
                                navController.navigate(pages ? R.id.action_mainView_to_noteFragment3 : R.id.noteFragment3);
                    }
                } else {
                    // A wrong entry vibrates for 100 ms, and the buffer keeps its six digits.
                    Vibrator vibrator =
                            (Vibrator) requireActivity().getSystemService(Context.VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(100);
                    }
                    // Posted so that the shake starts on a later pass of the UI thread, after this
                    // click has been handled.
                    button6.post(() -> messageText.startAnimation(shakeAnimation));
                }
                break;
            default:
                button1.setSelected(false);
                button2.setSelected(false);
                button3.setSelected(false);
                button4.setSelected(false);
                button5.setSelected(false);
                button6.setSelected(false);
                input.delete(0, input.length());
                break;
        }
    }

    /**
     * Builds the create-password dialog with old and new numeric fields. SaveClickListener mode 1
     * handles Save, ConfirmClickListener mode 3 handles Cancel, and BackKeyListener sees key
     * events.
     */
    public final void showSetPasswordDialog () {
        View dialogView = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_set_password, null, false);
        com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(requireActivity(), R.style.AlertDialogCustom3);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        TextView dialog_title = dialogView.findViewById(R.id.dialog_title);
        EditText new_password_edit_text = dialogView.findViewById(R.id.new_password_edit_text);
        EditText old_password_edit_text = dialogView.findViewById(R.id.old_password_edit_text);
        Button dialog_cancel_button = dialogView.findViewById(R.id.dialog_cancel_button);
        Button dialog_positive_button = dialogView.findViewById(R.id.dialog_positive_button);
        Timber.d("设置弹窗主题颜色%s", Integer.toHexString(themeColor));
        dialog_positive_button.setTextColor(themeColor);
        dialog_title.setText(getString(R.string.password));
        // setRawInputType brings up a numeric keyboard without changing how the entered text is
        // displayed.
        old_password_edit_text.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        new_password_edit_text.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        ViewUtils.showKeyboard(dialog, new_password_edit_text);
        dialog_cancel_button.setOnClickListener(new ConfirmClickListener(this, 3, dialog));
        dialog_positive_button.setOnClickListener(new SaveClickListener(this, new_password_edit_text, old_password_edit_text, dialog, 1));
        dialog.setOnKeyListener(new BackKeyListener(this));
        // Touches outside the dialog do not dismiss it; back-key events pass through
        // BackKeyListener first.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The window is read after show() so the size and background apply to the created window.
        // The custom background drawable is set only below Android 12.
        Window dialogWindow = dialog.getWindow();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            dialogWindow.setBackgroundDrawableResource(R.drawable.bd_2);
        }
        // Width is five sixths of the screen, with integer division first. For a 1080 px screen,
        // 1080 / 6 * 5 = 900 px.
        dialogWindow.setLayout((ViewUtils.getScreenWidth(requireContext()) / 6) * 5, ViewGroup.LayoutParams.WRAP_CONTENT);  //设置Dialog的宽高
        dialog.setCancelable(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, after onViewCreated has set themeViewModel, so theme and config
        // changes are read again each time the fragment becomes visible.
        initData();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // The view model is scoped to the activity, so it shares config and theme state with the
        // activity's other fragments.
        themeViewModel = (AccountViewModel) new ViewModelProvider((ViewModelStoreOwner) requireActivity())
                .get(AccountViewModel.class);
        forgetPwdEnabled = ((ConfigData) themeViewModel.getConfig().getValue()).isForgetPwdEnable(); // read before onStart's initData: a saved lock below shows the link
        // When nothing is stored, passwordData and passwordState stay null.
        String str = ((SharedPreferences) AppHelper.getSharedInstance(requireContext()).primary)
                .getString("password", "");
        shakeAnimation = AnimationUtils.loadAnimation(requireContext().getApplicationContext(), R.anim.shake);
        if (ViewUtils.isNotEmpty(str)) {
            // passwordState exists only when a stored password was read. onDigitInput,
            // updateIndicators and onPause all use it.
            passwordData =
                    new Gson().fromJson(str, new TypeToken<PasswordData>() {
                    }.getType());
            passwordState = new DialogBuilder(passwordData);
            // A lock left over from earlier attempts is shown at once. messageText is already
            // bound because onCreateView ran initView before this method.
            if (passwordState.getLockStatus() != 0) {
                messageText.setText(
                        AppFormats.fillPlaceholders(requireContext().getString(R.string.delaying),
                                Long.valueOf(passwordState.getRemainingSeconds())));
                forgetPwdText.setVisibility(forgetPwdEnabled ? View.VISIBLE : View.GONE);
            }
        }
        Timber.tag("PassWordFragment").d("密码：%s", passwordData != null ? passwordData.toString() : "");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result of the device credential screen goes to SpinnerListener mode 4.
        confirmLauncher = registerForActivityResult(new StartIntentContract(), new SpinnerListener(4, this));
    }
}
