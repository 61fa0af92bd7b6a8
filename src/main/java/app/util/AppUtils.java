/*
 * Static helpers for several parts of an Android app, plus an abstract base whose instance methods
 * pass gRPC stream calls to a writer supplied by subclasses. The Parcel helpers work together on a
 * size-prefixed layout: readObjectHeader returns an end position that checkOverread later compares
 * with the parcel position, and each field reader calls readSize on the field's header int. Date
 * helpers (parseCalendar, getDaysUntil, refreshTargetDate) build on each other to keep countdown
 * targets in the future. Static fields cache the instant-app result per application context and
 * the reflected trace lookup, and isInstantApp is synchronized around its cache.
 */
package app.util;

import util.AppFormats;
import kotlin.collections.ArraysKt;

import util.ViewUtils;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

import app.render.CurveDrawer;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;

import core.Codec;
import core.KeyDecoder;
import app.core.ServiceBridge;

import dom.AccountViewModel;
import dom.ViewLayoutListener;

import collect.CompactMap;
import collect.KeyedEntry;
import collect.MapEntry;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.shape.CornerTreatment;

import com.example.simplecalculate.data.AccountSummary;
import com.example.simplecalculate.data.AccountData;
import com.example.simplecalculate.data.CountdownData;
import com.google.gson.Gson;

import transition.EnterState;
import transition.ExitState;
import transition.StateContext;
import transition.TransitionState;

import eightbitlab.com.blurview.BlurView;

import eightbitlab.com.blurview.RenderEffectBlur;

import io.grpc.Compressor;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.UnknownHostException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeMap;
import java.util.WeakHashMap;

import io.grpc.internal.Framer;
import io.grpc.internal.GrpcUtil;
import io.grpc.internal.Stream;
import stream.StreamListener;

import measurement.DatabaseHelper;

import diagnostics.LogWriter;

import enums.CategoryHelper;

import kotlin.text.StringsKt;

import stats.AccountItem;

import app.ui.report.EntryData;

import app.tasks.SortComparator;

import androidx.appcompat.view.ActionMode;
import androidx.core.graphics.drawable.DrawableCompat;

import report.ErrorReporter;

import timber.log.Timber;

/**
 * Only the instance members use the two interfaces: setCompressor, flush and writeMessage pass
 * stream work to getStreamWriter, and the remaining abstract or empty methods leave behaviour to
 * subclasses.
 */
public abstract class AppUtils implements ViewPropertyAnimatorListener, Stream {

   /**
    * Cache for isInstantApp: instantAppResult is reused only while the application context passed
    * in is this same object.
    */
   public static Context instantAppContext;
   public static Boolean instantAppResult;
   /**
    * Cache for isTraceEnabled: set the first time Trace.isEnabled cannot be called, together with
    * traceTagApp, so that later calls go through reflection and skip the field and method lookup.
    */
   public static Method isTagEnabledMethod;
   public static long traceTagApp;

   /**
    * Returns null for a zero-size field without moving the read position; otherwise it reads the
    * Bundle that starts at the current position.
    */
   public static Bundle readBundle(Parcel parcel, int off) {
      int size = readSize(parcel, off);
      int start = parcel.dataPosition();
      if (size == 0) {
         return null;
      } else {
         Bundle b = parcel.readBundle();
         // Jumps to start + size so the next field is read from the end of this one, however many
         // bytes readBundle actually consumed.
         parcel.setDataPosition(start + size);
         return b;
      }
   }

   /**
    * Returns true if at least one add changed the collection. A null collection or null iterator
    * reaches throw null, which raises a NullPointerException.
    */
   public static boolean addAllFromIterator(Collection collection, Iterator iterator) {
      if (collection == null) {
         throw null;
      } else if (iterator != null) {
         boolean z = false;

         while (iterator.hasNext()) {
            z |= collection.add(iterator.next());
         }

         return z;
      } else {
         throw null;
      }
   }

   /**
    * Builds the message only on failure; for example, value -3 with name "count" throws "count
    * cannot be negative but was: -3".
    */
   public static void checkNotNegative(int value, String name) {
      if (value < 0) {
         StringBuilder s10 = new StringBuilder(name.length() + 40);
         s10.append(name);
         s10.append(" cannot be negative but was: ");
         s10.append(value);
         throw new IllegalArgumentException(s10.toString());
      }
   }

   public static void checkNotNull(Object reference, String errorMessage) {
      if (reference == null) {
         throw new NullPointerException(errorMessage);
      }
   }

   /**
    * Adds the hash codes of all elements with int overflow wrapping, and a null element adds 0.
    * The ~~ leaves the sum unchanged, so the result does not depend on iteration order.
    */
   public static int computeSetHash(Set set) {
      int i = 0;

      for (Object o : set) {
         i = ~~(i + (o != null ? o.hashCode() : 0));
      }

      return i;
   }

   /**
    * Type 1 gives a CurveDrawer; type 0 and every other value give a RoundedCornerTreatment.
    */
   public static CornerTreatment createByType(int type) {
      if (type != 0) {
         return (CornerTreatment)(type != 1 ? new RoundedCornerTreatment() : new CurveDrawer());
      } else {
         return new RoundedCornerTreatment();
      }
   }

   /**
    * Sums the elevation of all ancestor views and pushes it to the drawable when the elevation overlay is enabled.
    */
   public static void updateParentElevation(View view, MaterialShapeDrawable drawable) {
      if (drawable.isElevationOverlayEnabled()) {
         ViewParent parent = view.getParent();
         float elevation = 0.0F;
         // Climbs the parent chain until it reaches a parent that is not a View, which ends the
         // sum at the top of the view hierarchy.
         for (; parent instanceof View; parent = parent.getParent()) {
            View ancestor = (View) parent;
            elevation += ViewCompat.getElevation(ancestor);
         }
         // setParentAbsoluteElevation updates Z only when the summed elevation actually changed.
         if (drawable.getParentAbsoluteElevation() != elevation) {
            drawable.setParentAbsoluteElevation(elevation);
         }
      }
   }

   /**
    * Deletes children before their directory, because File.delete removes only empty directories.
    */
   public static boolean deleteRecursively(File file) {
      if (file.isDirectory()) {
         boolean z = true;
         File[] files = file.listFiles();
         // listFiles returns null when the directory cannot be listed; the method then gives up
         // and deletes nothing.
         if (files == null) {
            return false;
         } else {
            for (File child : files) {
               boolean deleted = deleteRecursively(child);
               // Uses a non-short-circuit & so that every child is still attempted after one
               // fails; the directory itself is deleted only if all of them succeeded.
               z = z & deleted;

            }
            return z && file.delete();
         }
      } else {
         return file.delete();
      }
   }

   /**
    * The expected end position comes from readObjectHeader. Any other position after the fields
    * have been read means the fields were read past or short of the declared size, and a
    * BadParcelableException is thrown.
    */
   public static void checkOverread(Parcel parcel, int parent) {
      if (parcel.dataPosition() != parent) {
         StringBuilder s9 = new StringBuilder(37);
         s9.append("Overread allowed size end=");
         s9.append(parent);
         throw new BadParcelableException(s9.toString());
      }
   }

   /**
    * Two CompactMaps are equal when both their sizes and their entry-set sizes match and every
    * entry of obj is found in map through lookup with a matching value. The same instance counts
    * as equal at once.
    */
   public static boolean mapEquals(CompactMap map, Object obj) {
      if (obj == map) {
         return true;
      }
      if (obj instanceof CompactMap) {
         CompactMap other = (CompactMap) obj;
         if (map.size() == other.size() && map.entrySet().size() == other.entrySet().size()) {
            for (MapEntry entry : (Set<MapEntry>) other.entrySet()) {
               if (map.lookup(((KeyedEntry) entry).key) != entry.value()) {
                  return false;
               }
            }
            return true;
         }
      }
      return false;
   }

   /**
    * Does nothing below API 31 or when either view is null, so older devices keep the unblurred
    * view. Otherwise it blurs viewGroup's content with radius 15 and clips the blur to the view
    * outline.
    */
   public static void enableBlur(ViewGroup viewGroup, BlurView v) {
      if (viewGroup != null && v != null && Build.VERSION.SDK_INT >= 31) {
         v.setupWith(viewGroup, new RenderEffectBlur()).setBlurRadius(15.0F);
         v.setClipToOutline(true);
      }
   }

   /**
    * Every bit of source must be set in the event's source, so a combined source mask matches only
    * events that carry all of its bits.
    */
   public static boolean isFromSource(MotionEvent event, int source) {
      return (event.getSource() & source) == source;
   }

   /**
    * Resolves to the application context so that any Activity or Service of the same app hits the
    * cache, and it recomputes when a different application context appears.
    */
   public static synchronized boolean isInstantApp(Context context) {
      Context c = context.getApplicationContext();
      Context cached = instantAppContext;
      if (cached != null) {
         Boolean result = instantAppResult;
         // A stored context with a null result counts as a miss, so the result is computed again.
         if (result != null && cached == c) {
            return result;
         }
      }

      instantAppResult = null;
      // API 26 and later ask the PackageManager directly. Earlier versions treat the app as
      // instant only when the instant-apps runtime class can be loaded through the context's class
      // loader.
      if (Build.VERSION.SDK_INT >= 26) {
         instantAppResult = c.getPackageManager().isInstantApp();
      } else {
         try {
            context.getClassLoader()
               .loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
            instantAppResult = Boolean.TRUE;
         } catch (ClassNotFoundException e) {
            instantAppResult = Boolean.FALSE;
         }
      }

      // The context is stored only after instantAppResult is set, so a cache hit always returns
      // the result computed for that context.
      instantAppContext = c;
      return instantAppResult;
   }

   /**
    * Any of the theme colors checked by isThemeColor counts as light, whatever its brightness; any
    * other color is light when ViewUtils does not rate it as dark.
    */
   public static boolean isLightColor(Context context, int color) {
      if (isThemeColor(context, color)) {
         return true;
      } else {
         return !ViewUtils.isDarkColor(color);
      }
   }

   /**
    * Decides whether currentState should not be taken as a continuation of oldState; oldState must
    * not be null.
    */
   public static final boolean isInvalidTransition(TransitionState oldState, TransitionState currentState, StateContext constraintSet) {
      Intrinsics.checkNotNullParameter(oldState, "<this>");
      // True when currentState is null, or when an EnterState follows an ExitState. If old is
      // EnterState and current is ExitState the result is false. In all other cases it is true
      // when start or end differ, or when current ranks higher than old under constraintSet; equal
      // ranges with a lower or equal rank give false.
      return currentState == null
            || currentState instanceof EnterState && oldState instanceof ExitState
            || (!(oldState instanceof EnterState) || !(currentState instanceof ExitState))
                  && (oldState.start != currentState.start
                     || oldState.end != currentState.end
                     || currentState.rank(constraintSet) > oldState.rank(constraintSet));
   }

   /**
    * Prefers Trace.isEnabled. If that call fails with a linkage error, control falls through to
    * the reflective path, which then stays in use once isTagEnabledMethod is set.
    */
   public static boolean isTraceEnabled() {
      try {
         if (isTagEnabledMethod == null) {
            return Trace.isEnabled();
         }
      } catch (NoSuchMethodError | NoClassDefFoundError e) {
         // Trace.isEnabled() is not available, fall back to reflection
      }

      boolean enabled = false;
      try {
         // Looks up the TRACE_TAG_APP field and isTagEnabled(long) only once and keeps both in
         // static fields for later calls.
         if (isTagEnabledMethod == null) {
            traceTagApp = Trace.class.getField("TRACE_TAG_APP").getLong(null);
            isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", long.class);
         }

         enabled = (Boolean)isTagEnabledMethod.invoke(null, traceTagApp);
      } catch (Exception e) {
         // An exception thrown inside isTagEnabled is passed on to the caller, as is if unchecked
         // and wrapped if checked. Lookup or access failures are only logged and give false.
         if (e instanceof InvocationTargetException) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
               throw (RuntimeException)cause;
            }

            throw new RuntimeException(cause);
         }
         Log.v("Trace", "Unable to call isTagEnabled via reflection", e);
      }
      return enabled;
   }

   /**
    * Walks the next chain from root through stop inclusive, or to the end when stop is never met.
    * Each run of consecutive ViewLayoutListener nodes is folded into its first node, and any other
    * node ends a run. For example, text nodes "a","b", then another node, then "c" leave "ab" plus
    * "c".
    */
   public static void mergeAdjacentText(AccountViewModel root, AccountViewModel stop) {
      ViewLayoutListener firstHtmlElement = null;
      ViewLayoutListener lastHtmlElement = null;
      int totalLength = 0;

      // A null root skips the loop, and the final mergeTextNodes call then sees nulls and does
      // nothing.
      while (root != null) {
         if (root instanceof ViewLayoutListener) {
            lastHtmlElement = (ViewLayoutListener)root;
            if (firstHtmlElement == null) {
               firstHtmlElement = lastHtmlElement;
            }

            totalLength += lastHtmlElement.text.length();
         } else {
            mergeTextNodes(firstHtmlElement, lastHtmlElement, totalLength);
            firstHtmlElement = null;
            lastHtmlElement = null;
            totalLength = 0;
         }

         // Checked after the node is counted, so stop itself can join the run that is merged after
         // the loop.
         if (root == stop) {
            break;
         }

         root = root.next;
      }

      mergeTextNodes(firstHtmlElement, lastHtmlElement, totalLength);
   }

   /**
    * Does nothing unless the run has at least two nodes. totalLength only sets the builder's
    * initial capacity.
    */
   public static void mergeTextNodes(ViewLayoutListener firstHtmlElement, ViewLayoutListener lastHtmlElement, int totalLength) {
      if (firstHtmlElement != null && lastHtmlElement != null && firstHtmlElement != lastHtmlElement) {
         StringBuilder s = new StringBuilder(totalLength);
         s.append(firstHtmlElement.text);
         AccountViewModel current = firstHtmlElement.next;

         AccountViewModel oldCurrent;
         // The loop ends at the node after lastHtmlElement, so the last node's text is included.
         // Every node in between is cast to ViewLayoutListener, which holds because
         // mergeAdjacentText builds runs only from such nodes.
         for (AccountViewModel end = lastHtmlElement.next; current != end; current = oldCurrent) {
            s.append(((ViewLayoutListener)current).text);
            // next is read before remove, because the loop could not reach the following node
            // after the current one is unlinked.
            oldCurrent = current.next;
            current.remove();
         }

         firstHtmlElement.text = s.toString();
      }
   }

   /**
    * Moves the read position past the field's payload without reading it; readSize may first read
    * an extended size int.
    */
   public static void skipField(Parcel parcel, int off) {
      int size = readSize(parcel, off);
      parcel.setDataPosition(parcel.dataPosition() + size);
   }

   /**
    * Output is the date in the locale's pattern, then a space, then the weekday from
    * getWeekdayName. Chinese locales get the 年月日 form and others get yyyy-MM-dd.
    */
   public static String formatDateTime(Context context, Calendar calendar) {
      Date time = calendar.getTime();
      String pattern;
      if (ViewUtils.isChinese(context)) {
         pattern = "yyyy年MM月dd日";
      } else {
         pattern = "yyyy-MM-dd";
      }

      StringBuilder sb = new StringBuilder();
      String formattedDate = AppFormats.formatDate(pattern, time);
      sb.append(formattedDate);
      sb.append(" ");
      // A fresh Calendar set to the same instant is used for the weekday lookup, so the caller's
      // calendar is left unchanged.
      Calendar copy = Calendar.getInstance();
      copy.setTime(time);
      sb.append(getWeekdayName(context, copy));
      return sb.toString();
   }

   /**
    * Expects "yyyy-MM-dd HH:mm:ss". When parsing fails it logs the input and returns the current
    * time, so callers such as getDaysUntil treat an unreadable date as now.
    */
   public static Calendar parseCalendar(String targetDateStr) {
      Date date = AppFormats.parseDate(targetDateStr, "yyyy-MM-dd HH:mm:ss");
      Calendar now = Calendar.getInstance();
      if (date != null) {
         now.setTime(date);
         return now;
      } else {
         Object[] args = new Object[]{targetDateStr};
         Timber.e("%s, strToCal日期解析字符出现异常", args);
         return now;
      }
   }

   /**
    * Looks for the column under its plain name, then under a backticked name, and on API 25 and
    * below also under a table-qualified name. It throws when no column matches.
    */
   public static final int getColumnIndexOrThrow(Cursor c, String name) {
      Intrinsics.checkNotNullParameter(c, "c");
      int index = c.getColumnIndex(name);
      if (index < 0) {
         // Covers columns whose reported name keeps the backticks from the query, such as
         // `amount`.
         index = c.getColumnIndex("`" + name + "`");
         if (index < 0) {
            index = -1;
            // Older SQLite versions may report columns as "table.column"
            if (Build.VERSION.SDK_INT <= 25 && name.length() != 0) {
               String[] names = c.getColumnNames();
               Intrinsics.checkNotNullExpressionValue(names, "columnNames");
               String search = ".".concat(name);
               String searchEscaped = "." + name + "`";
               int i = 0;

               for (String columnName : names) {
                  // The length check requires at least a dot and one more character before the
                  // name. For name "id", column "t.id" (length 4 ≥ 4) matches by ending with
                  // ".id", and "`t.id`" matches by starting with a backtick and ending with
                  // ".id`".
                  if (columnName.length() >= name.length() + 2
                     && (
                        StringsKt.endsWith(columnName, search, false)
                           || columnName.charAt(0) == '`' && StringsKt.endsWith(columnName, searchEscaped, false)
                     )) {
                     index = i;
                     break;
                  }
                  i++;
               }
            }
         }
      }

      if (index >= 0) {
         return index;
      }

      // The error message lists the cursor's columns as a comma-separated list; if reading them
      // throws, the message says "unknown" instead.
      String colList = "unknown";
      try {
         String[] originalNames = c.getColumnNames();
         Intrinsics.checkNotNullExpressionValue(originalNames, "c.columnNames");
         colList = ArraysKt.joinToString(originalNames, ", ", "", "", -1, "...", null);
      } catch (Exception e) {
         // keep "unknown" when the column names cannot be read
      }

      throw new IllegalArgumentException("column '" + name + "' does not exist. Available columns: " + colList);
   }

   /**
    * Maps a repeat code to a display label. CategoryHelper.fromCode returning 0 and any ordinal
    * beyond 34 both give an empty string.
    */
   public static String getRepeatLabel(Context context, int type) {
      int optionId = CategoryHelper.fromCode(type);
      if (optionId == 0) {
         return "";
      }
      // Cases 8–12 join the case-7 label with a second label, separated by a comma. Cases 14–20 do
      // the same with the case-13 label, 22–28 with the case-21 label, and 30–33 with the case-29
      // label.
      switch (CategoryHelper.ordinal(optionId)) {
         case 0:
            return context.getString(2131886708);
         case 1:
            return context.getString(2131886707);
         case 2:
            return context.getString(2131886559);
         case 3:
            return context.getString(2131886555);
         case 4:
            return context.getString(2131886557);
         case 5:
            return context.getString(2131886551);
         case 6:
            return context.getString(2131886553);
         case 7:
            return context.getString(2131886395);
         case 8:
            return context.getString(2131886395) + "," + context.getString(2131886396);
         case 9:
            return context.getString(2131886395) + "," + context.getString(2131886398);
         case 10:
            return context.getString(2131886395) + "," + context.getString(2131886399);
         case 11:
            return context.getString(2131886395) + "," + context.getString(2131886400);
         case 12:
            return context.getString(2131886395) + "," + context.getString(2131886397);
         case 13:
            return context.getString(2131886412);
         case 14:
            return context.getString(2131886412) + "," + context.getString(2131886414);
         case 15:
            return context.getString(2131886412) + "," + context.getString(2131886417);
         case 16:
            return context.getString(2131886412) + "," + context.getString(2131886416);
         case 17:
            return context.getString(2131886412) + "," + context.getString(2131886415);
         case 18:
            return context.getString(2131886412) + "," + context.getString(2131886413);
         case 19:
            return context.getString(2131886412) + "," + context.getString(2131886419);
         case 20:
            return context.getString(2131886412) + "," + context.getString(2131886418);
         case 21:
            return context.getString(2131886403);
         case 22:
            return context.getString(2131886403) + "," + context.getString(2131886408);
         case 23:
            return context.getString(2131886403) + "," + context.getString(2131886405);
         case 24:
            return context.getString(2131886403) + "," + context.getString(2131886410);
         case 25:
            return context.getString(2131886403) + "," + context.getString(2131886404);
         case 26:
            return context.getString(2131886403) + "," + context.getString(2131886409);
         case 27:
            return context.getString(2131886403) + "," + context.getString(2131886407);
         case 28:
            return context.getString(2131886403) + "," + context.getString(2131886406);
         case 29:
            return context.getString(2131886422);
         case 30:
            return context.getString(2131886422) + "," + context.getString(2131886426);
         case 31:
            return context.getString(2131886422) + "," + context.getString(2131886424);
         case 32:
            return context.getString(2131886422) + "," + context.getString(2131886425);
         case 33:
            return context.getString(2131886422) + "," + context.getString(2131886423);
         case 34:
            return context.getString(2131886411);
         default:
            return "";
      }
   }

   public static Intent getParentActivityIntent(Activity activity) {
      // Activity.getParentActivityIntent is tried first, and the manifest is read only when it returns null.
      Intent result = activity.getParentActivityIntent();
      if (result != null) {
         return result;
      } else {
         String parentActivity;
         try {
            parentActivity = getParentActivityName(activity, activity.getComponentName());
         } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalArgumentException(e);
         }

         // No parent declared in the manifest gives null.
         if (parentActivity != null) {
            ComponentName target = new ComponentName(activity, parentActivity);

            try {
               // When the parent declares no parent of its own, it is treated as a task root and
               // gets a MAIN/LAUNCHER intent from makeMainActivity. Otherwise it gets a plain
               // explicit intent. A parent name that cannot be resolved is logged, and the method
               // returns null.
               return getParentActivityName(activity, target) == null
                  ? Intent.makeMainActivity(target)
                  : new Intent().setComponent(target);
            } catch (PackageManager.NameNotFoundException e) {
               StringBuilder sb = new StringBuilder();
               sb.append("getParentActivityIntent: bad parentActivityName '");
               sb.append(parentActivity);
               sb.append("' in manifest");
               Log.e("NavUtils", sb.toString());
            }
         }

         return null;
      }
   }

   /**
    * Same parent resolution as getParentActivityIntent, but for any component. The parent is built
    * in the target's package, and a missing target throws NameNotFoundException to the caller.
    */
   public static Intent getParentIntentForName(Context context, ComponentName target) throws PackageManager.NameNotFoundException {
      String parentActivity = getParentActivityName(context, target);
      if (parentActivity == null) {
         return null;
      } else {
         ComponentName parentComponent = new ComponentName(target.getPackageName(), parentActivity);
         return getParentActivityName(context, parentComponent) == null
            ? Intent.makeMainActivity(parentComponent)
            : new Intent().setComponent(parentComponent);
      }
   }

   /**
    * Reads the parentActivityName attribute first. If it is absent, the method falls back to the
    * android.support.PARENT_ACTIVITY meta-data entry.
    */
   public static String getParentActivityName(Context context, ComponentName target) throws PackageManager.NameNotFoundException {
      PackageManager pm = context.getPackageManager();
      ActivityInfo info;
      // The flag value passed to getActivityInfo depends on the API level; each branch fetches the
      // same ActivityInfo, including the meta-data that is read below.
      if (Build.VERSION.SDK_INT >= 29) {
         info = pm.getActivityInfo(target, 269222528);
      } else if (Build.VERSION.SDK_INT >= 24) {
         info = pm.getActivityInfo(target, 787072);
      } else {
         info = pm.getActivityInfo(target, 640);
      }

      if (info.parentActivityName != null) {
         return info.parentActivityName;
      } else if (info.metaData == null) {
         return null;
      } else {
         String parentName = info.metaData.getString("android.support.PARENT_ACTIVITY");
         if (parentName == null) {
            return null;
         } else if (parentName.charAt(0) == '.') {
            StringBuilder sb = new StringBuilder();
            sb.append(context.getPackageName());
            sb.append(parentName);
            return sb.toString();
         } else {
            return parentName;
         }
      }
   }

   /**
    * Returns the amount of the first item whose period equals yearMonth. A null list or no match
    * gives 0, and later duplicates are ignored. Every element must be an AccountItem.
    */
   public static long findAmountByKey(String yearMonth, List items) {
      if (items == null) {
         return 0L;
      } else {
         long amount = 0L;
         Iterator iterator = items.iterator();

         while (iterator.hasNext()) {
            AccountItem item = (AccountItem)iterator.next();
            if (item.period.equals(yearMonth)) {
               amount = item.amount;
               break;
            }
         }
         return amount;
      }
   }

   /**
    * Converts "year-month" text for display. For input "<year>-05", Chinese locales get
    * "<year>年05月" and others get "May <year>". A string without a dash, or with one only at index
    * 0, is returned unchanged.
    */
   public static String formatMonthYear(Context context, String magentYear) {
      String[] months = new String[]{
         "January",
         "February",
         "March",
         "April",
         "May",
         "June",
         "July",
         "August",
         "September",
         "October",
         "November",
         "December"
      };
      // The month part must be a number from 1 to 12, because it is used, minus one, as an index
      // into months.
      if (magentYear.indexOf("-") > 0) {
         String[] ym = magentYear.split("-");
         return ViewUtils.isChinese(context)
            ? new StringBuilder().append(ym[0]).append("年").append(ym[1]).append("月").toString()
            : months[Integer.parseInt(ym[1]) - 1] + " " + ym[0];
      } else {
         return magentYear;
      }
   }

   /**
    * Applies a single tint color through DrawableCompat, which supports API levels where Drawable
    * has no tint methods of its own.
    */
   public static void MatrixUtils(Drawable src, int trint) {
      DrawableCompat.setTint(src, trint);
   }

   public static void setDrawableTintList(Drawable src, ColorStateList list) {
      DrawableCompat.setTintList(src, list);
   }

   public static void setDrawableTintMode(Drawable src, PorterDuff.Mode mode) {
      DrawableCompat.setTintMode(src, mode);
   }

   /**
    * Used for fixed-width fields: the size from the header must equal intMax exactly. For example,
    * an int field whose header says 8 throws "Expected size 4 got 8 (0x8)".
    */
   public static void enforceSize(Parcel parcel, int off, int intMax) {
      int size = readSize(parcel, off);
      if (size != intMax) {
         String hex = Integer.toHexString(size);
         StringBuilder s10 = new StringBuilder(hex.length() + 46);
         s10.append("Expected size ");
         s10.append(intMax);
         s10.append(" got ");
         s10.append(size);
         s10.append(" (0x");
         s10.append(hex);
         s10.append(")");
         throw new BadParcelableException(s10.toString());
      }
   }

   /**
    * Makes sure table exists and has the expected columns. The table is created if missing, every
    * column in the comma-separated requiredColumns must be present, and optional columns are
    * added. Leftover columns are only logged.
    */
   public static void ensureTable(DatabaseHelper c, SQLiteDatabase db, String table, String tableCreateSql, String requiredColumns, String[] columnsToAdd) {
      LogWriter log = c.warnLog;
      Cursor cursor = null;
      boolean exists = false;
      try {
         // A query error is logged and leaves exists false, so the create statement is still run.
         cursor = db.query("SQLITE_MASTER", new String[]{"name"}, "name=?", new String[]{table}, null, null, null);
         exists = cursor.moveToFirst();
      } catch (SQLiteException e) {
         log.writeWithArgs(table, e, "Error querying for table");
      } finally {
         if (cursor != null) {
            cursor.close();
         }
      }

      if (!exists) {
         db.execSQL(tableCreateSql);
      }

      try {
         HashSet columns = getTableColumns(table, db);

         // Each matched column is removed from the set, so the columns left over afterwards are
         // those the caller did not list.
         for (String column : requiredColumns.split(",")) {
            if (!columns.remove(column)) {
               StringBuilder sb = new StringBuilder(table.length() + 35 + String.valueOf(column).length());
               sb.append("Table ");
               sb.append(table);
               sb.append(" is missing required column: ");
               sb.append(column);
               throw new SQLiteException(sb.toString());
            }
         }

         if (columnsToAdd != null) {
            int i = 0;

            // columnsToAdd holds pairs: a column name at an even index and, after it, the SQL that
            // adds that column. The SQL runs only when the name is not already present.
            while (true) {
               if (i >= columnsToAdd.length) {
                  break;
               }

               // pairs of column name and the SQL that adds it
               if (!columns.remove(columnsToAdd[i])) {
                  db.execSQL(columnsToAdd[i + 1]);
               }

               i += 2;
            }
         }

         if (!columns.isEmpty()) {
            log.writeWithArgs(table, TextUtils.join(", ", columns), "Table has extra columns. table, columns");
         }
      } catch (SQLiteException e) {
         c.errorLog.writeWithArg(table, "Failed to verify columns on table that was just created");
         throw e;
      }
   }

   /**
    * tableStatement is placed straight into the SQL text. LIMIT 0 returns no rows but still yields
    * the column names, which is all this method needs.
    */
   public static HashSet getTableColumns(String tableStatement, SQLiteDatabase db) {
      HashSet columns = new HashSet();
      StringBuilder sb = new StringBuilder(tableStatement.length() + 22);
      sb.append("SELECT * FROM ");
      sb.append(tableStatement);
      sb.append(" LIMIT 0");
      Cursor cursor = db.rawQuery(sb.toString(), null);

      try {
         Collections.addAll(columns, cursor.getColumnNames());
      } finally {
         cursor.close();
      }

      return columns;
   }

   /**
    * Clears read and write permission for everyone, then grants both back to the owner only. Each
    * step that fails is logged, and the remaining steps still run.
    */
   public static void restrictDatabasePermissions(DatabaseHelper c, SQLiteDatabase db) {
      File file = new File(db.getPath());
      if (!file.setReadable(false, false)) {
         c.warnLog.write("Failed to turn off database read permission");
      }

      if (!file.setWritable(false, false)) {
         c.warnLog.write("Failed to turn off database write permission");
      }

      if (!file.setReadable(true, true)) {
         c.warnLog.write("Failed to turn on database read permission for owner");
      }

      if (!file.setWritable(true, true)) {
         c.warnLog.write("Failed to turn on database write permission for owner");
      }
   }

   /**
    * Returns the total of the amounts in the given list, converted from cents.
    *
    * @param list the items to sum; may be {@code null} or empty
    * @return the total, or {@code 0} if the list is {@code null} or empty
    */
   public static String sumAmounts(List<AccountSummary> list) {
      long sum = 0L;
      // The empty case returns the text "0.00". Other results come from String.valueOf(float), so
      // a total of 100 cents gives "1.0" and not "1.00".
      if (list == null || list.size() == 0) {
         return "0.00";
      }
      Iterator iterator = list.iterator();
      while (iterator.hasNext()) {
         AccountSummary item = (AccountSummary)iterator.next();
         sum += item.amount;
      }
      // Converts cents to units: 150 and 275 sum to 425, which becomes 4.25.
      float amount = (float)sum / 100.0F;
      return String.valueOf(amount);
   }

   /**
    * Converts the milliseconds until the target into whole days. Positive values are truncated,
    * and negative values are moved down one before truncation. For example, 2.7 days gives 2 and
    * -0.5 days gives (int) -1.5 = -1, so a time earlier today already counts as past.
    */
   public static int getDaysUntil(String targetDateStr) {
      int distanceDay = 0;
      Calendar targetDate = parseCalendar(targetDateStr);
      float differ = (float) AppFormats.millisUntil(targetDate);
      double days = differ / 86400000;
      if (days < 0) {
         distanceDay = (int) (days - 1);
      } else {
         distanceDay = (int) (days);
      }
      return distanceDay;
   }

   /**
    * Cycle types 1 (every N days), 2 (weekly), 3 (monthly) and 4 (yearly) move a past target
    * forward. Any other type keeps the stored date, and distanceDay is set in every case.
    */
   public static void refreshTargetDate(CountdownData item) {
      String date = item.getTargetDate();
      switch (item.getCycleType()) {
         // A past date moves forward period by period until it is no longer past (its next
         // occurrence). Every 0 days never moves.
         case 1:// 每N天
            int days = item.getCycleNumber();
            // Each step parses the stored string again and formats it back in the same pattern. A
            // cycle number of 0 or less leaves the date unchanged, and this guard keeps the loop
            // from running forever.
            while (days > 0 && getDaysUntil(date) < 0) {
               Calendar calendar = parseCalendar(date);
               SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale
                  .getDefault());
               calendar.add(Calendar.DATE, days);
               date = formatter.format(calendar.getTime());
            }
            break;

         case 2: // 每周
            while (getDaysUntil(date) < 0) {
               Calendar calendar = parseCalendar(date);
               SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale
                  .getDefault());
               calendar.add(Calendar.DATE, 7);
               date = formatter.format(calendar.getTime());
            }
            break;

         case 4: // 每年
            while (getDaysUntil(date) < 0) {
               Calendar calendar = parseCalendar(date);
               SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale
                  .getDefault());
               calendar.add(Calendar.YEAR, 1);
               date = formatter.format(calendar.getTime());
            }
            break;

         case 3: // 每月
            while (getDaysUntil(date) < 0) {
               Calendar calendar = parseCalendar(date);
               SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale
                  .getDefault());
               calendar.add(Calendar.MONTH, 1);
               date = formatter.format(calendar.getTime());
            }
            break;
      }
      // The target is written back before the day count, so distanceDay always matches the stored
      // date.
      item.setTargetDate(date);

      Object[] infoObjs = new Object[]{item.getCountdownName(), item.getCycleType(), date, getDaysUntil(date)};
      Timber.i("倒计时目标名称：%s，类型：%s，目标日期：%s，计算的剩余天数：%s", infoObjs);
      item.setDistanceDay(getDaysUntil(date));
   }

   /**
    * Returns the hex form of the digest of data under the algorithm that Codec.reveal names; null
    * input gives null.
    */
   public static String md5(String data) {
      if (data == null) return null;

      byte[] bs = null;
      String s = null;
      try {
         MessageDigest md5 = MessageDigest.getInstance(Codec.reveal("ETUQ1"));
         md5.update(Codec.toBytes(data));
         bs = md5.digest();
      } catch (Throwable e) {
         ErrorReporter.report("MD5", "gmb", e);
         // If the digest fails, the error is reported and an empty array is hex-encoded in its
         // place. If hex encoding fails, the error is reported and null is returned.
         bs = new byte[0];
      }
      try {
         s = Codec.toHex(bs);
      } catch (Throwable e) {
         ErrorReporter.report("ut", "h2s", e);
      }
      return s;
   }

   /**
    * Decodes the key text with KeyDecoder and builds a public key from the bytes as an X.509
    * SubjectPublicKeyInfo. The three failure types become plain Exceptions whose messages mean "no
    * such algorithm", "invalid public key" and "public key data is empty".
    */
   public static PublicKey parsePublicKey(String publicKeyStr) throws Exception {
      try {
         byte[] buffer = KeyDecoder.decode(publicKeyStr);
         KeyFactory keyFactory = KeyFactory.getInstance(Codec.reveal("EUlNB"));
         X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
         return keyFactory.generatePublic(keySpec);
      } catch (NoSuchAlgorithmException e) {
         throw new Exception("无此算法");
      } catch (InvalidKeySpecException e) {
         throw new Exception("公钥非法");
      } catch (NullPointerException e) {
         throw new Exception("公钥数据为空");
      }
   }

   /**
    * Same check as enforceSize, but for a size the caller has already read, so no header int is
    * read here.
    */
   public static void checkSize(Parcel parcel, int size, int intMax) {
      if (size != intMax) {
         String hex = Integer.toHexString(size);
         StringBuilder s10 = new StringBuilder(hex.length() + 46);
         s10.append("Expected size ");
         s10.append(intMax);
         s10.append(" got ");
         s10.append(size);
         s10.append(" (0x");
         s10.append(hex);
         s10.append(")");
         throw new BadParcelableException(s10.toString());
      }
   }

   /**
    * Theme colors and light colors get the second resource color, and dark colors get the first;
    * the rule for light matches isLightColor.
    */
   public static int getBackgroundColor(Context context, int color) {
      int defaultColor = context.getColor(2131099784);
      int altColor = context.getColor(2131099792);
      if (isThemeColor(context, color)) {
         return altColor;
      } else {
         if (!ViewUtils.isDarkColor(color)) {
            defaultColor = altColor;
         }

         return defaultColor;
      }
   }

   /**
    * Reads the object header int, including an extended size if the header signals one, and
    * returns the end offset of the object. Callers hand that offset to checkOverread after reading
    * the fields.
    */
   public static int readObjectHeader(Parcel parcel) {
      int header = parcel.readInt();
      int size = readSize(parcel, header);
      int start = parcel.dataPosition();
      // The low 16 bits of the header must equal 20293; any other value throws with the header in
      // hex.
      if ((65535 & header) != 20293) {
         String hex = String.valueOf(Integer.toHexString(header));
         throw new BadParcelableException(hex.length() != 0
            ? "Expected object header. Got 0x".concat(hex)
            : new String("Expected object header. Got 0x"));
      } else {
         int result = size + start;
         // result < start catches int overflow of size + start, and the upper bound keeps the end
         // inside the parcel. For example, start 4 and size 100 in an 80-byte parcel throws.
         if (result >= start && result <= parcel.dataSize()) {
            return result;
         } else {
            StringBuilder sb = new StringBuilder(54);
            sb.append("Size read is invalid start=");
            sb.append(start);
            sb.append(" end=");
            sb.append(result);
            throw new BadParcelableException(sb.toString());
         }
      }
   }

   // The size sits in the upper 16 bits of the header, unless they are all set and it follows as an int
   public static int readSize(Parcel parcel, int off) {
      // Header 0x00080003 gives size 8 with no further read. A header whose upper 16 bits are
      // 0xFFFF gives a size taken from the next int.
      return (off & -65536) != -65536 ? off >> 16 & '\uffff' : parcel.readInt();
   }

   /**
    * Follows the same pattern as readBundle: a zero size gives null, and otherwise the read
    * position is set to the end of the field after readString.
    */
   public static String readString(Parcel parcel, int off) {
      int length = readSize(parcel, off);
      int i = parcel.dataPosition();
      if (length == 0) {
         return null;
      } else {
         String s = parcel.readString();
         parcel.setDataPosition(i + length);
         return s;
      }
   }

   /**
    * A zero size gives null without calling the creator. Otherwise the position is moved to the
    * field's declared end after createFromParcel, whatever the creator consumed.
    */
   public static Parcelable readParcelable(Parcel parcel, int off, Parcelable.Creator creator) {
      int size = readSize(parcel, off);
      int start = parcel.dataPosition();
      if (size == 0) {
         return null;
      } else {
         Parcelable p = (Parcelable)creator.createFromParcel(parcel);
         parcel.setDataPosition(start + size);
         return p;
      }
   }

   /**
    * Same size handling as readParcelable, applied to a typed array built with the given creator.
    */
   public static Object[] readTypedArray(Parcel parcel, int off, Parcelable.Creator creator) {
      int size = readSize(parcel, off);
      int start = parcel.dataPosition();
      if (size == 0) {
         return null;
      } else {
         Object[] ts = parcel.createTypedArray(creator);
         parcel.setDataPosition(start + size);
         return ts;
      }
   }

   /**
    * The field must declare exactly 4 bytes, and any non-zero int reads as true.
    */
   public static boolean readBoolean(Parcel parcel, int off) {
      enforceSize(parcel, off, 4);
      return parcel.readInt() != 0;
   }

   public static int readInt(Parcel parcel, int off) {
      enforceSize(parcel, off, 4);
      return parcel.readInt();
   }

   public static long readLong(Parcel parcel, int off) {
      enforceSize(parcel, off, 8);
      return parcel.readLong();
   }

   /**
    * Copies an AccountData record into an EntryData row for display. The timestamp is formatted in
    * the locale's pattern, and the comma-separated typeName is split into a title and a category.
    */
   public static EntryData toBillItem(AccountData record, Context context) {
      String pattern = ViewUtils.isChinese(context) ? "yyyy年MM月dd日 HH:mm" : "yyyy-MM-dd HH:mm";
      String time = AppFormats.formatMillis(record.timestamp, pattern);
      long amount = record.amount;
      String title = record.typeCode;
      String remark = record.remark;
      // A name such as "Food,Lunch" gives title "Food" and category "Lunch". Any other number of
      // parts keeps the whole name as the title with an empty category.
      String[] parts = record.typeName.split(",");
      String account = record.unit;
      int typeCode = record.colorIndex;
      int[] types = CategoryHelper.values(8);
      int type = 0;
      // Picks the first of the eight CategoryHelper values whose ordinal equals the record's
      // colorIndex; with no match, type stays 0.
      for (int candidate : types) {
         if (CategoryHelper.ordinal(candidate) == typeCode) {
            type = candidate;
            break;
         }
      }
      String category = parts.length == 2 ? parts[0] : record.typeName;
      String subCategory = parts.length == 2 ? parts[1] : "";
      EntryData item = new EntryData();
      item.date = time;
      item.amount = amount;
      item.currency = title;
      item.title = category;
      item.account = account;
      item.type = type;
      item.note = remark;
      item.category = subCategory;
      return item;
   }

   /**
    * Converts every record with toBillItem. A null or empty list gives an empty, non-null list,
    * and each element must be an AccountData.
    */
   public static ArrayList toCountdownItems(Context context, List records) {
      ArrayList items = new ArrayList<>();
      if (records != null && records.size() != 0) {
         for (AccountData record : (List<AccountData>) records) {
            items.add(toBillItem(record, context));
         }
      }
      return items;
   }

   /**
    * Builds the same list as toCountdownItems, with the same rules for null, empty and element
    * types.
    */
   public static ArrayList toCountdownList(Context context, List records) {
      ArrayList items = new ArrayList<>();
      if (records != null && records.size() != 0) {
         for (AccountData record : (List<AccountData>) records) {
            items.add(toBillItem(record, context));
         }
      }
      return items;
   }

   /**
    * 按月（1-12 月）计算收入减支出的结余，金额由分换算为元
    *
    * @param incomes  各月收入
    * @param expenses 各月支出
    * @return 月份到结余的映射
    */
   public static TreeMap buildMonthlyBalance(List<AccountItem> incomes, List<AccountItem> expenses) {
      // The year prefix is the first five characters of the first period, such as "<year>_", taken
      // from incomes if any, else from expenses, else from AppFormats.yearKey plus "_".
      String tmpKey;
      if (incomes != null && incomes.size() > 0) {
         tmpKey = incomes.get(0).period.substring(0, 5);
      } else if (expenses != null && expenses.size() > 0) {
         tmpKey = expenses.get(0).period.substring(0, 5);
      } else {
         tmpKey = AppFormats.yearKey() + "_";
      }

      TreeMap balanceMap = new TreeMap();
      for (int month = 1; month <= 12; month++) {
         // The month is zero-padded, so month 3 looks up "<prefix>03". When a list has no matching
         // period, findAmountByKey treats it as 0.
         String key = CategoryHelper.newBuilder(tmpKey)
            .append(String.format(Locale.getDefault(), "%02d", month)).toString();
         long income = findAmountByKey(key, incomes);
         long expense = findAmountByKey(key, expenses);
         // Income 12000 and expense 4550 give a balance of 74.5. Each of the 12 months gets an
         // entry, even without data, and months are Integer keys in ascending order.
         float balance = (float) (income - expense) / 100;
         balanceMap.put(month, balance);
      }
      Object[] debugObjs = new Object[]{new Gson().toJson(expenses)};
      Timber.i("打印每个月支出信息%s", debugObjs);
      Timber.i("打印每个月收入信息%s", new Gson().toJson(incomes));
      Timber.i("打印每个月结余信息%s", balanceMap.toString());

      return balanceMap;
   }

   /**
    * 按键合并收入与支出，得到结余（元）
    *
    * @param incomes  收入
    * @param expenses 支出
    * @return 键到结余的映射
    */
   public static TreeMap buildYearTotals(List<AccountSummary> incomes, List<AccountSummary> expenses) {
      // Keys are ordered by SortComparator(1), not by natural string order.
      TreeMap<String, Float> balanceMap = new TreeMap<>(new SortComparator(1));
      // 添加收入数据
      if (incomes != null) {
         for (AccountSummary income : incomes) {
            // Incomes are stored first; if one period appears twice in incomes, the later amount
            // replaces the earlier one.
            balanceMap.put(income.period, (float) income.amount / 100);
         }
      }
      // 添加支出数据
      if (expenses != null) {
         for (AccountSummary expense : expenses) {
            // A period with both income and expense gets income minus expense. For example, income
            // 5000 and expense 8000 give -30.0, and an expense-only period gives the negative
            // expense.
            if (balanceMap.containsKey(expense.period)) {
               Float currentBalance = balanceMap.get(expense.period);
               if (currentBalance == null) {
                  currentBalance = 0.0f;
               }
               balanceMap.put(expense.period, currentBalance - (float) expense.amount / 100);
            } else {
               // 如果本月没有收入，直接添加负数作为余额
               balanceMap.put(expense.period, -((float) expense.amount / 100));
            }
         }
      }
      return balanceMap;
   }

   /**
    * 获取周。中文用汉字，英文用简写。
    */
   public static String getWeekdayName(Context context, Calendar calendar) {
      String[] chineseWeekdays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五",
         "星期六"};
      String[] englishWeekdays = {"Sun", "Mon", "Tue", "Wed", "Thur", "Fri", "Sat"};

      String weekday = "";
      // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so num - 1 indexes both arrays
      // starting at Sunday.
      int num = calendar.get(Calendar.DAY_OF_WEEK);
      if (ViewUtils.isChinese(context)) {
         weekday = chineseWeekdays[num - 1];
      } else {
         weekday = englishWeekdays[num - 1];
      }
      return weekday;
   }

   /**
    * Returns the resolved data of a theme attribute. An unset attribute throws an
    * IllegalArgumentException that names the caller and the attribute's resource name.
    */
   public static int getThemeAttrData(Context context, String callerName, int attr) {
      TypedValue tv = resolveThemeAttribute(context, attr);
      if (tv == null) {
         throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", callerName, context.getResources().getResourceName(attr)));
      } else {
         return tv.data;
      }
   }

   /**
    * resolveRefs is true, so references are followed to their final value. The result is null when
    * the theme does not define the attribute.
    */
   public static TypedValue resolveThemeAttribute(Context context, int attr) {
      TypedValue tv = new TypedValue();
      return context.getTheme().resolveAttribute(attr, tv, true) ? tv : null;
   }

   public static void setTextSizeClamped(int size, boolean isBillPage, TextView... views) {
      // Limits the size to between 24 and 52, so 60 becomes 52 and 10 becomes 24.
      size = Math.max(24, Math.min(size, 52));
      for (TextView view : views) {
         // Views not on the bill page are 4 smaller, which gives a range of 20 to 48. Null entries
         // in views are skipped.
         int finalSize = isBillPage ? size : size - 4;
         if (view != null) {
            view.setTextSize(finalSize);
         }
      }
   }

   /**
    * 根据主题色ID判断是否为应用内部定义的标准主题色
    *
    * @param context 上下文
    * @param colorId 要判断的色值（包含Alpha通道）
    * @return true表示是应用内标准主题色，false表示非标准颜色
    */
   public static boolean isThemeColor(Context context, int colorId) {
      // 检查是否为应用内定义的标准主题色值
      return colorId == context.getColor(2131099934) ||
         colorId == context.getColor(2131099928) ||
         colorId == context.getColor(2131099938) ||
         colorId == context.getColor(2131099941) ||
         colorId == context.getColor(2131099930) ||
         colorId == context.getColor(2131099692) ||
         colorId == context.getColor(2131099943) ||
         colorId == context.getColor(2131099932);
   }

   /**
    * 根据主题索引和透明色，获取对应的主题色
    *
    * @param index       主题索引
    * @param transparent 透明色
    * @param context     上下文
    * @return 颜色值
    */
   public static int resolveColor(int index, int transparent, Context context) {
      // Indexes 0–7 pick the matching theme color from getThemeColor, index 8 uses the caller's
      // custom color, and any other index gives 0.
      if (index >= 0 && index < 8) {
         return getThemeColor(context, index);
      } else if (index == 8) {
         // The masked value is a signed int, so the color is forced opaque when its alpha is 0 or
         // 0x80 and above. For example, 0x00123456 and 0x80123456 both become 0xFF123456, while
         // 0x40123456 stays unchanged.
         if ((transparent & 0xFF000000) <= 0) {
            transparent |= 0xFF000000; // 高位字节不为正时，补全为不透明
         }
         return transparent;
      } else {
         return 0;
      }
   }

   /**
    * 根据主题索引获取主题中对应的颜色
    *
    * @param context 上下文
    * @param index   主题索引
    * @return 颜色值
    */
   public static int getThemeColor(Context context, int index) {
      // Indexes 0–7 map to the same eight color resources that isThemeColor checks, so every color
      // returned here is recognised as a theme color. Any other index gives 0.
      switch (index) {
         case 0:
            return context.getColor(2131099928);
         case 1:
            return context.getColor(2131099943);
         case 2:
            return context.getColor(2131099934);
         case 3:
            return context.getColor(2131099692);
         case 4:
            return context.getColor(2131099941);
         case 5:
            return context.getColor(2131099938);
         case 6:
            return context.getColor(2131099930);
         case 7:
            return context.getColor(2131099932);
         default:
            return 0;
      }
   }

   /**
    * Default hook for subclasses; the base class never claims back handling.
    */
   public boolean shouldHandleBack() {
      return false;
   }

   @Override
   public void onAnimationStart(View view) {
   }

   /**
    * Subclasses supply the framer that setCompressor, flush and writeMessage all use. It is called
    * again on each use, so it should keep returning the same writer.
    */
   public abstract Framer getStreamWriter();

   @Override
   public void setCompressor(Compressor compressor) {
      Framer writer = this.getStreamWriter();
      // The writer is fetched before the null check, so getStreamWriter runs even when compressor
      // is null and the call then throws.
      com.google.common.base.Preconditions.checkNotNull(compressor, "compressor");
      writer.setCompressor(compressor);
   }

   @Override
   public void flush() {
      // Flushing a closed writer is skipped without an error.
      if (!this.getStreamWriter().isClosed()) {
         this.getStreamWriter().flush();
      }
   }

   /**
    * Payloads sent after the writer closes are dropped. The stream is closed in every case,
    * including when writePayload throws, so the caller no longer owns it.
    */
   @Override
   public void writeMessage(InputStream stream) {
      com.google.common.base.Preconditions.checkNotNull(stream, "message");
      try {
         if (!this.getStreamWriter().isClosed()) {
            this.getStreamWriter().writePayload(stream);
         }
      } finally {
         GrpcUtil.closeQuietly(stream);
      }
   }

   public abstract boolean addListener(StreamListener listener);

   public abstract void removeListener(StreamListener listener);

   /**
    * Default gives no action mode; subclasses may override it to create one from callback.
    */
   public ActionMode createLogger(ActionMode.Callback callback) {
      return null;
   }

   public abstract void mAmountFormatter(int resId);

   public abstract void setTitle(CharSequence title);

   public abstract void setSubtitle(CharSequence subtitle);

   public abstract void setLogo(Drawable logo);

   public abstract void setDisplayHomeAsUp(boolean showHomeAsUp);

   public abstract void setHomeButtonEnabled(boolean enableHome);

   public abstract int getDisplayFlags();

   public abstract Context getContext();

   public abstract boolean isInteractive();

   /**
    * Subclasses resolve host, and unknown hosts are reported with UnknownHostException.
    */
   public abstract ServiceBridge resolveHost(String host) throws UnknownHostException;

   @Override
   public void onAnimationCancel(View view) {
   }

   public void onPostResume() {

   }

   /**
    * These default hooks return false until a subclass overrides them.
    */
   public boolean isEnabled() {
      return false;
   }

   public abstract void setCancelable(boolean cancelable);

   public abstract void setFocusable(boolean focusable);

   public abstract void invalidateView();

   public abstract void reset();

   public abstract boolean onKeyShortcut(int keyCode, KeyEvent keyEvent);

   public boolean onKeyEvent(KeyEvent keyEvent) {
      return false;
   }

   public boolean isSupportedDevice() {
      return false;
   }

}
