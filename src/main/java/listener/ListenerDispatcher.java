/*
 * Routes many single-method callback interfaces through one class, where kind and target pick the
 * behaviour. Each callback casts target to the type its branch expects, so a kind paired with the
 * wrong target fails with ClassCastException only when that callback fires. Date, selection, menu
 * and drag callbacks switch on kind, while the others always cast target to a single type. The
 * branches update fields and views of fragments and activities, submit paging data in a lifecycle
 * coroutine scope, bridge a Callable into an RxJava Single, toggle GPS updates, and export
 * database tables to spreadsheet files.
 */
package listener;

import util.AppFormats;
import app.calc.temperature.TemperatureState;
import app.listeners.DateListener;
import app.ui.AddCountdownDialogFragment;
import app.ui.toolbar.TypedDelegate;
import app.util.AppUtils;

import coroutine.CoroutineLaunching;
import kotlin.coroutines.CoroutineContext;
import core.DispatcherHolder;
import core.SupervisingJob;
import util.ViewUtils;
import export.ExcelExporter;
import timber.log.Timber;
import kotlinx.coroutines.android.HandlerDispatcher;
import androidx.paging.PagingData;
import paging.PageDiffer;
import androidx.paging.PagingDataAdapter;
import paging.SubmitDataBlock;
import weight.WeightRepository;

import com.example.simplecalculate.data.ConfigData;
import com.example.simplecalculate.ui.account.AccountEditFragment;
import com.example.simplecalculate.ui.account.ConfigFragment;
import com.example.simplecalculate.ui.account.PassWordFragment;
import com.example.simplecalculate.ui.activity.ThemeActivity;
import com.example.simplecalculate.ui.date.DateFragment;
import com.example.simplecalculate.ui.history.FavoriteHistoryFragment;
import com.example.simplecalculate.ui.location.LocationActivity;
import com.example.simplecalculate.ui.location.LocationFragment;
import com.example.simplecalculate.ui.weight.WeightFragment;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

public final class ListenerDispatcher
   implements Function, DateListener, Consumer, ActivityResultCallback, selection.SelectionListener, Toolbar.OnMenuItemClickListener, values.ValueListener, SingleOnSubscribe, Observer, ItemDragListener {
   /**
    * Selects the branch in callbacks that switch on it; any value not matched there falls to that
    * switch's default branch.
    */
   public final int kind;
   public final Object target;

   public ListenerDispatcher(int kind, Object object) {
      this.kind = kind;
      this.target = object;
   }

   @Override
   public final Object apply(Object object) {
      // Ignores its argument, so used as a Function it maps every element to the same target
      // object.
      return this.target;
   }

   @Override
   public final void onDateSelected(Date date) {
      Object target = this.target;
      switch(kind) {
      case 2: {
         AccountEditFragment fragment = (AccountEditFragment)target;
         fragment.selectedDate = date;
         boolean chinese = ViewUtils.isChinese(fragment.requireContext());
         // Both patterns show minutes but no seconds; the choice depends only on the locale check
         // above.
         String pattern = chinese ? "yyyy年MM月dd日 HH:mm" : "yyyy-MM-dd HH:mm";
         String text = AppFormats.formatDate(pattern, date);
         fragment.dateText.setText(text);
         return;
      }
      case 9: {
         AddCountdownDialogFragment fragment = (AddCountdownDialogFragment)target;
         int index = AddCountdownDialogFragment.INITIAL_INDEX;
         // A new Calendar replaces the old one on each pick, so the field always holds the latest
         // date and nothing carries over from earlier picks.
         fragment.calendar = Calendar.getInstance();
         fragment.calendar.setTime(date);
         TextView textView = fragment.dateButton;
         Context context = fragment.requireContext();
         Calendar calendar = fragment.calendar;
         String formatted = AppUtils.formatDateTime(context, calendar);
         textView.setText(formatted);
         return;
      }
      default:
         DateFragment fragment2 = (DateFragment)target;
         int defaultValue = DateFragment.DEFAULT_VALUE;
         fragment2.pickedCalendar = Calendar.getInstance();
         fragment2.pickedCalendar.setTime(date);
         String formatted2 = fragment2.formatDate(fragment2.pickedCalendar);
         boolean isSelected = fragment2.endDateButton.isSelected();
         if (isSelected) {
            // The same Calendar instance is stored, so if both buttons are selected, startDate and
            // endDate share one object; a later pick creates a fresh instance and does not change
            // it.
            fragment2.endDate = fragment2.pickedCalendar;
            fragment2.endDateButton.setText(formatted2);
         }

         isSelected = fragment2.startDateButton.isSelected();
         if (isSelected) {
            fragment2.startDate = fragment2.pickedCalendar;
            fragment2.startDateButton.setText(formatted2);
         }

         // Recomputed on every pick, even when neither button is selected, in which case it
         // reflects the previously stored dates.
         String text2 = fragment2.formatInterval(fragment2.startDate, fragment2.endDate);
         fragment2.summaryText.setText(text2);
      }
   }

   @Override
   public final void accept(Object object) {
      // Ignores kind: the target is always a FavoriteHistoryFragment, and the emitted item must be
      // PagingData for its adapter.
      FavoriteHistoryFragment fragment = (FavoriteHistoryFragment)target;
      PagingData pagingData = (PagingData)object;
      PagingDataAdapter viewModel = fragment.adapter;
      Lifecycle lifecycle = fragment.getLifecycle();
      // getClass is called only to throw NullPointerException early if the adapter is null.
      viewModel.getClass();
      Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
      Intrinsics.checkNotNullParameter(pagingData, "pagingData");
      PageDiffer differ = new PageDiffer(viewModel);
      differ.getClass();
      // The incremented counter value travels with the submit block launched below, tagging this
      // submission.
      int submitId = differ.submitCounter.incrementAndGet();
      LifecycleCoroutineScopeImpl impl;
      // Creates and registers the lifecycle's coroutine scope if none exists yet.
      while(true) {
         AtomicReference atomic = lifecycle.getInternalScopeRef();
         impl = (LifecycleCoroutineScopeImpl)atomic.get();
         if (impl != null) {
            break;
         }

         SupervisingJob job = new SupervisingJob(null);
         kotlinx.coroutines.CoroutineDispatcher dispatcher = DispatcherHolder.defaultDispatcher;
         CoroutineContext context = CoroutineLaunching.combine(job, ((HandlerDispatcher)Dispatchers.getMain()).getImmediate());
         impl = new LifecycleCoroutineScopeImpl(lifecycle, context);
         boolean registered = false;

         // If another thread stores a scope first, compareAndSet fails and get is no longer null,
         // so the loop ends with registered false; the outer loop then reads and uses that
         // thread's scope, and only the winning scope is registered.
         do {
            if (atomic.compareAndSet((Object)null, impl)) {
               registered = true;
               break;
            }
         } while(atomic.get() == null);

         if (registered) {
            kotlinx.coroutines.CoroutineDispatcher scheduler = DispatcherHolder.defaultDispatcher;
            HandlerDispatcher immediate = ((HandlerDispatcher)Dispatchers.getMain()).getImmediate();
            impl.register();
            break;
         }
      }

      // The block runs in the lifecycle's scope, so it is tied to that lifecycle and not to this
      // callback.
      CoroutineLaunching.launch(impl, null, 0, new SubmitDataBlock(differ, submitId, pagingData, null), 3);
   }

   @Override
   public final void onActivityResult(Object object) {
      PassWordFragment fragment = (PassWordFragment)target;
      ActivityResult result = (ActivityResult)object;
      fragment.getClass();
      int resultOk = -1;
      // -1 is Activity.RESULT_OK; only that code opens the set-password dialog, while any other
      // code, such as cancel, is only logged.
      if (result.getResultCode() == resultOk) {
         Object[] args = new Object[0];
         String message = "获取手机锁屏密码成功";
         Timber.i(message, args);
         fragment.showSetPasswordDialog();
      } else {
         Object[] args = new Object[0];
         String message = "获取手机锁屏密码shi";
         Timber.i(message, args);
      }
   }

   @Override
   public final void onSelected(int i) {
      Object target = this.target;
      switch(kind) {
      case 3:
         // Assumes the LiveData already holds a value, since getValue returns null before one is
         // set; the held object is changed in place and no new value is posted here.
         ConfigData configData = (ConfigData)((ConfigFragment)target).viewModel.getConfigLiveData().getValue();
         configData.setAccountUnit(i);
         return;
      default:
         EditText text = (EditText)target;
         int index = AddCountdownDialogFragment.INITIAL_INDEX;
         // 8 is View.GONE and 0 is View.VISIBLE: index 1 shows the field, and every other index,
         // including 0, hides it.
         int visibility = 8;
         if (i == 1) {
            visibility = 0;
         }

         text.setVisibility(visibility);
      }
   }

   @Override
   public final void onValueChanged(int i) {
      // Ignores kind and stores the raw value on the state object.
      TemperatureState state = (TemperatureState)target;
      state.selectedValue = i;
   }

   // Delivers the callable's result to the emitter's observer unless the emitter is already disposed.
   @Override
   public final void subscribe(SingleEmitter emitter) throws Exception {
      Callable callable = (Callable)target;

      try {
         Object object = callable.call();
         // onSuccess delivers the result at most once; an already disposed emitter drops it, and a
         // null result is reported through onError and never reaches the observer's onSuccess.
         emitter.onSuccess(object);
      } catch (Exception failure) {
         // An exception from call is routed to the emitter.
         emitter.onError(failure);
      }
   }

   @Override
   public final void onChanged(Object object) {
      // Ignores kind; the observed Boolean is unboxed below, so a null emission would throw.
      LocationActivity activity = (LocationActivity)target;
      Boolean autoStop = (Boolean)object;
      int index = LocationActivity.DEFAULT_INDEX;
      activity.getClass();
      Object[] args = new Object[]{autoStop};
      String message = "观察到位置信息输入模式发生变化：%s";
      Timber.i(message, args);
      activity.autoStop = autoStop.booleanValue();
      // Without a LocationManager, only the flag is stored and no updates are started or stopped.
      if (activity.locationManager == null) {
         return;
      } else {
         boolean stop = activity.autoStop;
         if (stop) {
            LocationManager locationManager = activity.locationManager;
            LocationListener locationListener = activity.locationListener;
            locationManager.removeUpdates(locationListener);
            return;
         } else {
            // 0 is PackageManager.PERMISSION_GRANTED; coarse location is checked only when fine
            // location is denied, and if neither is granted nothing is requested.
            int permission = ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION");
            if (permission != 0) {
               permission = ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION");
            }

            if (permission == 0) {
               LocationManager locationManager2 = activity.locationManager;
               String LOCATION_UPDATES = "gps";
               LocationListener locationListener = activity.locationListener;
               // A minimum time of 0 ms and a minimum distance of 0 m ask for every GPS fix the
               // provider delivers.
               locationManager2.requestLocationUpdates(LOCATION_UPDATES, 0L, 0.0F, locationListener);
               return;
            }
         }
      }
   }

   @Override
   public final boolean onMenuItemClick(MenuItem menuItem) {
      Object target = this.target;
      // Every branch returns true, even when the item id does not match, so each click is reported
      // as consumed.
      boolean b = false;
      switch(kind) {
      case 7: {
         ThemeActivity activity = (ThemeActivity)target;
         int index = ThemeActivity.DEFAULT_VALUE;
         activity.getClass();
         int itemId = menuItem.getItemId();
         int menuId = 2131298074;
         // Only the menu item with this id resets the theme; other items do nothing.
         if (itemId == menuId) {
            activity.resetToDefault();
         }

         b = true;
         break;
      }
      case 16: {
         LocationFragment fragment = (LocationFragment)target;
         fragment.getClass();
         int itemId = menuItem.getItemId();
         int menuId = 2131297437;
         if (itemId == menuId) {
            // The database file name locates the export source through getDatabasePath, so it must
            // match the name the database was created with.
            String DB_NAME = "coordinate_database.db";
            String path = fragment.requireContext().getDatabasePath(DB_NAME).getPath();
            Context context = fragment.requireContext();
            ExcelExporter exporter = new ExcelExporter(context);
            exporter.databasePath = path;
            // Aliases rename the columns to the sheet's headers, and LIMIT caps the export at
            // 10000 rows.
            String sql = "SELECT name as 'point',location_name as 'address',lng_str AS 'longitude',lat_str AS 'latitude',elevation_str AS 'altitude' FROM coordinate LIMIT 10000";
            exporter.query = sql;
            String sheet = "Sheet1";
            exporter.sheetName = sheet;
            StringBuilder stringBuilder = new StringBuilder();
            String str1 = "location_";
            StringBuilder append = stringBuilder.append(str1);
            String str2 = "yyyyMMddHHmmss";
            Date date = new Date();
            String str3 = AppFormats.formatDate(str2, date);
            StringBuilder append2 = append.append(str3);
            String str4 = ".xls";
            StringBuilder stringBuilder2 = append2.append(str4);
            String str5 = stringBuilder2.toString();
            // Names follow location_ plus a 14-digit timestamp down to the second, plus .xls, so
            // two exports within the same second get the same name.
            exporter.fileName = str5;
            TypedDelegate typedDelegate = new TypedDelegate(22, fragment);
            exporter.export(typedDelegate);
         }

         b = true;
         break;
      }
      default: {
         // Any kind other than 7 or 16 reaches this branch, so target must then be a
         // WeightFragment.
         WeightFragment fragment4 = (WeightFragment)target;
         fragment4.getClass();
         int itemId = menuItem.getItemId();
         int menuId = 2131298207;
         if (itemId == menuId) {
            String DB_NAME = "bmi_database.db";
            String path = fragment4.requireContext().getDatabasePath(DB_NAME).getPath();
            Context context = fragment4.requireContext();
            ExcelExporter exporter = new ExcelExporter(context);
            exporter.databasePath = path;
            // Same export pattern as the location branch: aliased headers and a 10000-row cap.
            String sql = "SELECT datetime as '日期',height AS '身高',weight AS '体重',bmi AS 'BMI',status AS '健康状态' FROM bmiData LIMIT 10000";
            exporter.query = sql;
            String sheet = "Sheet1";
            exporter.sheetName = sheet;
            StringBuilder stringBuilder = new StringBuilder();
            String str1 = "bmi_";
            StringBuilder append = stringBuilder.append(str1);
            String str2 = "yyyyMMdd";
            Date date = new Date();
            String str3 = AppFormats.formatDate(str2, date);
            StringBuilder append2 = append.append(str3);
            String str4 = ".xls";
            StringBuilder stringBuilder2 = append2.append(str4);
            String str5 = stringBuilder2.toString();
            // The timestamp here stops at the day, so every export made on the same day gets the
            // same file name.
            exporter.fileName = str5;
            WeightRepository repository = new WeightRepository(fragment4);
            exporter.export(repository);
         }

         b = true;
      }
      }
      return b;
   }

   /** Kind 17: the menu grid's drag ended, so MenuFragment saves its order. Kind 18: a row's drag handle was touched. */
   @Override
   public final void onItemDrag(androidx.recyclerview.widget.RecyclerView.ViewHolder holder) {
      // Any kind other than 17 or 18 ignores the drag.
      if (kind == 17) {
         app.menu.MenuFragment fragment = (app.menu.MenuFragment) target;
         // Saves fragment.menuItems as they stand, so that list must already reflect the dragged
         // order when the drag ends.
         com.example.simplecalculate.ui.setting.EditMenuOrderFragment.saveMenuList(fragment.requireContext(), fragment.menuItems);
      } else if (kind == 18) {
         ((androidx.recyclerview.widget.ItemTouchHelper) target).startDrag(holder);
      }
   }
}
