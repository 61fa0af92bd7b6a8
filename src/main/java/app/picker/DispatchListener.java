/*
 * Routes callbacks from several unrelated sources through one class. The integer kind, fixed at
 * construction, chooses the behaviour, and target is cast to whatever that kind expects. As an
 * RxJava Observer it feeds query results, counts and subscriptions to summary and location
 * screens. As a ResultCallback it handles in-app messaging results such as campaign triggers,
 * contextual event registration and test-device detection. As a wheel OnItemSelectedListener it
 * keeps the lunar month and day wheels in step with the year and month. A kind number means
 * something different in each method.
 */
package app.picker;

import adapter.ArrayWheelAdapter;
import callback.ResultCallback;
import campaign.CampaignTask;
import campaign.Trigger;
import chain.ResumeStep;
import chain.Source;
import chain.Step;
import com.contrarywind.listener.OnItemSelectedListener;
import content.Campaign;
import defaults.Defaults;
import fetch.Target;
import locationlist.LocationAdapter;
import timber.log.Timber;
import lunar.LunarData;
import messaging.ApiClient;
import messaging.FetchTask;
import messaging.Fallbacks;
import messaging.Handler;
import messaging.Identity;
import messaging.TargetHolder;
import messaging.TestDeviceState;
import messaging.TriggerSet;
import model.MessageData;
import observers.EmptyObserver;
import operator.Operator;
import operator.QuietSubscriber;
import provider.Provider;
import receiver.Receiver;
import registration.EventRegistration;
import registry.ProviderRegistry;
import io.reactivex.rxjava3.core.Observer;
import app.holder.ConfigStore;
import stream.Stream;
import io.reactivex.rxjava3.disposables.Disposable;
import app.adapter.RecordAdapter;
import app.util.AppUtils;

import android.text.TextUtils;
import android.util.Log;

import com.contrarywind.view.WheelView;
import com.example.simplecalculate.data.DataQueryTask;
import com.example.simplecalculate.ui.account.AccountFragment2;
import com.example.simplecalculate.ui.account.DetailFragment;
import com.example.simplecalculate.ui.account.IndexedCallback;
import com.example.simplecalculate.ui.account.SummaryFragment;
import com.example.simplecalculate.ui.date.DateCountdownFragment;
import com.example.simplecalculate.ui.date.DateFragment;
import com.example.simplecalculate.ui.fragment.SpeedCalFragment;
import com.example.simplecalculate.ui.location.LocationActivity;
import com.example.simplecalculate.ui.location.LocationListFragment;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class DispatchListener implements Observer<Object>, ResultCallback, OnItemSelectedListener {
    /**
     * Selects the branch in every callback. The no-argument constructor sets 6, which falls to the
     * default branch of each switch.
     */
    public final int kind;

    /**
     * The object the callbacks act on. Its expected type depends on kind and method, and
     * onResult's default branch overwrites it with the received Provider.
     */
    public Object target;

    @Override
    public void onError(Throwable e) {
        // Errors are only logged. Kind 1 also prints the stack trace, and every kind other than 0
        // and 1 logs the location database message.
        switch (this.kind) {
            case 0:
                Timber.e("汇总页查询详情失败", new Object[0]);
                return;
            case 1:
                Timber.w("获取坐标数据数量出现错误", new Object[0]);
                e.printStackTrace();
                return;
            default:
                Timber.w("加载查询位置数据库发生错误", new Object[0]);
        }
    }

    @Override
    public void onComplete() {
        // Only the default kind logs completion; kinds 0 and 1 do nothing.
        switch (this.kind) {
            case 0:
                break;
            case 1:
                break;
            default:
                Timber.w("加载查询位置数据库完成", new Object[0]);
        }
    }

    @Override
    public void onResult(Object value) {
        switch (this.kind) {
            // Kind 0 starts an Operator over the messaging instance's stream d, with a
            // CampaignTask built from the received MessageData, and subscribes a QuietSubscriber.
            case 0:
                FirebaseInAppMessaging inAppMessaging = (FirebaseInAppMessaging)this.target;
                MessageData data = (MessageData)value;
                Stream stream = inAppMessaging.d;
                new Operator(stream, new CampaignTask(inAppMessaging, data), Defaults.NO_ACTION).subscribe(new QuietSubscriber());
                return;
            // Kind 1 only forwards the value to the Receiver held in target.
            case 1:
                ((Receiver)this.target).receive(value);
                return;
            // Kind 2 builds a chain: a Source wraps a DataQueryTask on the holder's ApiClient and
            // the fetched target, piped into a ConfigStore for the same target, then into
            // Fallbacks.NO_OP. That is wrapped in a Step with Identity and an empty consumer and
            // resumed on Handler.MAIN; subscribing the EmptyObserver starts it.
            case 2:
                FetchTask task = (FetchTask)this.target;
                Target target = (Target)value;
                TargetHolder task2 = task.holder;
                ApiClient fresh = task2.client;
                DataQueryTask fromCallable = new DataQueryTask(fresh, target, 11);
                Step step = new Source(2, fromCallable).pipe(new ConfigStore(task2, 29, target)).pipe(Fallbacks.NO_OP);
                new ResumeStep(new Step(step, Identity.INSTANCE, Defaults.EMPTY_CONSUMER), 1, Handler.MAIN).subscribe(new EmptyObserver());
                return;
            case 3:
                TriggerSet triggerSet = (TriggerSet)this.target;
                // Kind 3 gathers the event names of every trigger in every campaign of the fetched
                // target. Triggers without a context or with an empty name are skipped, and the
                // HashSet drops duplicates.
                HashSet hashSet = new HashSet();
                Iterator it = ((Target)value).campaigns.iterator();
                while (it.hasNext()) {
                    for (Trigger trigger : (Iterable<Trigger>) ((Campaign)it.next()).triggers) {
                        if (!(trigger.getContext() == null || TextUtils.isEmpty(trigger.getContext().eventName))) {
                            hashSet.add(trigger.getContext().eventName);
                        }
                    }
                }
                // More than 50 names only produces an info log here.
                if (hashSet.size() > 50) {
                    Log.i("FIAM.Headless", "Too many contextual triggers defined - limiting to 50");
                }
                hashSet.toString();
                Log.d("FIAM.Headless", "Contextual trigger events: " + hashSet);
                // The trigger set's ConfigStore carries the provider registry as secondary and the
                // origin name as primary.
                ConfigStore configStore = triggerSet.configStore;
                ProviderRegistry registry = (ProviderRegistry)configStore.secondary;
                String origin = (String)configStore.primary;
                // 仅向已注册的 "fiam" 来源登记事件名
                if (!origin.isEmpty()) {
                    ConcurrentHashMap providers = registry.providers;
                    // Registration needs all of these: the origin is fiam, a non-null provider is
                    // stored under that key, and at least one event name was collected. Otherwise
                    // nothing is registered.
                    if (providers.containsKey(origin) && providers.get(origin) != null && origin.equals("fiam") && !hashSet.isEmpty()) {
                        ((EventRegistration) providers.get(origin)).registerEvents(hashSet);
                    }
                }
                return;
            case 4:
                // Kind 4 does nothing once the device is already registered as a test device.
                TestDeviceState testDeviceState = (TestDeviceState)this.target;
                Target fetched = (Target)value;
                if (!testDeviceState.registered) {
                    // Because && short-circuits, installCount is incremented only while
                    // freshInstall is true. The increment that reaches 5 clears the flag and
                    // stores fresh_install as false. Example: a count of 4 becomes 5 and ends the
                    // fresh-install phase.
                    if (testDeviceState.freshInstall && (testDeviceState.installCount = testDeviceState.installCount + 1) >= 5) {
                        testDeviceState.freshInstall = false;
                        testDeviceState.store.putBoolean("fresh_install", false);
                    }
                    // The first campaign with testDevice set marks the device, stores test_device
                    // as true and returns; later campaigns are not read.
                    Iterator it2 = fetched.campaigns.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        } else if (((Campaign) it2.next()).testDevice) {
                            testDeviceState.registered = true;
                            testDeviceState.store.putBoolean("test_device", true);
                            Log.i("FIAM.Headless", "Setting this device as a test device");
                            return;
                        } else {
                            continue;
                        }
                    }
                }
                return;
            case 5:
                // Kind 5 only logs whether the campaign in target was already impressed.
                Log.i("FIAM.Headless", "Already impressed " + ((Campaign) this.target).getDefinition().name + " ? : " + (Boolean) value);
                return;
            default:
                // The default branch, used by the no-argument constructor, replaces target with
                // the received Provider.
                this.target = (Provider) value;
        }
    }

    @Override
    public void onNext(Object value) {
        // Kind 0 and the default pass the value as a list to updateList; kind 1 stores it as a
        // Long point count on the LocationActivity.
        switch (this.kind) {
            case 0:
                this.updateList((List)value);
                return;
            case 1:
                ((LocationActivity)this.target).pointCount = (Long)value;
                return;
            default:
                this.updateList((List)value);
        }
    }

    @Override
    public void onSubscribe(Disposable subscription) {
        // Each subscription is added to a container on the target screen, chosen by kind:
        // SummaryFragment, LocationActivity or LocationListFragment.
        switch (this.kind) {
            case 0:
                ((SummaryFragment)this.target).subscriptions.add(subscription);
                return;
            case 1:
                ((LocationActivity)this.target).disposables.add(subscription);
                return;
            default:
                ((LocationListFragment)this.target).disposable.add(subscription);
        }
    }



    /**
     * Kind and target must match the callbacks that will fire, since each cast happens only when a
     * callback runs.
     */
    public DispatchListener(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    /**
     * Leaves target null until onResult's default branch sets it.
     */
    public DispatchListener() {
        this.kind = 6;
    }

    @Override
    public void onItemSelected(int position) {
        // Every kind reads target as PickerConfig here, so a wheel listener must be built with the
        // config.
        PickerConfig config = (PickerConfig)this.target;
        switch (this.kind) {
            case 0:
                // Kind 0 serves the year wheel: position is the offset from minYear, and the month
                // list is rebuilt for the new year.
                int selectedYear = config.minYear + position;
                config.monthWheel.setAdapter(new ArrayWheelAdapter(LunarData.monthList(selectedYear)));
                // When the new year has a leap month and the kept month item is at or past index
                // leapMonth - 1, the item moves one later; otherwise the same item is set again.
                // Example: leap month 4 and item 5 becomes item 6.
                if (LunarData.leapMonth(selectedYear) != 0 && config.monthWheel.getCurrentItem() > LunarData.leapMonth(selectedYear) - 1) {
                    WheelView wheel = config.monthWheel;
                    wheel.setCurrentItem(wheel.getCurrentItem() + 1);
                } else {
                    WheelView wheel = config.monthWheel;
                    wheel.setCurrentItem(wheel.getCurrentItem());
                }

                // The day item is read before the day adapter is replaced, so it can be clamped
                // afterwards.
                int dayIndex = config.dayWheel.getCurrentItem();
                int dayCount;
                // Day counts are chosen three ways. The item leapMonth + 1 uses leapDays. Other
                // items at or past the leap index pass the item itself to daysInMonth. Items
                // before it pass item + 1.
                if (LunarData.leapMonth(selectedYear) != 0 && config.monthWheel.getCurrentItem() > LunarData.leapMonth(selectedYear) - 1) {
                    if (config.monthWheel.getCurrentItem() == LunarData.leapMonth(selectedYear) + 1) {
                        config.dayWheel.setAdapter(new ArrayWheelAdapter(LunarData.daysOf(LunarData.leapDays(selectedYear))));
                        dayCount = LunarData.leapDays(selectedYear);
                    } else {
                        config.dayWheel.setAdapter(new ArrayWheelAdapter(LunarData.daysOf(LunarData.daysInMonth(selectedYear, config.monthWheel.getCurrentItem()))));
                        dayCount = LunarData.daysInMonth(selectedYear, config.monthWheel.getCurrentItem());
                    }
                } else {
                    config.dayWheel.setAdapter(new ArrayWheelAdapter(LunarData.daysOf(LunarData.daysInMonth(selectedYear, config.monthWheel.getCurrentItem() + 1))));
                    dayCount = LunarData.daysInMonth(selectedYear, config.monthWheel.getCurrentItem() + 1);
                }

                // Keeps the selected day inside the new month. Example: item 29 (day 30) with a
                // 29-day month becomes item 28; days that already fit stay as they were.
                if (dayIndex > dayCount - 1) {
                    config.dayWheel.setCurrentItem(dayCount - 1);
                }

                // validateDate runs on the config's own dispatchListener, whose target is read as
                // the DatePickerView.
                if (config.dispatchListener != null) {
                    config.dispatchListener.validateDate();
                    return;
                }
                break;
            case 1:
                // Kind 1 serves the month wheel. The year comes from the year wheel, position is
                // the new month item, and the day wheel is rebuilt with the same day-count and
                // clamping rules as kind 0.
                int year = config.yearWheel.getCurrentItem() + config.minYear;
                int currentDay = config.dayWheel.getCurrentItem();
                int days;
                if (LunarData.leapMonth(year) != 0 && position > LunarData.leapMonth(year) - 1) {
                    if (config.monthWheel.getCurrentItem() == LunarData.leapMonth(year) + 1) {
                        config.dayWheel.setAdapter(new ArrayWheelAdapter(LunarData.daysOf(LunarData.leapDays(year))));
                        days = LunarData.leapDays(year);
                    } else {
                        config.dayWheel.setAdapter(new ArrayWheelAdapter(LunarData.daysOf(LunarData.daysInMonth(year, position))));
                        days = LunarData.daysInMonth(year, position);
                    }
                } else {
                    config.dayWheel.setAdapter(new ArrayWheelAdapter(LunarData.daysOf(LunarData.daysInMonth(year, position + 1))));
                    days = LunarData.daysInMonth(year, position + 1);
                }

                if (currentDay > days - 1) {
                    config.dayWheel.setCurrentItem(days - 1);
                }

                if (config.dispatchListener != null) {
                    config.dispatchListener.validateDate();
                    return;
                }
                break;
            default:
                // Any other kind only validates, and relies on config.dispatchListener being set.
                config.dispatchListener.validateDate();
        }

    }

    /**
     * Kind 0 refreshes the summary list; any other kind refreshes the location list.
     */
    public void updateList(List list) {
        switch (this.kind) {
            case 0:
                SummaryFragment frag = (SummaryFragment)this.target;
                ArrayList items = AppUtils.toCountdownItems(frag.requireContext(), list);
                RecordAdapter adapter = frag.adapter;
                adapter.items = items;
                adapter.notifyDataSetChanged();
                // 0 and 8 are View.VISIBLE and View.GONE, so the empty text shows only when the
                // list is null or empty.
                final int visible = list == null || list.size() <= 0 ? 0 : 8;
                frag.emptyText.setVisibility(visible);
                return;
            default:
                LocationListFragment frag2 = (LocationListFragment)this.target;
                LocationAdapter adapter2 = frag2.adapter;
                adapter2.items = list;
                adapter2.notifyDataSetChanged();
                // Here emptiness is judged from the adapter's item count after the new list is
                // set.
                final int visible2 = frag2.adapter.getItemCount() == 0 ? 0 : 8;
                frag2.emptyView.setVisibility(visible2);
        }
    }

    /**
     * Parses the picker's date text; a ParseException only prints the trace and skips the switch.
     * The callback in picker.state must be an IndexedCallback, or the cast throws.
     */
    public void validateDate() {
        DatePickerView picker = (DatePickerView)this.target;
        try {
            PickerConfig.DATE_FORMAT.parse(picker.config.getDateText());
            // 按回调类型读取对应页面的静态字段，结果未使用
            switch (((IndexedCallback) picker.state.callback).position) {
                case 0:
                    int index = AccountFragment2.DEFAULT_INDEX;
                    break;
                case 1:
                    int detailValue = DetailFragment.DEFAULT_VALUE;
                    break;
                case 2:
                    int summaryIndex = SummaryFragment.DEFAULT_INDEX;
                    break;
                case 3:
                    int countdown = DateCountdownFragment.DEFAULT_VALUE;
                    break;
                case 4:
                    int dateValue = DateFragment.DEFAULT_VALUE;
                    break;
                default:
                    String[] unitNames = SpeedCalFragment.unitNames;
            }
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
    }
}
