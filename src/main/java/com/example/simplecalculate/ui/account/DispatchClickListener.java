/*
 * Routes click events for many screens through one listener. The action code fixed at construction
 * picks a branch, and that branch casts target to the screen type it expects before acting on it.
 * Most branches close the screen, either by finishing the activity or by popping the navigation
 * back stack, or they open a date picker preset to the screen's stored date. Action 7 opens the
 * countdown dialog and action 9 validates and submits a feature request. A code paired with a
 * target of another type throws ClassCastException at click time.
 */
package com.example.simplecalculate.ui.account;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.Toast;

import androidx.navigation.Navigation;

import listener.ListenerDispatcher;
import com.example.simplecalculate.R;
import com.example.simplecalculate.data.ClientInfo;
import com.example.simplecalculate.ui.activity.ConvertActivity;
import com.example.simplecalculate.ui.activity.GuideThemeActivity;
import com.example.simplecalculate.ui.activity.WebActivity;
import com.example.simplecalculate.ui.date.DateCalFragment;
import com.example.simplecalculate.ui.feedback.FeedbackFragment;
import com.example.simplecalculate.ui.feedback.FuncRequestFragment;
import com.example.simplecalculate.ui.feedback.FuncRequestSubmitCallback;
import com.example.simplecalculate.ui.feedback.SuggestionFragment;
import com.example.simplecalculate.ui.financial.LoanDetailFragment;
import com.example.simplecalculate.ui.financial.LoanFragment;
import com.example.simplecalculate.ui.financial.TaxFragment;
import com.example.simplecalculate.ui.history.FavoriteHistoryFragment;
import com.example.simplecalculate.ui.location.LocationFragment;
import com.example.simplecalculate.ui.setting.EditMenuOrderFragment;
import com.example.simplecalculate.ui.setting.SettingDisplayFragment;
import com.example.simplecalculate.ui.setting.SettingFontFragment;
import com.example.simplecalculate.ui.weight.WeightBmiFragment;
import com.example.simplecalculate.ui.weight.WeightFragment;
import com.google.gson.Gson;
import app.ui.AddCountdownDialogFragment;
import app.ui.AccountCountdownFragment;
import timber.log.Timber;
import net.ReportSender;
import util.ViewUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import util.AppFormats;

public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 19 each have their own case; any other value is handled as a WeightFragment
     * close.
     */
    public final int action;
    /**
     * The runtime type must match the type the chosen case casts to.
     */
    public final Object target;

    public DispatchClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                AccountFragment2 t0 = (AccountFragment2) target;
                // The keyboard is hidden first. The picker is then titled, set from selectedDate
                // through a fresh Calendar because setDate takes a Calendar, and shown with the
                // clicked view.
                ViewUtils.hideKeyboard(t0.requireContext(), view);
                t0.picker.setTitle(t0.getString(R.string.select));
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(t0.selectedDate);
                t0.picker.setDate(calendar);
                t0.picker.show(view);
                break;

            case 1:
                FilterDataFragment t0_1 = (FilterDataFragment) target;
                // getClass() only acts as a null check here: a null target throws
                // NullPointerException before the back stack is popped. The same holds for cases
                // 7, 11, 14, 17 and 18.
                t0_1.getClass();
                Navigation.findNavController(view).popBackStack();
                break;
            case 2:
                SummaryFragment t0_2 = (SummaryFragment) target;
                ViewUtils.hideKeyboard(t0_2.requireContext(), view);
                // Same flow as action 0, but the date comes from SummaryFragment.currentDate.
                t0_2.pickerDialog.setTitle(t0_2.getString(R.string.select));
                Calendar instance = Calendar.getInstance();
                instance.setTime(t0_2.currentDate);
                t0_2.pickerDialog.setDate(instance);
                t0_2.pickerDialog.show(view);
                break;

            case 3:
                ConvertActivity t0_3 = (ConvertActivity) target;
                t0_3.finish();
                break;

            case 4:
                GuideThemeActivity t0_4 = (GuideThemeActivity) target;
                t0_4.finish();
                break;

            case 5:
                WebActivity t0_5 = (WebActivity) target;
                t0_5.finish();
                break;

            case 6:
                AddCountdownDialogFragment t0_6 = (AddCountdownDialogFragment) target;
                ViewUtils.hideKeyboard(t0_6.requireContext(), view);
                t0_6.dialogHolder.setTitle(t0_6.getString(R.string.select));
                // Unlike actions 0 and 2, this passes the fragment's own calendar object rather
                // than a new Calendar built from a Date.
                t0_6.dialogHolder.setDate(t0_6.calendar);
                t0_6.dialogHolder.show(view);
                break;

            case 7:
                AccountCountdownFragment t0_7 = (AccountCountdownFragment) target;
                t0_7.getClass();
                AddCountdownDialogFragment dialog = new AddCountdownDialogFragment();
                Bundle args = new Bundle();
                // The countdowns are copied into a new ArrayList, the type putParcelableArrayList
                // takes, and reach the dialog as arguments under countdownDataList.
                args.putParcelableArrayList("countdownDataList", new ArrayList<>(t0_7.countdowns));
                dialog.setArguments(args);
                dialog.show(t0_7.getChildFragmentManager(), "countdown_dialog");
                // fragmentRef is set after show(). Because show commits its transaction
                // asynchronously, the reference is in place before the dialog's lifecycle runs on
                // the main thread.
                dialog.fragmentRef = new ListenerDispatcher(10, t0_7);
                break;

            case 8:
                DateCalFragment t0_8 = (DateCalFragment) target;
                t0_8.requireActivity().finish();
                break;

            case 9:
                FuncRequestFragment t0_9 = (FuncRequestFragment) target;
                ViewUtils.hideKeyboard(t0_9.requireContext(), view);
                // The timestamp is set before any check, so it is refreshed even when validation
                // stops the submission.
                t0_9.clientInfo.dateTime = AppFormats.nowDateTime();
                String userTel = t0_9.contactInput.getText().toString();
                // Checks run in a fixed order, and the first failure shows a toast and stops:
                // contact filled in, contact matching the email pattern, function description
                // filled in, usage scenario filled in.
                if (ViewUtils.allNotEmpty(new String[]{userTel})) {
                    String emailRegex = "^\\w+((-\\w+)|(\\.\\w+))*@\\w+(\\.\\w{2,3}){1,3}$";
                    Pattern pattern = Pattern.compile(emailRegex);
                    Matcher matcher = pattern.matcher(userTel);
                    if (matcher.matches()) {
                        t0_9.clientInfo.contact = userTel;
                        t0_9.operatorLog.put("contact", userTel);

                        // 用户填写的功能描述不能为空
                        if (ViewUtils.isAnyEmpty(t0_9.messageInput.getText().toString())) {
                            Toast.makeText(t0_9.requireContext().getApplicationContext(), "功能描述不能为空", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // 用户使用场景描述不能为空
                        if (ViewUtils.isAnyEmpty(t0_9.emailInput.getText().toString())) {
                            Toast.makeText(t0_9.requireContext().getApplicationContext(), "使用场景描述不能为空", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // The description and scenario are joined into one string so that masking
                        // and the spam check see both together.
                        String combinedInfo = "功能描述：" + t0_9.messageInput.getText().toString() + "，使用场景：" + t0_9.emailInput.getText().toString();

                        // 调用敏感词汇过滤方法并传值到服务器
                        t0_9.clientInfo.message = FeedbackFragment.maskSensitiveWords(combinedInfo) + FeedbackFragment.buildDeviceInfo(t0_9.requireContext());
                        // If masking changed anything, submitCount grows by 3. If nothing else
                        // changes it, one masked submission from 0 makes it 3, which still passes
                        // the > 3 check, and a second makes it 6 and is blocked.
                        if (!combinedInfo.equals(FeedbackFragment.maskSensitiveWords(combinedInfo))) {
                            t0_9.submitCount = t0_9.submitCount + 3;
                        }
                        t0_9.clientInfo.attachment = "";

                        // 判断用户是不是频繁提交垃圾信息，是就不让用户提交
                        if (t0_9.submitCount > 3) {
                            // 震动提示垃圾消息拦截
                            Vibrator vibrator = (Vibrator) t0_9.requireContext().getSystemService(Context.VIBRATOR_SERVICE);
                            // The vibration is skipped when no Vibrator service is returned.
                            if (vibrator != null) {
                                vibrator.vibrate(100L);
                            }
                            Toast.makeText(t0_9.requireContext().getApplicationContext(), "提交次数过多", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The progress bar is shown before the request is built.
                        // FuncRequestSubmitCallback, given the fragment and its context, is
                        // attached to the sender before sendReport is called.
                        t0_9.progressBar.setVisibility(View.VISIBLE);
                        // 把用户反馈数据适配成Json发送
                        Context appContext = t0_9.requireContext();
                        ClientInfo info = t0_9.clientInfo;
                        // The value passed to the ReportSender constructor is read from
                        // parameter7, and the key passed to sendReport is read from parameter6.
                        String configUrl = ViewUtils.getParameter(appContext, "parameter7");
                        ReportSender sender = new ReportSender(configUrl);
                        sender.callback = new FuncRequestSubmitCallback(t0_9, appContext);
                        // The whole ClientInfo, with its masked message, is logged as JSON through
                        // Timber before sending.
                        Timber.d("打印Post请求参数：%s", new Object[]{new Gson().toJson(info)});

                        String apiKey = ViewUtils.getParameter(t0_9.requireContext(), "parameter6");
                        sender.sendReport(info, apiKey);
                    } else {
                        Toast.makeText(t0_9.requireContext().getApplicationContext(), "邮箱信息填写有误", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(t0_9.requireContext().getApplicationContext(), "联系方式不能为空", Toast.LENGTH_SHORT).show();
                }
                break;

            case 10:
                SuggestionFragment t0_10 = (SuggestionFragment) target;
                t0_10.requireActivity().finish();
                break;

            case 11:
                LoanDetailFragment t0_11 = (LoanDetailFragment) target;
                t0_11.getClass();
                Navigation.findNavController(view).popBackStack();
                break;

            case 12:
                LoanFragment t0_12 = (LoanFragment) target;
                t0_12.requireActivity().finish();
                break;

            case 13:
                TaxFragment t0_13 = (TaxFragment) target;
                t0_13.requireActivity().finish();
                break;

            case 14:
                FavoriteHistoryFragment t0_14 = (FavoriteHistoryFragment) target;
                t0_14.getClass();
                Navigation.findNavController(view).popBackStack();
                break;

            case 15:
                LocationFragment t0_15 = (LocationFragment) target;
                t0_15.requireActivity().finish();
                break;

            case 16:
                EditMenuOrderFragment t0_16 = (EditMenuOrderFragment) target;
                t0_16.requireActivity().finish();
                break;

            case 17:
                SettingDisplayFragment t0_17 = (SettingDisplayFragment) target;
                t0_17.getClass();
                // Unlike the other navigation branches, which pop the back stack, this one moves
                // forward along action_settings_to_menu.
                Navigation.findNavController(view).navigate(R.id.action_settings_to_menu);
                break;

            case 18:
                SettingFontFragment t0_18 = (SettingFontFragment) target;
                t0_18.getClass();
                Navigation.findNavController(view).popBackStack();
                break;

            case 19:
                WeightBmiFragment t0_19 = (WeightBmiFragment) target;
                ViewUtils.hideKeyboard(t0_19.requireContext(), view);
                // Hides the keyboard and then dismisses the fragment's dialog.
                t0_19.dialog.dismiss();
                break;

            // Reached for 20 and for any other unlisted code, so the target must be a
            // WeightFragment.
            default:
                WeightFragment t0_20 = (WeightFragment) target;
                t0_20.requireActivity().finish();
        }
    }
}
