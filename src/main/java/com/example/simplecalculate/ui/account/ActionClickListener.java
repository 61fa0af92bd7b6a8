/*
 * Runs one of eight click actions, chosen by `kind`. Each action casts `owner`, `extra` and
 * `secondary` to the types that kind expects, so a kind paired with the wrong objects fails with a
 * ClassCastException at click time. Kind 0 checks a password typed in a ConfigFragment dialog,
 * runs a DatabaseTask on BootstrapRegistry.secondaryTask and hands the result to ActionDispatcher
 * on the main thread. Kinds 1 to 3 close dialogs on the history and location screens. Kinds 4 and
 * 5 forward or pass a Coordinate to the DAO. Kind 6 and the default case compute a BMI from two
 * EditTexts and insert a BmiRecord through a WeightDao off the main thread.
 */
package com.example.simplecalculate.ui.account;

import android.content.Context;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AccountDao;
import com.example.simplecalculate.data.DataBaseCalculate;
import com.example.simplecalculate.data.DataQueryTask;
import com.example.simplecalculate.data.DatabaseTask;
import com.example.simplecalculate.ui.history.HistoryFragment;
import com.example.simplecalculate.ui.location.LocationActivity;
import com.example.simplecalculate.ui.location.LocationConvertFragment;
import com.example.simplecalculate.ui.location.LocationListFragment;
import com.example.simplecalculate.ui.weight.WeightBmiFragment;
import com.example.simplecalculate.ui.weight.WeightChartFragment;
import com.google.gson.Gson;

import app.coordinate.Coordinate;
import app.coordinate.CoordinateDao;
import app.core.AppHelper;
import locationlist.LocationAdapter;
import location.LocationHolder;
import location.LocationListAdapter;
import locationlist.LocationViewHolder;
import mainthread.MainThreadSchedulers;
import dialog.DialogBuilder;
import app.registry.BootstrapRegistry;
import rxbase.BaseTask;
import rxerrors.FatalErrors;
import rxplugins.ErrorHandlers;
import rxscheduler.TaskScheduler;
import rxtask.DeferredTask;
import rxtask.ScheduledObserver;
import util.ViewUtils;
import io.reactivex.rxjava3.core.Completable;
import weight.WeightCallback;
import bmi.WeightDao;
import bmi.BmiRecord;
import weight.WeightRepository;

import java.util.Date;
import java.util.Objects;
import util.AppFormats;
import androidx.appcompat.app.AlertDialog;

/**
 * The three data fields are typed as Object so that one class can serve every kind, and only the
 * casts in onClick give each field its meaning.
 */
public final class ActionClickListener implements View.OnClickListener {
    // Selects which click action runs
    public final int kind;

    /**
     * Per kind, this is a ConfigFragment (0), HistoryFragment (2), LocationActivity (3),
     * LocationAdapter (4), LocationListFragment (5), WeightBmiFragment (6) or WeightChartFragment
     * (any other kind). Kind 1 never reads it.
     */
    public final Object owner;

    /**
     * Per kind, this is the password EditText (0), the target View (1), a DataBaseCalculate (2), a
     * LocationHolder (3), a Coordinate (4, 5) or the weight EditText (6 and any other kind).
     */
    public final Object extra;

    /**
     * Per kind, this is the AlertDialog to dismiss (0, 1, 2, 3, 5), a LocationViewHolder (4) or
     * the height EditText (6 and any other kind).
     */
    public final Object secondary;

    /**
     * Takes the objects in owner, extra, secondary order. The HistoryFragment constructor at the
     * end takes them in a different order.
     */
    public ActionClickListener(int kind, Object owner, Object extra, Object secondary) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
        this.secondary = secondary;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ConfigFragment fragment0 = (ConfigFragment) this.owner;
                EditText et = (EditText) this.extra;
                AlertDialog dialog = (AlertDialog) this.secondary;
                String password = et.getText().toString();
                // An empty password stops here. Nothing is checked, the dialog stays open and the
                // field keeps its (empty) text.
                if (TextUtils.isEmpty(password)) {
                    Toast.makeText(fragment0.requireContext().getApplicationContext(), "密码不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    DialogBuilder dialogBuilder = fragment0.passwordChecker;
                    // A null passwordChecker skips the check entirely, so the click goes to the
                    // same branch as a correct password.
                    if (dialogBuilder != null && !dialogBuilder.checkPassword(password)) {
                        // While attempts remain, the remaining count fills the tip_psd_error
                        // placeholder, the device vibrates for 100 ms and the dialog closes. At
                        // zero attempts only the lock message shows, and the dialog stays open.
                        if (fragment0.passwordChecker.getRemainingAttempts() != 0) {
                            Toast.makeText(fragment0.requireContext().getApplicationContext(), AppFormats.fillPlaceholders(fragment0.requireContext().getString(R.string.tip_psd_error), Long.valueOf(fragment0.passwordChecker.getRemainingCount())), Toast.LENGTH_SHORT).show();
                            Vibrator vibrator = (Vibrator) fragment0.requireActivity().getSystemService(Context.VIBRATOR_SERVICE);
                            if (vibrator != null) {
                                vibrator.vibrate(100L);
                            }
                            dialog.dismiss();
                        } else {
                            Toast.makeText(fragment0.requireContext().getApplicationContext(), fragment0.requireContext().getString(R.string.tip_pass_is_lock), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        final AccountDao accountDao = fragment0.viewModel.repository.dao;
                        // DeferredTask wraps a DatabaseTask built on the account DAO and runs it
                        // on BootstrapRegistry.secondaryTask, which keeps the database work off
                        // the UI thread.
                        BaseTask completable = new DeferredTask(new DatabaseTask(accountDao)).runOn(BootstrapRegistry.secondaryTask);
                        TaskScheduler mainThread = MainThreadSchedulers.mainThread();
                        // ActionDispatcher kind 0 receives the outcome together with the fragment.
                        // The ScheduledObserver wrapper moves its callbacks onto mainThread.
                        ActionDispatcher observer = new ActionDispatcher(0, fragment0);
                        Objects.requireNonNull(observer, "observer is null");
                        // Deliver the result on the main thread
                        try {
                            completable.subscribe(new ScheduledObserver(observer, mainThread));
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable e) {
                            FatalErrors.throwIfFatal(e);
                            ErrorHandlers.onError(e);
                            NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                            npe.initCause(e);
                            throw npe;
                        }
                        // The dialog closes only after subscribe returns normally, so an exception
                        // thrown above leaves it open.
                        dialog.dismiss();
                    }
                    // This step runs after both wrong and correct passwords. It clears the field,
                    // then saves passwordChecker.data as JSON under the "password" key, keeping
                    // whatever checkPassword just changed in it.
                    et.setText("");
                    DialogBuilder dialogBuilder1 = fragment0.passwordChecker;
                    if (dialogBuilder1 != null && dialogBuilder1.data != null) {
                        AppHelper.getSharedInstance(fragment0.requireContext()).putString3("password", new Gson().toJson(fragment0.passwordChecker.data));
                    }
                }
                break;
            case 1:
                View targetView = (View) this.extra;
                AlertDialog dialog4 = (AlertDialog) this.secondary;
                // navigateToDetail uses the View passed as `extra` and runs before the dialog
                // closes. `owner` is not used for this kind.
                HistoryFragment.navigateToDetail(targetView);
                dialog4.dismiss();
                break;
            case 2:
                HistoryFragment historyFragment = (HistoryFragment) this.owner;
                AlertDialog dialog2 = (AlertDialog) this.secondary;
                DataBaseCalculate dataBaseCalculate = (DataBaseCalculate) this.extra;
                // Kind 2 closes the dialog first and then opens the detail for the chosen history
                // record.
                dialog2.dismiss();
                historyFragment.showCalculateDetail(dataBaseCalculate);
                break;
            case 3:
                LocationActivity activity = (LocationActivity) this.owner;
                LocationHolder locationHolder = (LocationHolder) this.extra;
                AlertDialog dialog5 = (AlertDialog) this.secondary;
                // The flag is reset to mark the name dialog as closed before the location is
                // applied.
                activity.nameDialogShown = false;
                Coordinate coordinate3 = activity.currentLocation;
                LocationConvertFragment convertFragment = locationHolder.convertFragment;
                // The activity's last location is applied to the holder's convert fragment. The
                // fragment is then refreshed with its own current value, and only after that does
                // activity.stopLocation run.
                convertFragment.applyCoordinate(coordinate3);
                convertFragment.refresh(convertFragment.currentValue());
                activity.stopLocation();
                dialog5.dismiss();
                break;
            case 4:
                LocationAdapter locationAdapter = (LocationAdapter) this.owner;
                Coordinate coordinate = (Coordinate) this.extra;
                LocationViewHolder viewHolder = (LocationViewHolder) this.secondary;
                // The adapter's listener must be a LocationListAdapter, and the click is forwarded
                // to it with the bound Coordinate.
                LocationListAdapter listAdapter = (LocationListAdapter) locationAdapter.listener;
                viewHolder.getBindingAdapterPosition();
                listAdapter.onCoordinateClick(coordinate);
                break;
            case 5:
                LocationListFragment fragment = (LocationListFragment) this.owner;
                Coordinate coordinate2 = (Coordinate) this.extra;
                AlertDialog dialog3 = (AlertDialog) this.secondary;
                final CoordinateDao bean = fragment.repository.dao;

                // DataQueryTask with operation 4 runs the DAO call for this Coordinate on
                // secondaryTask. There is no observeOn, so ActionDispatcher kind 4 gets completion
                // on that scheduler's thread.
                Completable.fromCallable(new DataQueryTask(bean, 4, coordinate2)).subscribeOn(BootstrapRegistry.secondaryTask).subscribe(new ActionDispatcher(4, fragment));
                // The dialog closes right after scheduling, before the query has finished.
                dialog3.dismiss();
                break;
            case 6:
                WeightBmiFragment fragment2 = (WeightBmiFragment) this.owner;
                EditText editText = (EditText) this.extra;
                EditText editText2 = (EditText) this.secondary;
                // `extra` is the weight field and `secondary` the height field. Empty text, or
                // text that `Double.parseDouble` cannot read, shows a toast.
                ViewUtils.hideKeyboard(fragment2.requireContext(), view);
                // Both fields must be non-empty. Otherwise the else branch shows a toast, and the
                // dialog stays open with the text unchanged.
                if (!editText.getText().toString().isEmpty() && !editText2.getText().toString().isEmpty()) {
                    String name = fragment2.currentUser;
                    String value1 = editText2.getText().toString();
                    String value2 = editText.getText().toString();
                    long timeMillis = System.currentTimeMillis();
                    // createTime keeps epoch milliseconds from one clock reading, while dateTime
                    // formats a second reading of the clock.
                    String time = AppFormats.formatMillis(new Date().getTime(), "yyyy-MM-dd'T'HH:mm:ss'Z'");
                    double height;
                    double weight;
                    try {
                        height = Double.parseDouble(value1);
                        weight = Double.parseDouble(value2);
                    } catch (NumberFormatException e) {
                        Toast.makeText(fragment2.requireContext().getApplicationContext(), fragment2.getString(R.string.tip_enter_psd), Toast.LENGTH_SHORT).show();
                        // This break leaves the whole switch, so nothing is saved and the dialog
                        // stays open with the user's text.
                        break;
                    }
                    // The 10000 factor fits a height in centimetres and a weight in kilograms. For
                    // example, 170 and 65 give 65 / 28900 * 10000 ≈ 22.49. A height or weight of 0
                    // yields a BMI of 0 rather than a division by zero.
                    double bmi = (height == 0.0 || weight == 0.0) ? 0 : (weight / (height * height)) * 10000;
                    double bmiValue = bmi;

                    // Only the status lookup uses the rounded value. record.bmi below stores the
                    // unrounded bmiValue.
                    double value = WeightBmiFragment.roundBmi(bmiValue);
                    String status = WeightBmiFragment.getBmiStatus(fragment2.requireContext(), value);
                    WeightRepository weightRepository = fragment2.weightRepository;
                    BmiRecord record = new BmiRecord();
                    record.id = 0;
                    record.userName = name;
                    record.createTime = timeMillis;
                    record.dateTime = time;
                    record.height = height;
                    record.weight = weight;
                    record.bmi = bmiValue;
                    record.status = status;
                    // The single record is wrapped in a one-element array for DataQueryTask
                    // operation 5.
                    BmiRecord[] records = {record};
                    WeightDao weightDao = (WeightDao) weightRepository.dao;

                    // The insert runs on secondaryTask and WeightCallback(fragment2, 2) receives
                    // completion. The add dialog closes at once, without waiting for the insert.
                    Completable.fromCallable(new DataQueryTask(weightDao, 5, records))
                            .subscribeOn(BootstrapRegistry.secondaryTask)
                            .subscribe(new WeightCallback(fragment2, 2));
                    fragment2.addDialog.dismiss();
                } else {
                    Toast.makeText(fragment2.requireContext().getApplicationContext(), fragment2.getString(R.string.tip_enter_psd), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                // Any kind other than 0 to 6 lands here and repeats kind 6 for a
                // WeightChartFragment. It differs only in the repository and dialog fields it
                // reads and in using WeightCallback kind 1.
                WeightChartFragment fragment3 = (WeightChartFragment) this.owner;
                EditText editText3 = (EditText) this.extra;
                EditText editText4 = (EditText) this.secondary;
                ViewUtils.hideKeyboard(fragment3.requireContext(), view);
                if (!editText3.getText().toString().isEmpty() && !editText4.getText().toString().isEmpty()) {
                    String userNamee = fragment3.userName;
                    String heightStr = editText4.getText().toString();
                    String weightStr = editText3.getText().toString();
                    long currentTimeMillis = System.currentTimeMillis();
                    String currentDateTime = AppFormats.formatMillis(new Date().getTime(), "yyyy-MM-dd'T'HH:mm:ss'Z'");
                    double heightVal;
                    double weightVal;
                    try {
                        heightVal = Double.parseDouble(heightStr);
                        weightVal = Double.parseDouble(weightStr);
                    } catch (NumberFormatException e) {
                        Toast.makeText(fragment3.requireContext().getApplicationContext(), fragment3.getString(R.string.tip_enter_psd), Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // This is the same formula as kind 6. statusCode holds the rounded BMI and is
                    // used only to pick the status text, while rec.bmi keeps the unrounded value.
                    double bmiValuee = (heightVal == 0.0 || weightVal == 0.0) ? 0 : (weightVal / (heightVal * heightVal)) * 10000;
                    double statusCode = WeightBmiFragment.roundBmi(bmiValuee);
                    String statusDesc = WeightBmiFragment.getBmiStatus(fragment3.requireContext(), statusCode);

                    WeightRepository weightRepo = fragment3.repository;
                    BmiRecord rec = new BmiRecord();
                    rec.id = 0;
                    rec.userName = userNamee;
                    rec.createTime = currentTimeMillis;
                    rec.dateTime = currentDateTime;
                    rec.height = heightVal;
                    rec.weight = weightVal;
                    rec.bmi = bmiValuee;
                    rec.status = statusDesc;
                    BmiRecord[] recordArr = {rec};
                    WeightDao weightmodel = (WeightDao) weightRepo.dao;
                    Completable.fromCallable(new DataQueryTask(weightmodel, 5, recordArr)).subscribeOn(BootstrapRegistry.secondaryTask).subscribe(new WeightCallback(fragment3, 1));
                    fragment3.dialog.dismiss();
                } else {
                    Toast.makeText(fragment3.requireContext().getApplicationContext(), fragment3.getString(R.string.tip_enter_psd), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Shortcut for kind 2. Its parameters come in owner, secondary, extra order, unlike the
     * general constructor, and each is stored in the field of the same name.
     */
    public ActionClickListener(HistoryFragment owner, AlertDialog secondary, DataBaseCalculate extra) {
        this.kind = 2;
        this.owner = owner;
        this.secondary = secondary;
        this.extra = extra;
    }
}
