/*
 * Saves the input of a dialog when its confirm button is clicked, with caseIndex choosing one of
 * three flows. Case 0 fills the fragment's AccountData from the chosen date, spinners, remark and
 * amount, then inserts it on the io scheduler. It also records the colour choice in the config,
 * may switch tab, and dismisses the bottom sheet. Case 1 accepts a password only when both fields
 * hold the same six characters, and stores it as JSON. Any other index copies a calculation into a
 * FavoriteHistoryData and inserts it in the background, delivering the result on the main thread.
 */
package com.example.simplecalculate.ui.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.example.simplecalculate.data.AccountDao;
import com.example.simplecalculate.data.AccountData;
import com.example.simplecalculate.data.ConfigData;
import com.example.simplecalculate.data.DataBaseCalculate;
import com.example.simplecalculate.data.DataQueryTask;
import com.example.simplecalculate.data.PasswordData;
import com.example.simplecalculate.ui.activity.AccountsActivity;
import com.example.simplecalculate.ui.history.HistoryFragment;
import com.example.simplecalculate.ui.history.data.FavoriteHistoryData;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.Objects;

import org.angmarch.views.NiceSpinner;

import app.util.AppUtils;
import io.reactivex.rxjava3.core.Completable;
import completable.CallableCompletable;
import completable.ObserveOnObserver;
import dao.FavoriteDao;
import errors.FatalErrors;
import dialog.DialogBuilder;
import timber.log.Timber;
import mainthread.MainThreadScheduler;
import plugins.ErrorHandler;
import app.core.AppHelper;
import reactive.AsyncCompletable;
import storage.FavoriteRepository;
import io.reactivex.rxjava3.schedulers.Schedulers;
import scheduler.SchedulerHolder;
import scheduling.TaskScheduler;
import util.ViewUtils;
import util.AppFormats;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SaveClickListener implements View.OnClickListener {
    /**
     * The type of extra depends on the case: a NiceSpinner for case 0, the confirm EditText for
     * case 1, and a DataBaseCalculate, which may be null, for the default.
     */
    public final Object extra;
    public final Fragment fragment;
    public final EditText input;
    /**
     * This is a BottomSheetDialog in case 0 and an AlertDialog otherwise. The casts below throw if
     * the wrong kind is supplied.
     */
    public final AppCompatDialog dialog;
    public final int caseIndex;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0: {
                AccountFragment2 accountFragment = (AccountFragment2) this.fragment;
                NiceSpinner spinner = (NiceSpinner) this.extra;
                AppCompatDialog sheetDialog = (BottomSheetDialog) this.dialog;
                ViewUtils.hideKeyboard(accountFragment.requireContext(), view);
                // timestamp and timeText are both read from selectedDate, so they describe the
                // same instant.
                long time = accountFragment.selectedDate.getTime();
                // accountData is the fragment's own object. Every field set before the amount
                // check stays on it even when the save is rejected.
                AccountData accountData = accountFragment.accountData;
                accountData.timestamp = time;
                accountData.timeText = AppFormats.formatMillis(accountFragment.selectedDate.getTime(),
                        "yyyy-MM-dd'T'HH:mm:ss'Z'");
                accountData.remark = ViewUtils.isNotEmpty(this.input.getText().toString())
                        ? this.input.getText().toString() : "";
                // Spinner index 1 marks an expense.
                accountData.expense = spinner.getSelectedIndex() == 1;
                // Category code: income 10 + index, expense 100 + 10 * category + sub-category
                int categoryCode;
                if (spinner.getSelectedIndex() == 0) {
                    // For example, income category index 5 gives code 15.
                    categoryCode = accountFragment.categorySpinner.getSelectedIndex() + 10;
                } else {
                    // Expense example: category 2 with sub-category 3 gives 20 + 100 + 3 + 1 =
                    // 124. Category 4 skips the +1, so category 4 with sub-category 3 gives 40 +
                    // 100 + 3 = 143.
                    categoryCode = accountFragment.categorySpinner.getSelectedIndex() * 10 + 100
                            + (accountFragment.categorySpinner.getSelectedIndex() != 4
                            ? accountFragment.subCategorySpinner.getSelectedIndex() + 1
                            : accountFragment.subCategorySpinner.getSelectedIndex());
                }
                accountData.typeCode = String.valueOf(categoryCode);
                accountData.typeName = AppUtils.getRepeatLabel(accountFragment.requireContext(), categoryCode);
                // Minus signs are removed, so the amount itself is unsigned, and the expense flag
                // set above records the direction.
                String amount = accountFragment.amountText.getText().toString().replace("-", "");
                // An empty amount shows a toast and returns without saving or dismissing, so the
                // sheet stays open.
                if (!ViewUtils.isNotEmpty(amount)) {
                    Toast.makeText(accountFragment.requireContext().getApplicationContext(),
                            "\u91d1\u989d\u4e0d\u80fd\u4e3a\u7a7a", Toast.LENGTH_SHORT).show();
                } else {
                    // Amount is stored in cents
                    accountData.amount = new BigDecimal(amount.replaceAll("[,]", ""))
                            .multiply(new BigDecimal("100")).longValue();
                    Timber.tag("AccountActivity")
                            .d("\u63d2\u5165\u7684\u8d26\u5355\u6570\u636e:%s", new Gson().toJson(accountData));
                    AccountsActivity activity = (AccountsActivity) accountFragment.activityHolder.activity;
                    AccountViewModel viewModel = activity.viewModel;
                    AccountData[] accounts = {accountData};
                    AccountDao accountDao = viewModel.repository.accountDao;
                    // The task gets mode 0 and a one-element array. subscribe returns at once, so
                    // the config update, navigation and dismiss below run before the insert has
                    // finished.
                    DataQueryTask task = new DataQueryTask(accountDao, 0, accounts);
                    Completable.fromCallable(task).subscribeOn(Schedulers.io())
                            .subscribe(new AccountInsertObserver(viewModel, accounts, 2));
                    // Remembers the record's colour index as the last one used for its kind,
                    // expense or income.
                    if (accountData.expense) {
                        ((ConfigData) activity.viewModel.getConfigData().getValue())
                                .setAccountExpenseColorIndex(accountData.colorIndex);
                    } else {
                        ((ConfigData) activity.viewModel.getConfigData().getValue())
                                .setAccountIncomeColorIndex(accountData.colorIndex);
                    }
                    boolean accountTag = ((ConfigData) activity.viewModel.getConfigData().getValue()).isAccountTag();
                    boolean expense = accountData.expense;
                    // When the config's tag differs from the saved record's kind, the view model
                    // tag is updated. The activity then navigates to that kind's destination and
                    // moves the tab bar to page 1 for expense or page 0 for income.
                    if (accountTag != expense) {
                        activity.viewModel.updateAccountTag(expense);
                        activity.navController.navigate(accountData.expense ? 2131297585 : 2131297588);
                        activity.tabBar.setCurrentPage(accountData.expense ? 1 : 0);
                    }
                    sheetDialog.dismiss();
                }
                return;
            }
            case 1: {
                PassWordFragment passWordFragment = (PassWordFragment) this.fragment;
                EditText confirmText = (EditText) this.extra;
                AppCompatDialog alertDialog = (AlertDialog) this.dialog;
                String password = this.input.getText().toString();
                String confirm = confirmText.getText().toString();
                // Both fields must be exactly 6 characters long and equal: "123456" twice is
                // accepted, while "12345" twice or "123456" with "123457" is rejected.
                if (password.length() == confirmText.length() && password.length() == 6 && password.equals(confirm)) {
                    // The chained assignment stores the new PasswordData on the fragment before it
                    // is wrapped. The JSON written under "password" is built from
                    // passwordState.data.
                    PasswordData passwordData = passWordFragment.passwordData = new PasswordData(password);
                    passWordFragment.passwordState = new DialogBuilder(passwordData);
                    AppHelper.getSharedInstance(passWordFragment.requireContext())
                            .putString3("password",
                                    new Gson().toJson((PasswordData) passWordFragment.passwordState.data));
                    alertDialog.dismiss();
                } else {
                    Toast.makeText(passWordFragment.requireContext().getApplicationContext(),
                            passWordFragment.requireContext().getString(2131886784), Toast.LENGTH_SHORT).show();
                    // On rejection both fields are cleared so the user must retype both, and the
                    // dialog stays open.
                    this.input.setText("");
                    confirmText.setText("");
                }
                return;
            }
            default: {
                HistoryFragment historyFragment = (HistoryFragment) this.fragment;
                DataBaseCalculate calculate = (DataBaseCalculate) this.extra;
                AppCompatDialog alertDialog = (AlertDialog) this.dialog;
                ViewUtils.hideKeyboard(historyFragment.requireContext(), view);
                String describe = this.input.getText().toString();
                FavoriteHistoryData data = new FavoriteHistoryData();
                // When calculate is null, the favourite keeps its default fields, and only a typed
                // description can fill it.
                if (calculate != null) {
                    data.setDateTime(calculate.getCalculateTime());
                    data.setDescribe(calculate.getNoteStr());
                    data.setExpression(calculate.getCalculateExpression());
                    data.setDisplayExpression(calculate.getCalculateDisplay());
                    data.setResult(calculate.getCalculateResult());
                    data.setExpressionResult(HistoryFragment.buildExpressionResult(calculate));
                }
                // A typed description replaces the copied note only when isAnyEmpty reports it as
                // non-empty; otherwise the calculation's note is kept.
                if (!ViewUtils.isAnyEmpty(describe)) {
                    data.setDescribe(describe);
                }
                FavoriteRepository repository = historyFragment.historyRepository;
                FavoriteHistoryData[] favorites = {data};
                FavoriteDao favoriteDao = repository.database.favoriteDao;
                // This task uses mode 1 with the favourite DAO, unlike the account insert, which
                // uses mode 0.
                DataQueryTask task = new DataQueryTask(favoriteDao, 1, favorites);
                AsyncCompletable completable = new CallableCompletable(task).subscribeOn(SchedulerHolder.background);
                TaskScheduler mainScheduler = MainThreadScheduler.get();
                // ActionDispatcher, created with index 2 and the fragment, receives the
                // completion. The ObserveOnObserver wrapper delivers it on the main-thread
                // scheduler.
                ActionDispatcher observer = new ActionDispatcher(2, historyFragment);
                Objects.requireNonNull(observer, "observer is null");
                // A NullPointerException from subscribe is rethrown unchanged. Any other throwable
                // is passed to FatalErrors.throwIfFatal and ErrorHandler.onError, then rethrown
                // inside a NullPointerException whose cause is the original.
                try {
                    completable.subscribe(new ObserveOnObserver(observer, mainScheduler));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    FatalErrors.throwIfFatal(e);
                    ErrorHandler.onError(e);
                    NullPointerException wrapped =
                            new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                    wrapped.initCause(e);
                    throw wrapped;
                }
                // The dialog closes once the insert is subscribed, not when it finishes. An
                // exception thrown above skips the dismiss.
                alertDialog.dismiss();
                return;
            }
        }
    }

    /**
     * The TextView argument becomes extra, which case 0 casts to NiceSpinner and case 1 casts to
     * EditText.
     */
    public SaveClickListener(Fragment targetFragment, EditText editText, TextView extraView, AppCompatDialog dialogView, int i) {
        this.caseIndex = i;
        this.fragment = targetFragment;
        this.input = editText;
        this.extra = extraView;
        this.dialog = dialogView;
    }

    /**
     * Fixes caseIndex at 2, so clicks take the default history branch. calculate may be null.
     */
    public SaveClickListener(HistoryFragment targetFragment, DataBaseCalculate calculate, EditText editText, AlertDialog dialogView) {
        this.caseIndex = 2;
        this.fragment = targetFragment;
        this.extra = calculate;
        this.input = editText;
        this.dialog = dialogView;
    }
}
