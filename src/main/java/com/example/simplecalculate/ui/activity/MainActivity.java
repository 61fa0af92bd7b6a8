/*
 * Runs the calculator. Each key press edits two parallel buffers, display text and parser text,
 * and pushes the token's lengths onto a stack so DEL can undo one key at a time. "=" passes the
 * parser text to Calculator, saves the result as a LitePal row and reloads the history sheet. The
 * pager's calculator page is a view the activity inflates and binds itself; CalculatorPageFragment
 * only re-parents it. onResume reapplies AppSettings: a font change causes recreate, and it also
 * handles history reloads, the page choice and the keypad look. On first creation the activity
 * counts the launch, queues the reports, seeds the install countdown and then shows either the
 * privacy guide or the rate dialog.
 */
package com.example.simplecalculate.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.Configuration;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.holder.ConfigStore;
import app.ui.home.HomeAdapter;
import app.util.AppUtils;

import com.example.simplecalculate.R;
import com.example.simplecalculate.base.BaseActivity;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.data.CountdownData;
import com.example.simplecalculate.data.DataBaseCalculate;
import com.example.simplecalculate.service.RequestWork;
import com.example.simplecalculate.service.SendMenuWork;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;

import org.litepal.LitePal;

import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.Locale;

import resultcontract.ActionDispatcher;
import timber.log.Timber;
import util.AppFormats;
import util.ViewUtils;

/**
 * The launcher: page 0 of its pager is the menu grid (app.menu.MenuFragment), page 1 the calculator with its keypad;
 * the saved calculations sit in a bottom sheet. The first run goes through the privacy and theme guides first.
 */
public class MainActivity extends BaseActivity {
    public static int zeroValue = 0;
    /** Days after install before the first rate-us prompt. */
    public static final int RATE_PROMPT_DAYS = 7;
    /**
     * This fragment is created by class name through the FragmentFactory. If that fails,
     * PagerAdapter shows a placeholder page.
     */
    private static final String MENU_FRAGMENT = "app.menu.MenuFragment";

    /** What the input field shows (× ÷ −) and what the parser reads (* / -), edited in step. */
    public final StrBuilder displayBuffer = new StrBuilder();
    public final StrBuilder expressionBuffer = new StrBuilder();
    /**
     * Holds the last result text. restoreCalculator overwrites it with the result of a history
     * row.
     */
    public final Calculator calculator = new Calculator();
    /** Lengths {display, expression} of each key's text, so DEL removes one key at a time. */
    private final Deque<int[]> tokens = new ArrayDeque<>();
    /**
     * Text waiting to be read aloud while keySound is on. It is appended on the UI thread and is a
     * synchronized StringBuffer, so other threads can read it as well.
     */
    public final StringBuffer inputBuffer = new StringBuffer();
    /**
     * Set to true just before the speech thread starts, so a burst of keys starts only one thread.
     * It is volatile so a reset written by another thread is seen here.
     */
    public volatile boolean speechStarted;
    public TextToSpeech textToSpeech;

    public ViewPager2 viewPager;
    public ViewPager2 mainPager;
    public int startPager;
    public int advancedMode;
    public BottomSheetBehavior<LinearLayout> bottomSheetBehavior;
    public LinearLayout historyPanel;
    public View calculatorPage;
    public TextView expressionView;
    public TextView inputField;
    /**
     * Insert offset shared by both buffers; clearAll sets it back to 0.
     */
    public int cursorOffset;
    public LinearLayout scientificKeys;
    public LinearLayout bitKeys;
    public HomeAdapter historyAdapter;
    /**
     * 1-based position in historyAdapter.rows; 0 means no record was requested.
     */
    public int historyIndex;
    public CountdownData countdownData;
    public List<CountdownData> countdownList = new ArrayList<>();
    /** The font size type this instance was built with (ViewUtils.applyFontSize before inflating). */
    private int fontSizeType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The size is read and applied before inflating so every view is built with it. The stored
        // value lets onResume detect a later change.
        fontSizeType = AppSettings.fontSizeType;
        ViewUtils.applyFontSize(this, fontSizeType);
        setContentView(R.layout.activity_main);
        // Inflated without a parent, and its keys are bound now, so the page exists before the
        // pager asks CalculatorPageFragment for it.
        calculatorPage = LayoutInflater.from(this).inflate(R.layout.page_calculator, null, false);
        expressionView = calculatorPage.findViewById(R.id.calc_expression);
        inputField = calculatorPage.findViewById(R.id.calc_input);
        inputField.setCustomSelectionActionModeCallback(new EmptyActionModeCallback());
        scientificKeys = calculatorPage.findViewById(R.id.calc_scientific_keys);
        bitKeys = calculatorPage.findViewById(R.id.calc_bit_keys);
        bindKeys(calculatorPage);

        historyPanel = findViewById(R.id.history_sheet);
        bottomSheetBehavior = BottomSheetBehavior.from(historyPanel);
        bottomSheetBehavior.addBottomSheetCallback(new PanelStateListener(this, 0));
        RecyclerView historyList = findViewById(R.id.history_list);
        historyList.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new HomeAdapter();
        historyAdapter.dispatcher = new ActionDispatcher(20, this);
        historyList.setAdapter(historyAdapter);
        loadHistory();
        advancedMode = AppSettings.defaultHistory ? 1 : 0;

        viewPager = findViewById(R.id.main_pager);
        mainPager = viewPager;
        // With two pages and a limit of 1, the page not on screen stays created, so the calculator
        // view is not torn down by swiping.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(new PagerAdapter(this));
        viewPager.registerOnPageChangeCallback(new PagerStateListener(this));
        // Tab 1 opens the calculator and any other value opens the menu. Passing false switches
        // without animation.
        viewPager.setCurrentItem(AppSettings.selectedTab == 1 ? 1 : 0, false);
        updateInputVisibility();

        if (ViewUtils.isChinese(this)) {
            // The speech engine exists only in a Chinese locale; elsewhere textToSpeech stays
            // null, and onDestroy checks for that.
            textToSpeech = new TextToSpeech(this, status -> Timber.d("语音引擎初始化：%s", status));
        }
        // Runs on first creation only, not after rotation or process restore.
        if (savedInstanceState == null) {
            // Only the launcher's start counts and reports: the app's own restarts (theme guide, font size) are the same run.
            if (Intent.ACTION_MAIN.equals(getIntent().getAction())) {
                countLaunch();
                enqueueReports();
            }
            loadCountdown();
            handleIntent(getIntent());
            // The privacy guide and the rate dialog never show in the same start.
            if (AppSettings.privacyDeclined) {
                startActivity(new Intent(this, GuidePrivacyActivity.class));
            } else {
                showRateDialogWhenDue();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls see this one.
        setIntent(intent);
        handleIntent(intent);
    }

    /** Back from a declined privacy guide: the app stays closed behind the guide until it is accepted. */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (AppSettings.privacyDeclined) {
            startActivity(new Intent(this, GuidePrivacyActivity.class));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A font size picked since this page was built (the font dialog restarts MainActivity): build it again.
        if (fontSizeType != AppSettings.fontSizeType) {
            // recreate tears down these views, so the rest of onResume is skipped and runs again
            // on the new instance.
            recreate();
            return;
        }
        if (AppSettings.historyChanged) {
            // The flag is cleared before reloading, so a change flagged during the reload is kept
            // for the next resume.
            AppSettings.historyChanged = false;
            loadHistory();
        }
        // && binds tighter than ||, so this runs when the display mode changed, or when tab 1 is
        // wanted but another page is showing.
        if (AppSettings.displayModeChanged || AppSettings.selectedTab == 1 && viewPager.getCurrentItem() != 1) {
            AppSettings.displayModeChanged = false;
            // Stays on the current page unless tab 1 is selected.
            viewPager.setCurrentItem(AppSettings.selectedTab == 1 ? 1 : viewPager.getCurrentItem(), false);
        }
        // Sizes first: a new text size drops the field's layout, and a scroll posted before that would find none.
        applyDisplaySettings();
        updateInputVisibility();
    }

    /** Settings > Display (compact keypad, contrasting keys), the title font size and the theme colour, on every resume. */
    private void applyDisplaySettings() {
        View keypad = calculatorPage.findViewById(R.id.calc_keypad);
        // heightType 1 gives the keypad weight 4 instead of 5, so it takes a smaller share of the
        // column.
        int keypadWeight = AppSettings.heightType == 1 ? 4 : 5;
        keypad.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, keypadWeight));
        // Colour 0 is transparent, so in the normal theme the layout's own background shows
        // through.
        keypad.setBackgroundColor(AppSettings.themeNormal ? 0 : getColor(R.color.start_keys_contrast));
        // Sizes below 24 leave the layout's size unchanged.
        if (AppSettings.titleTextSize >= 24) {
            inputField.setTextSize(AppSettings.titleTextSize);
        }
        int themeColor = AppUtils.resolveColor(AppSettings.themeType, AppSettings.customColor, this);
        // resolveColor returning 0 keeps the equals key's layout colour.
        if (themeColor != 0) {
            calculatorPage.findViewById(R.id.calc_equals).setBackgroundColor(themeColor);
        }
    }

    @Override
    protected void onDestroy() {
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    private void handleIntent(Intent intent) {
        // A missing intent or a missing extra gives 0. Only values from 1 upward name a history
        // record.
        int index = intent == null ? 0 : intent.getIntExtra("History_index", 0);
        if (index > 0) {
            loadHistory();
            historyIndex = index;
            restoreCalculator();
        }
    }

    /** On the calculator page: show the keys of the current mode (scientific unless normal, bit operations). */
    public void updateInputVisibility() {
        // The page now showing becomes the saved tab, so the next start opens it.
        AppSettings.selectedTab = viewPager.getCurrentItem();
        scientificKeys.setVisibility(AppSettings.normalMode || AppSettings.logicMode ? View.GONE : View.VISIBLE);
        bitKeys.setVisibility(AppSettings.logicMode ? View.VISIBLE : View.GONE);
        // The decimal point is disabled in bit mode because the bit operators work on whole longs.
        calculatorPage.findViewById(R.id.calc_point).setEnabled(!AppSettings.logicMode);
        refreshDisplay();
    }

    // ---- keypad ----

    private void bindKeys(View view) {
        if (view instanceof Button) {
            // The button label is the key passed to onKey, so onKey's cases must match the labels
            // exactly.
            view.setOnClickListener(v -> onKey(((Button) v).getText().toString()));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                bindKeys(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** One key press by its label. */
    public void onKey(String key) {
        keyFeedback(key);
        switch (key) {
            case "C":
                clearAll();
                expressionView.setText("");
                return;
            case "DEL":
                deleteLast();
                return;
            case "=":
                calculate();
                return;
            default:
                // For example "%" inserts "%" into the display and "/100" into the parser text, so
                // 50% evaluates 50/100 = 0.5.
                String[] token = tokenFor(key);
                appendExpressionToken(token[0], token[1]);
                // An empty spoken text is never queued, so this call only refreshes the field.
                appendInput("");
        }
    }

    /** Display text and parser text of a key. */
    private static String[] tokenFor(String key) {
        switch (key) {
            case "÷": return new String[]{"÷", "/"};
            case "×": return new String[]{"×", "*"};
            case "−": return new String[]{"−", "-"};
            case "%": return new String[]{"%", "/100"};
            case "√": return new String[]{"√(", "sqrt("};
            case "sin": case "cos": case "tan": return new String[]{key + "(", key + "("};
            case "ln": return new String[]{"ln(", "log("};
            case "log": return new String[]{"log(", "log10("};
            // Bit keys are shown as spaced words. The parser gets the symbols Calculator registers
            // in bit mode, with XOR as "#".
            case "AND": return new String[]{" AND ", "&"};
            case "OR": return new String[]{" OR ", "|"};
            case "XOR": return new String[]{" XOR ", "#"};
            case "NOT": return new String[]{"NOT ", "~"};
            case "<<": case ">>": return new String[]{" " + key + " ", key};
            default: return new String[]{key, key};
        }
    }

    /** Inserts a token at the cursor in both buffers. */
    public void appendExpressionToken(String display, String expression) {
        displayBuffer.insertAt(cursorOffset, display);
        expressionBuffer.insertAt(cursorOffset, expression);
        // The most recent key's lengths sit on top of the stack for deleteLast.
        tokens.push(new int[]{display.length(), expression.length()});
    }

    /** After an edit: queue the text for the voice readout, show the buffers and keep the last line in view. */
    public void appendInput(String spoken) {
        if (AppSettings.keySound && spoken.length() > 0) {
            inputBuffer.append(spoken);
            if (!speechStarted) {
                speechStarted = true;
                // A new speech thread starts only while none is marked as started.
                new Thread(new SpeechScrollRunnable(this, 0)).start();
            }
        }
        refreshDisplay();
    }

    private void deleteLast() {
        // The stack is empty after a result or a restored record, because showResult clears it and
        // then inserts the result without pushing. The buffers' own deleteFromEnd handles that
        // case.
        if (tokens.isEmpty()) {
            displayBuffer.deleteFromEnd(cursorOffset);
            expressionBuffer.deleteFromEnd(cursorOffset);
        } else {
            // For example, after "√" the top is {2, 5}: "√(" is cut from the display and "sqrt("
            // from the parser text.
            int[] lengths = tokens.pop();
            displayBuffer.deleteRange(displayBuffer.getLength() - lengths[0], displayBuffer.getLength());
            expressionBuffer.deleteRange(expressionBuffer.getLength() - lengths[1], expressionBuffer.getLength());
        }
        refreshDisplay();
    }

    private void clearAll() {
        displayBuffer.deleteRange(0, displayBuffer.getLength());
        expressionBuffer.deleteRange(0, expressionBuffer.getLength());
        tokens.clear();
        // Tokens and offset are reset together, so the stack never describes text that is no
        // longer there.
        cursorOffset = 0;
        refreshDisplay();
    }

    private void refreshDisplay() {
        inputField.setText(displayBuffer.toString());
        // Before the field's first layout there is nothing to scroll. Once there is a layout, the
        // runnable is posted so it runs after the new text has been laid out.
        if (inputField.getLayout() != null) {
            inputField.post(new SpeechScrollRunnable(this, 1));
        }
    }

    /** "=": evaluates, shows the result (or an error text, keeping the input) and saves it to the history. */
    public void calculate() {
        String expression = expressionBuffer.toString();
        // A blank input does nothing and leaves the result line unchanged.
        if (expression.trim().length() == 0) {
            return;
        }
        String display = displayBuffer.toString();
        String result;
        try {
            // Bit mode takes precedence inside Calculator; fraction output is used only when
            // displayMode is 2.
            result = calculator.evaluate(expression, AppSettings.logicMode, AppSettings.displayMode == 2);
        } catch (RuntimeException e) {
            Timber.d("计算出错：%s %s", expression, e.getMessage());
            expressionView.setText(R.string.calc_error);
            return;
        }
        DataBaseCalculate row = new DataBaseCalculate();
        row.setCalculateExpression(expression);
        row.setCalculateDisplay(display);
        row.setCalculateResult(result);
        // Time and date are joined by a newline into one field, for example "14:05:09" on the
        // first line and the date on the second.
        row.setCalculateTime(new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date()) + "\n" + ViewUtils.getCurrentDate());
        row.save();
        // The whole table is read again, so the sheet includes the new row.
        loadHistory();
        showResult(display, result);
        if (AppSettings.keySound) {
            // With speech on, the result is read aloud as "=" followed by the result.
            appendInput("=" + result);
        }
    }

    private void showResult(String display, String result) {
        // The old calculation moves to the upper line. Both buffers are reset to the result alone,
        // so the next key continues from it.
        expressionView.setText(display + "=");
        clearAll();
        displayBuffer.insertAt(0, result);
        expressionBuffer.insertAt(0, result);
        refreshDisplay();
    }

    public void loadHistory() {
        historyAdapter.setRows(LitePal.findAll(DataBaseCalculate.class));
    }

    /** Shows history record historyIndex (1 = the oldest) as its calculation and result. */
    public void restoreCalculator() {
        List<DataBaseCalculate> rows = historyAdapter.rows;
        // Indexes outside 1..rows.size() are only logged, for example after rows were deleted.
        if (historyIndex < 1 || historyIndex > rows.size()) {
            Timber.w("历史记录索引越界：%s", historyIndex);
            return;
        }
        // Converts the 1-based index to the list's 0-based position.
        DataBaseCalculate row = rows.get(historyIndex - 1);
        AppSettings.historyClicked = false;
        calculator.result = row.getCalculateResult();
        showResult(row.getCalculateDisplay(), row.getCalculateResult());
        // Opens the calculator page and collapses the sheet so the restored result is visible.
        viewPager.setCurrentItem(1, false);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /** Long press on a history row: the full history screen (copy, delete, favourites). */
    public void handleLongClick() {
        // The history screen is started by class name.
        startActivity(new Intent().setClassName(this, "com.example.simplecalculate.ui.activity.HistoryActivity"));
    }

    // ---- key feedback ----

    private void keyFeedback(String key) {
        // keySound takes precedence over tapSound: with both on, keys are spoken and no click
        // plays.
        if (AppSettings.keySound) {
            inputBuffer.append(key);
            if (!speechStarted) {
                speechStarted = true;
                new Thread(new SpeechScrollRunnable(this, 0)).start();
            }
        } else if (AppSettings.tapSound) {
            playKeySound();
        }
        // Either setting gives a 30 ms pulse.
        if (AppSettings.vibrate || AppSettings.clickVibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(30L);
            }
        }
    }

    public void playKeySound() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK, 1.0f);
        }
    }

    // ---- launch counters, install-time countdown, rate-us prompt ----

    /**
     * Once per launch: the device report (RequestWork, feedback/send/device) and the menu-usage report (SendMenuWork,
     * feedback/send/menu), each as unique work so a report still pending from an earlier launch is not doubled.
     */
    private void enqueueReports() {
        Context app = getApplicationContext();
        // WorkManager.initialize throws if WorkManager is already set up, so it is called only
        // when isInitialized is false.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().build());
        }
        WorkManager workManager = WorkManager.getInstance(app);
        // With KEEP, a request whose unique name is still pending from an earlier launch is
        // dropped instead of added again.
        workManager.enqueueUniqueWork("report_device", ExistingWorkPolicy.KEEP, new OneTimeWorkRequest.Builder(RequestWork.class).build());
        workManager.enqueueUniqueWork("report_menu", ExistingWorkPolicy.KEEP, new OneTimeWorkRequest.Builder(SendMenuWork.class).build());
    }

    private void countLaunch() {
        SharedPreferences prefs = getSharedPreferences(AppSettings.PREFS_NAME, MODE_PRIVATE);
        String today = AppFormats.todayKey();
        // A stored day that differs from today resets the daily count, so the first launch of a
        // new day counts 1.
        if (!today.equals(prefs.getString("launchDay", ""))) {
            AppSettings.todayLaunchCount = 0;
            prefs.edit().putString("launchDay", today).apply();
        }
        AppSettings.todayLaunchCount++;
        AppSettings.appLaunchCount++;
        AppSettings.adTriggerCount++;
        // All three counters are written in one save after being incremented.
        AppSettings.save(this);
    }

    /**
     * Entry 0 of "countdown_list" is the hidden install-time countdown (target = install time, cycle type 1 "every N
     * days", N = days until the next rate-us prompt) that BaseActivity, RequestWork and FeedbackFragment read.
     */
    private void loadCountdown() {
        try {
            ConfigStore store = ConfigStore.getInstance(this);
            String json = store.getStringPref("countdown_list");
            // When the stored JSON is present it replaces the list. A null or empty parse result
            // falls through to the seed below.
            if (ViewUtils.isNotEmpty(json)) {
                countdownList = new Gson().fromJson(json, new MainActivity$15().getType());
            }
            if (countdownList == null || countdownList.isEmpty()) {
                countdownList = new ArrayList<>();
                // The seed targets the current time and repeats every RATE_PROMPT_DAYS days;
                // saving it makes it entry 0 in ConfigStore.
                CountdownData install = new CountdownData(0, 0, "default_countdown", AppFormats.nowDateTime());
                install.setCycleType(1);
                install.setCycleNumber(RATE_PROMPT_DAYS);
                countdownList.add(install);
                saveCountdown(install);
            }
            countdownData = countdownList.get(0);
        } catch (Exception e) {
            Timber.e("倒计时数据读取失败：%s", e.getMessage());
        }
    }

    public void saveCountdown(CountdownData data) {
        try {
            // Entry 0 is replaced in place, and any later entries keep their positions.
            if (countdownList.isEmpty()) {
                countdownList.add(data);
            } else {
                countdownList.set(0, data);
            }
            ConfigStore.getInstance(this).putString2("countdown_list", new Gson().toJson(countdownList, new MainActivity$15().getType()));
        } catch (Exception e) {
            Timber.e("倒计时数据保存失败：%s", e.getMessage());
        }
    }

    /** Due once the days since install reach the countdown's cycle number ("later" adds 30, "rate" 730). */
    public boolean isRateDue() {
        // If getDaysUntil gives -7 for a target seven days back, then -7 + 7 = 0 and the prompt is
        // due. After "later" the cycle number is 37, and -7 + 37 = 30 defers it.
        return countdownData != null && AppUtils.getDaysUntil(countdownData.getTargetDate()) + countdownData.getCycleNumber() <= 0;
    }

    public AlertDialog showRateDialogWhenDue() {
        if (!isRateDue()) {
            return null;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_rate, null, false);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        // DialogButtonListener / DialogDismissListener build once WebActivity and the settings fragments do; until
        // then the same steps run here.
        Class<?>[] buttonArgs = {MainActivity.class, AlertDialog.class, int.class};
        // Each listener is first built by name. When newByName returns null, the lambda given
        // below handles that button.
        View.OnClickListener later = (View.OnClickListener) newByName("DialogButtonListener", buttonArgs, this, dialog, 0);
        View.OnClickListener rate = (View.OnClickListener) newByName("DialogButtonListener", buttonArgs, this, dialog, 1);
        View.OnClickListener close = (View.OnClickListener) newByName("DialogDismissListener", new Class<?>[]{AlertDialog.class, int.class}, dialog, 0);
        view.findViewById(R.id.rate_later).setOnClickListener(later != null ? later : v -> {
            // Adds 30 days to the cycle number and saves it, so the prompt returns about a month
            // later.
            countdownData.setCycleNumber(countdownData.getCycleNumber() + 30);
            saveCountdown(countdownData);
            dialog.dismiss();
        });
        view.findViewById(R.id.rate_now).setOnClickListener(rate != null ? rate : v -> {
            // Adds 730 days to the cycle number, saves it, and then opens the store page for this
            // package.
            countdownData.setCycleNumber(countdownData.getCycleNumber() + 730);
            saveCountdown(countdownData);
            ViewUtils.openAppMarket(this, getPackageName(), "");
            dialog.dismiss();
        });
        view.findViewById(R.id.rate_close).setOnClickListener(close != null ? close : v -> dialog.dismiss());
        dialog.show();
        return dialog;
    }

    /** A listener of this package by its simple name, or null while that class is not in the build. */
    static Object newByName(String simpleName, Class<?>[] types, Object... args) {
        try {
            // getConstructor matches only a public constructor with exactly these parameter types,
            // so args must line up with types.
            return Class.forName(MainActivity.class.getPackage().getName() + "." + simpleName).getConstructor(types).newInstance(args);
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
    }

    // ---- pages ----

    /** Page 0 the menu grid (MenuFragment, by class name), page 1 the calculator. */
    public static final class PagerAdapter extends FragmentStateAdapter {
        private final FragmentActivity activity;

        PagerAdapter(FragmentActivity activity) {
            super(activity);
            this.activity = activity;
        }

        @Override
        public Fragment createFragment(int position) {
            if (position == 1) {
                return new CalculatorPageFragment();
            }
            try {
                // A failed instantiation throws a RuntimeException, and page 0 then falls back to
                // a placeholder layout.
                return activity.getSupportFragmentManager().getFragmentFactory().instantiate(activity.getClassLoader(), MENU_FRAGMENT);
            } catch (RuntimeException e) {
                return new Fragment(R.layout.page_menu_placeholder);
            }
        }

        @Override
        public int getItemCount() {
            // The count is fixed at 2 to match the two positions createFragment handles.
            return 2;
        }
    }

    /** Hosts the calculator view that MainActivity inflates and binds in onCreate. */
    public static final class CalculatorPageFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View page = ((MainActivity) requireActivity()).calculatorPage;
            // A view can have only one parent. When this fragment is created again, the old
            // container may still hold the page, so it is detached first.
            if (page.getParent() != null) {
                ((ViewGroup) page.getParent()).removeView(page);
            }
            return page;
        }
    }
}
