/*
 * Bundles many unrelated callbacks into one class: each instance carries a numeric kind and a
 * payload, and every method casts the payload to the type it needs, with kind choosing a branch
 * where one method serves several payload types. The menu path runs launchMenuItem, which may call
 * setMenuResource to fill a navigation id and then recordStatistics before starting the target
 * Activity. The no-argument instance holds a StringBuilder that the offset-from-end text methods
 * read and change. Callers must only invoke methods whose cast matches the payload they supplied.
 */
package resultcontract;

import actions.ContentInfoProvider;

import app.measurement.ErrorReporter;
import app.measurement.SourceProvider;
import app.tasks.MenuItemInfo;
import app.ui.toolbar.ToolbarActionBar;

import callback.FailureCallback;

import compat.AmountFormatter;
import compat.ClipDataBuilder;
import compat.ContentInfoBuilder;
import compat.ContentInfoBuilderApi31;
import androidx.core.view.ContentInfoCompat;
import compat.DigestProvider;
import compat.ViewDirection;

import content.DialogBuilder;

import digest.DigestHasher;
import digest.Emitter;

import fragments.FragmentHolder;
import fragments.ModelDecoder;

import input.InputContentHolder;

import loader.ContextModelLoader;
import loader.EncoderRegistry;
import loader.ModelAdapter;
import com.bumptech.glide.load.model.ModelLoader;
import loader.ModelLoaderFactory;
import loader.ModelRegistrar;
import loader.ModelRegistry;
import com.bumptech.glide.load.model.ResourceLoader;

import loaders.LoaderPair;

import timber.log.Timber;

import options.LoaderOptions;

import pager.PagerHolder;

import progress.ProgressListener;

import request.RequestCreator;

import result.ResultCallback;

import source.ClipSource;

import util.ViewUtils;

import widget.DataSource;
import widget.OnItemClickListener;

import worker.WorkerPool;

import menu.DelayedAction;
import menu.MenuCallback;
import menu.MenuEntry;
import menu.MenuHandler;
import menu.MenuItemRef;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.navigation.Navigation;
import androidx.viewpager2.widget.ViewPager2;

import util.AppFormats;
import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.load.data.DataFetcher;
import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AccountData;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.account.AccountViewModel;
import com.example.simplecalculate.ui.account.ConfigFragment;
import com.example.simplecalculate.ui.account.DetailListFragment;
import com.example.simplecalculate.ui.activity.MainActivity;
import com.example.simplecalculate.ui.menu.data.MenuData;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

public final class ActionDispatcher implements OnItemClickListener, DataSource, FailureCallback, DigestProvider, ContentInfoProvider, ClipSource, ModelLoaderFactory, ModelRegistry, ModelRegistrar, DataRewinder, ModelDecoder, ProgressListener, ResultCallback, SourceProvider {
    /**
     * Selects the branch in onItemClick, onViewSwiped, createLoader, createDigest and toString;
     * methods without a switch ignore it and depend only on the payload's type.
     */
    public final int kind;
    /**
     * Each method casts this to its own type, such as MenuData, StringBuilder, ContentInfo or
     * MenuHandler; a mismatched pairing fails with ClassCastException at the first cast.
     */
    public final Object payload;

    /**
     * The caller must choose a kind that agrees with the payload's type, because nothing here
     * checks them against each other.
     */
    public ActionDispatcher(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Wraps a platform ContentInfo as kind 6, the case toString prints in ContentInfoCompat form;
     * a null info fails at once with NullPointerException rather than at a later getter.
     */
    public ActionDispatcher(ContentInfo info) {
        this.kind = 6;
        Objects.requireNonNull(info);
        payload = info;
    }

    /**
     * Builds kind 12 whose Emitter is handed this dispatcher, so the two objects refer to each
     * other.
     */
    public ActionDispatcher(int variant) {
        this.kind = 12;
        payload = new Emitter(this);
    }

    /**
     * Kind 23 text buffer: it starts empty and is read and changed through the offset-from-end
     * methods below and toString.
     */
    public ActionDispatcher() {
        this.kind = 23;
        payload = new StringBuilder();
    }

    /**
     * Starts the Activity named by the MenuData payload; every exception, including an unknown
     * class name, is caught and printed, so a failed launch is not reported to the caller.
     */
    public void launchMenuItem(Context context) {
        try {
            // A false condition ends the launch before any bundle, statistics or Intent work.
            if (!((MenuData) payload).isCondition()) {
                return;
            }
            Bundle bundle = null;
            // ===== 处理绑定数据 =====
            if (((MenuData) payload).getBoundSize() > 0) {
                // Extras are built only when bound data exists, so an empty map yields an Intent
                // with no Bundle attached.
                bundle = new Bundle();
                for (Map.Entry<String, String> entry : ((MenuData) payload)
                        .getBoundData().entrySet()) {
                    // Fragment页面
                    if (entry.getKey().equals("fragmentId")) {
                        // For the fragmentId key the stored value is ignored: setMenuResource
                        // first resolves the navigation id for the function code, and that id, as
                        // a string, is what gets passed.
                        setMenuResource(context);
                        bundle.putString(entry.getKey(),
                                String.valueOf(((MenuData) payload).getNavigateResId()));
                        continue;
                    }
                    bundle.putString(entry.getKey(), entry.getValue());
                }
            }

            // ===== 通过类全名获取 Class =====
            Class<?> clazz = Class.forName(((MenuData) payload).getTargetSuperClass());
            // The target name must be a fully qualified class that Class.forName can load;
            // otherwise ClassNotFoundException drops to the catch below.
            Intent intent = new Intent(context, clazz);

            // ===== 设置 Intent Flags =====
            switch (((MenuData) payload).getFunCode()) {
                // Only SETTING replaces the task stack; every other code starts the Activity on
                // top of the current one.
                case SETTING:
                    // 清空原有任务栈,在新任务中启动Activity
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    break;
                default:
                    break;
            }

            // ===== 设置 Bundle 参数 =====
            if (bundle != null) {
                intent.putExtras(bundle);
            }

            // ===== 收集菜单启动数据 =====
            recordStatistics((MenuData) payload);
            // ===== 明确地启动 Activity =====
            context.startActivity(intent);
        } catch (Exception e) {
            // Counters are bumped before startActivity, so a launch that then throws has still
            // been counted.
            e.printStackTrace();
        }
    }

    /**
     * 获取从末尾数起指定偏移处的单个字符
     *
     * @param length 从末尾起的偏移量（0 表示最后一个字符）
     * @return 返回该字符，越界时返回空字符串
     */
    public String substringFromEnd(int length) {
        // Example with buffer "12345": length 0 gives substring(4, 5) = "5", length 4 gives "1",
        // and length 5 fails the next check because 5 + 1 > 5.
        if (getLength() == 0) {
            return "";
        }
        // Offsets at or past the buffer length log a warning and return an empty string instead of
        // throwing.
        if (length + 1 > getLength()) {
            Object[] args = {};
            Timber.w("StrBuilder 获取字符串操作出现溢出", args);
            return "";
        }
        return (((StringBuilder) payload).toString())
                .substring(getLength() - length - 1, getLength() - length);
    }

    /**
     * Fills in the MenuData payload's display resources from its function code; each case passes
     * two name strings plus a third that is non-null only for MORE_FUN, RUN_SPEED_CAL, LOAN_CAL
     * and TAX_CAL.
     */
    public void setMenuResource(Context context) {
        MenuData menuData = (MenuData) (payload);
        // With no payload there is nothing to update, so the method returns quietly.
        if (menuData == null) {
            return;
        }
        switch (menuData.getFunCode()) {
            // 设置
            case SETTING:
                menuData.setResId(context, "setting",
                        "ic_setting_circle_background", null);
                break;
            // 主要计算器
            case MAIN_CAL:
                menuData.setResId(context, "calculator", "ic_calculate_background_orange", null);
                break;
            // 逻辑计算器
            case LOGIC_CAL:
                menuData.setResId(context, "bit_operation",
                        "ic_logical_circle_background", null);
                break;
            // 历史记录
            case HISTORY:
                menuData.setResId(context, "history",
                        "ic_history_background", null);
                break;
            // 日期计算
            case DATE:
                menuData.setResId(context, "date", "ic_date_circle_background", null);
                break;
            // BMI计算
            case BMI:
                menuData.setResId(context, "weight_dialog_str", "icon_bmi_circle_background", null);
                break;
            // 记账
            case ACCOUNT:
                menuData.setResId(context, "tally", "ic_tally_circle_background", null);
                break;
            // 位置服务
            case LOCATION:
                menuData.setResId(context, "location", "ic_location_circle_background", null);
                break;
            // 更多功能
            case MORE_FUN:
                menuData.setResId(context, "string_menu_more", "ic_more_menu_circle_background",
                        "moreFunListFragment");
                // MORE_FUN, LOAN_CAL and TAX_CAL also store the resolved navigation id under
                // fragmentId, the key launchMenuItem looks for when it fills the Intent extras.
                menuData.getBoundData().put("fragmentId", String.valueOf(menuData.getNavigateResId()));
                break;
            // 意见反馈
            case FEEDBACK:
                menuData.setResId(context, "feedback", "ic_feedback_circle_background", null);
                break;
            // 关于
            case ABOUT:
                menuData.setResId(context, "about", "ic_about_circle_background", null);
                break;
            // 帮助
            case HELP:
                menuData.setResId(context, "about_help", "ic_help_circle_background", null);
                break;
            case RELATIVE:
                menuData.setResId(context, "relative", "icon_relative_circle_background", null);
                break;
            // 面积单位换算
            case AREA:
                menuData.setResId(context, "area", "ic_area_circle_background", null);
                break;
            // 长度单位换算
            case LENGTH:
                menuData.setResId(context, "length", "ic_ruler_circle_background", null);
                break;
            // 速度单位换算
            case SPEED:
                menuData.setResId(context, "speed", "ic_speed_circle_background", null);
                break;
            // 温度单位换算
            case TEMP:
                menuData.setResId(context, "temperature", "ic_temp_circle_background", null);
                break;
            // 存储单位换算
            case MEMORY:
                menuData.setResId(context, "Memory", "ic_memory_circle_background", null);
                break;
            case POWER:
                menuData.setResId(context, "Power", "ic_power_circle_background", null);
                break;
            case VOLUME:
                menuData.setResId(context, "Volume", "ic_volume_circle_background", null);
                break;
            // 货币单位换算
            case MONEY:
                menuData.setResId(context, "Money", "ic_money_circle_background", null);
                break;
            // 时间单位换算
            case TIME:
                menuData.setResId(context, "convert_time", "ic_time_circle_background", null);
                break;
            // 重量单位转换
            case WEIGHT:
                menuData.setResId(context, "convert_weight", "ic_weight_circle_background", null);
                break;
            // 热量单位转换
            case HEAT:
                menuData.setResId(context, "convert_heat", "ic_heat_circle_background", null);
                break;
            // 角度单位转换
            case ANGEL:
                menuData.setResId(context, "convert_angle", "icon_angle_circle_background", null);
                break;
            // 分数计算
            case FRACTION_CAL:
                menuData.setResId(context, "fraction",
                        "icon_fraction_circle_background", null);
                break;
            // 电阻单位换算
            case RESISTANCE:
                menuData.setResId(context, "convert_resistance",
                        "icon_resistance_circle_background", null);
                break;
            // 跑步速度计算
            case RUN_SPEED_CAL:
                // Unlike the loan and tax cases, no fragmentId entry is written here, so
                // launchMenuItem sends none for this code unless the bound data already holds one.
                menuData.setResId(context, "speed_cal", "icon_run_speed_circle_background", "speedCalFragment");
                break;
            // 贷款计算
            case LOAN_CAL:
                menuData.setResId(context, "sting_housing_loans", "icon_loan_circle_background", "loanFragment");
                menuData.getBoundData().put("fragmentId", String.valueOf(menuData.getNavigateResId()));
                break;
            // 所得税计算
            case TAX_CAL:
                menuData.setResId(context, "income_tax", "icon_tax_circle_background", "taxFragment");
                menuData.getBoundData().put("fragmentId", String.valueOf(menuData.getNavigateResId()));
                break;
            // Unlisted codes leave the MenuData untouched.
            default:
                break;
        }
    }

    @Override
    public void onItemClick(int index, View view) {
        // Kind 19 opens the detail screen for a tapped account row; any other kind treats the
        // payload as MainActivity and reloads a history entry.
        switch (kind) {
            case 19:
                DetailListFragment detailListFragment = (DetailListFragment) payload;
                // The detail LiveData must already hold a list, or requireNonNull throws, and
                // index must lie within that list.
                AccountData goodsData = (AccountData) ((List) Objects.requireNonNull(
                        detailListFragment.accountViewModel.detailLiveData.getValue()))
                        .get(index);
                AccountViewModel viewModel = detailListFragment.accountViewModel;
                // The summary LiveData is created lazily before its first write; the placeholder
                // AccountData set here is replaced right after.
                if (viewModel.summaryLiveData == null) {
                    viewModel.summaryLiveData = new MutableLiveData();
                    viewModel.summaryLiveData.setValue(new AccountData());
                }
                viewModel.summaryLiveData.setValue(goodsData);

                Bundle bundle = new Bundle();
                // The detail destination receives the source fragment's class name under the
                // "fragment" key.
                bundle.putString(
                        "fragment",
                        AppFormats.className(
                                detailListFragment
                        )
                );
                Navigation.findNavController(view).navigate(R.id.detailFragment, bundle);
                break;
            default:
                // Row indices are zero-based but the stored history index is one-based: tapping
                // row 0 sets historyIndex to 1.
                int historyIndex = index + 1;

                Object[] args = {historyIndex};
                Timber.i("calculate_loadHistory() 索引值:%s", args);

                MainActivity mainActivity = (MainActivity) payload;
                mainActivity.historyIndex = historyIndex;
                // The index and the global flag are both written before restoreCalculator is
                // invoked.
                AppSettings.historyClicked = true;
                mainActivity.restoreCalculator();
                break;
        }
    }

    @Override
    public Class getDataClass() {
        // Declares InputStream as the type of data this source yields.
        return InputStream.class;
    }

    @Override
    public void cleanup() {
    }

    @Override
    public ClipData getClip2() {
        return ((ContentInfo) payload).getClip();
    }

    @Override
    public void postDelayedCallback(MenuItemRef postDispatchInfo, MenuCallback nextContext) {
        // Clears every pending message on the handler, then schedules the entry after the one
        // whose item is postDispatchInfo to run 200 ms from now.
        MenuHandler menuHandler = (MenuHandler) payload;
        menuHandler.handler.removeCallbacksAndMessages(null);

        int currentIndex = -1;
        for (int index = 0; index < menuHandler.entries.size(); index++) {
            // Matching is by reference, not equals; if no entry holds this exact item nothing is
            // scheduled, though the queue was already cleared above.
            if (postDispatchInfo == ((MenuEntry) menuHandler.entries
                    .get(index)).item) {
                currentIndex = index;
                break;
            }
        }
        if (currentIndex == -1) {
            return;
        }

        // The last entry has no successor: with three entries and a match at index 2, the
        // DelayedAction receives null.
        MenuEntry next = currentIndex + 1 < menuHandler.entries.size()
                ? (MenuEntry) menuHandler.entries.get(currentIndex + 1)
                : null;
        DelayedAction recursiveTask = new DelayedAction(this, next, nextContext, postDispatchInfo, 0);

        // Posting with postDispatchInfo as the token lets removeCallbacks cancel exactly this task
        // later.
        long totalWaitTime = SystemClock.uptimeMillis() + 200L;
        // 设置延时任务
        menuHandler.handler.postAtTime(recursiveTask,
                postDispatchInfo, totalWaitTime);
    }


    @Override
    public boolean onViewSwiped(View view) {
        // Kind 8 advances a ViewPager2; other kinds treat the payload as a SwipeDismissBehavior
        // and return whether the view could be dismissed.
        switch (kind) {
            case 8:
                ViewPager2 viewPager = (ViewPager2) view;
                PagerHolder callback = (PagerHolder) payload;
                ViewPager2 pager = callback.pager;
                // Advances by one page only when user input is enabled, but always reports the swipe as
                // handled.
                if (pager.isUserInputEnabled()) {
                    pager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                }
                return true;
            default:
                SwipeDismissBehavior behavior = (SwipeDismissBehavior) payload;

                boolean dismissed = behavior.canSwipeDismissView(view);
                if (dismissed) {
                    WeakHashMap viewMap = AmountFormatter.viewMap;
                    // The offset sign depends on both swipe direction and layout direction:
                    // direction 0 in right-to-left or direction 1 in left-to-right moves the view
                    // left by its width, every other combination moves it right.
                    boolean rtl =
                            ViewDirection.getLayoutDirection(view)
                                    == View.LAYOUT_DIRECTION_RTL;
                    int direction = com.google.android.material.behavior.SwipeDismissAccess.swipeDirection(behavior);
                    view.offsetLeftAndRight(direction == 0 && rtl || direction == 1 && !rtl ? -view.getWidth() : view.getWidth()); // offset the view to dismiss in one frame.

                    // Zero alpha hides the view together with the offset, so the dismissal shows
                    // in a single frame.
                    view.setAlpha(0f);

                }
                return dismissed;
        }
    }

    @Override
    public ModelLoader createLoader(EncoderRegistry multiFactory) {
        // Kind 13 builds a ResourceLoader on the registry's Uri-to-InputStream loader, kind 14
        // wraps this dispatcher in a ModelAdapter, and any other kind needs a Context payload.
        switch (kind) {
            case 13:
                Resources resources = (Resources) payload;
                return new ResourceLoader(resources, multiFactory.build(Uri.class, InputStream.class));
            case 14:
                return new ModelAdapter(this);
            default:
                return new ContextModelLoader(((Context) payload), 2);
        }
    }

    /**
     * Forwards every argument unchanged to the ErrorReporter payload.
     */
    @Override
    public void reportFailure(String networkFamily, int method,
                              Throwable throwable, byte[] requestBody, Map headers) {
        ((ErrorReporter) payload).report(networkFamily, method, throwable, requestBody, headers);
    }

    @Override
    public void showConfigToast() {
        // requireContext throws IllegalStateException when the fragment is not attached; the toast
        // itself uses the application context.
        ConfigFragment mConfigFragment = (ConfigFragment) payload;
        Toast.makeText(mConfigFragment.requireContext().getApplicationContext(),
                mConfigFragment.requireContext().getString(R.string.export_completed), Toast.LENGTH_SHORT).show();
    }

    @Override
    public DataFetcher
    openDataFetcher(Uri model) {
        // Each call opens a new fetcher reading the Uri through the ContentResolver payload.
        return new StreamLocalUriFetcher((ContentResolver) payload, model);
    }

    @Override
    public Object createDigest() {
        // Kind 9 combines the worker pool and options of a LoaderPair into a RequestCreator; every
        // other kind returns a fresh SHA-256 hasher.
        switch (kind) {
            case 9:
                LoaderPair pair = (LoaderPair) payload;
                return new RequestCreator((WorkerPool) pair.executor, (LoaderOptions) pair.options);
            default:
                try {
                    return new DigestHasher(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    // The checked exception is rethrown unchecked so the method signature stays
                    // free of it.
                    throw new RuntimeException(e);
                }
        }
    }

    @Override
    public int getFlags2() {
        return ((ContentInfo) payload).getFlags();
    }

    @Override
    public Object rewindAndGet() {
        // Resetting position to 0 makes the next reader start at the first byte; limit and
        // contents stay as they are, and calling position through Buffer binds to the method every
        // Java version declares there.
        ByteBuffer buffer = (ByteBuffer) payload;
        ((Buffer) buffer).position(0);
        return buffer;
    }

    @Override
    public int getWidth(Object item) {
        // Reads the width from the argument; the payload plays no part.
        return ((MenuItemInfo) item).width;
    }

    @Override
    public Object wrapInputStream(byte[] data) {
        return new ByteArrayInputStream(data);
    }

    @Override
    public boolean isSelected(Object fragment) {
        return ((MenuItemInfo) fragment).selected;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Passes the click to the toolbar's wrapped window callback with feature id 0 and returns
        // whether it handled it.
        return ((ToolbarActionBar) payload)
                .windowCallback.getWrapped().onMenuItemSelected(0, item);
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) payload;
    }

    @Override
    public void saveAndToast(String label) {
        // Copies label to the clipboard first, then confirms with a short toast.
        ConfigFragment mConfigFragment = (ConfigFragment) payload;
        ViewUtils.copyToClipboard(mConfigFragment.requireContext(), label);
        Toast.makeText(mConfigFragment.requireContext().getApplicationContext(),
                mConfigFragment.requireContext().getString(R.string.copy_completed), Toast.LENGTH_SHORT).show();
    }

    /**
     * Removes only callbacks posted with this token, i.e. the task postDelayedCallback scheduled
     * for the same item; menuItem is not consulted.
     */
    @Override
    public void removeCallbacks(MenuItemRef postDispatchInfo, MenuItem menuItem) {
        ((MenuHandler) payload).handler.removeCallbacksAndMessages(postDispatchInfo);
    }

    @Override
    public int getSource2() {
        return ((ContentInfo) payload).getSource();
    }

    @Override
    public String toString() {
        // Kinds 6, 17 and 23 have custom text, kind 23 returning just the buffer contents; other
        // kinds fall back to Object's form.
        switch (kind) {
            case 6:
                return "ContentInfoCompat{" + (ContentInfo) payload + "}";
            case 17:
                return super.toString() + "{fragment=" + (FragmentHolder) payload + "}";
            case 23:
                return ((StringBuilder) payload).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Inserts str index characters from the end: with "abc", index 1 becomes position 2 and gives
     * "abxc", index 3 becomes position 0 and gives "xabc"; zero, negative or too large an index
     * appends instead.
     */
    public void insertAt(int index, CharSequence str) {
        // 位置为0时追加到末尾
        if (index == 0) {
            ((StringBuilder) payload).append(str);
        } else if (index <= getLength() && index > 0) {
            index = getLength() - index;
            ((StringBuilder) payload).insert(index, str);
        } else {
            ((StringBuilder) payload).append(str);
        }
    }

    /**
     * Uses StringBuilder.delete directly, so a cursorMax past the end is clamped while a negative
     * cursorMin, or one larger than cursorMax or the length, throws
     * StringIndexOutOfBoundsException.
     */
    public void deleteRange(int cursorMin, int cursorMax) {
        ((StringBuilder) payload).delete(cursorMin, cursorMax);
    }

    /**
     * Removes one character counted from the end, with the same offsets as substringFromEnd: with
     * "12345", offset 1 deletes "4" leaving "1235"; an empty buffer or an offset at or past the
     * length changes nothing.
     */
    public void deleteFromEnd(int deletePositionFromCursor) {
        if (getLength() == 0) {
            return;
        }
        if (deletePositionFromCursor + 1 > getLength()) {
            Object[] args = {};
            Timber.w("StrBuilder 类删除操作出现溢出", args);
            return;
        }
        ((StringBuilder) payload).delete(getLength() - deletePositionFromCursor - 1,
                getLength() - deletePositionFromCursor);
    }

    public int getLength() {
        return ((StringBuilder) payload).length();
    }

    /**
     * Turns an IME content commit into a ContentInfoCompat and hands it to the View payload.
     */
    public boolean onReceiveContent(DialogBuilder request, int flags, Bundle opts) {
        // On API 25 and newer with the read-URI grant flag, permission is requested before the
        // content Uri is used; if that throws, the content is refused with false.
        if (Build.VERSION.SDK_INT >= 25 && (flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                ((InputContentHolder) request.holder).requestPermission();
            } catch (Exception e) {
                Log.w("ReceiveContent",
                        "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) ((InputContentHolder) request.holder).getInputContentInfo();
            // The caller's Bundle is copied rather than edited, and a missing one is created, so
            // InputContentInfo can be attached without touching the caller's data.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        ClipData clip = new ClipData(((InputContentHolder) request.holder).getDescription(),
                new ClipData.Item(((InputContentHolder) request.holder).getContentUri()));
        ContentInfoBuilder builder;
        // API 31 and newer use the builder over the platform ContentInfo, older versions the
        // ClipData-based one, both given the same source value 2.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder = new ContentInfoBuilderApi31(clip, 2);
        } else {
            builder = new ClipDataBuilder(clip,
                    2);
        }
        builder.setLinkUri(((InputContentHolder) request.holder).getLinkUri());
        builder.setExtras(opts);
        ContentInfoCompat payload = builder.build();
        // Returns true only when dispatchContent returns null.
        return AmountFormatter.dispatchContent((View) this.payload, payload) == null;
    }

    /**
     * 收集菜单启动数据
     *
     * @param cardData 卡片数据
     */
    public void recordStatistics(MenuData cardData) {
        // Raises the total count on every call; the day, month and year counts grow only while
        // their stored key equals the current one, and a changed key is saved and that count
        // restarts at 1.
        long totalLaunchCount = cardData.getStatisticalData().totalLaunchCount;
        long curDateLaunchCount = cardData.getStatisticalData().dateLaunchCount;
        long curMonthLaunchCount = cardData.getStatisticalData().monthLaunchCount;
        long curYearLaunchCount = cardData.getStatisticalData().yearLaunchCount;
        // 总启动次数 + 1
        cardData.getStatisticalData().totalLaunchCount =
                totalLaunchCount + 1;
        // 是否是同一天
        if (AppFormats.todayKey().equals(cardData.getStatisticalData().launchDate)) {
            // 实现累加
            cardData.getStatisticalData().dateLaunchCount =
                    curDateLaunchCount + 1;
        } else {
            // 保存当前日期
            cardData.getStatisticalData().launchDate =
                    AppFormats.todayKey();
            // 重置计数为1
            cardData.getStatisticalData().dateLaunchCount = 1;
        }
        // 是否是同一个月
        if (AppFormats.monthKey().equals(cardData.getStatisticalData().launchMonth)) {
            cardData.getStatisticalData().monthLaunchCount =
                    curMonthLaunchCount + 1;
        } else {
            // 保存当前月份
            cardData.getStatisticalData().launchMonth =
                    AppFormats.monthKey();
            // 重置计数为1
            cardData.getStatisticalData().monthLaunchCount = 1;
        }
        // 是否是同一年
        if (AppFormats.yearKey().equals(cardData.getStatisticalData().launchYear)) {
            cardData.getStatisticalData().yearLaunchCount =
                    curYearLaunchCount + 1;
        } else {
            // 保存当前年份
            cardData.getStatisticalData().launchYear =
                    AppFormats.yearKey();
            // 重置计数为1
            cardData.getStatisticalData().yearLaunchCount = 1;
        }
        // Logs the updated statistics as JSON through Gson.
        Object[] args = {new Gson().toJson(((MenuData) payload).
                getStatisticalData())};
        Timber.i("菜单启动数据统计：%s", args);
    }
}
