/*
 * Counts how often this background work runs per day, month and year, and reports those counts
 * with device details to a server. doWork calls loadCounts, which reads the saved JSON map through
 * loadCountMap into the three count fields. doWork then raises each count by one, writes them back
 * into countMap, calls uploadAppData, and last saves countMap as JSON under "map" in the
 * "startupCount_log" preferences. uploadAppData reads the fields and countMap set by those earlier
 * steps, so it must run after loadCounts and the increments. getInstallTime supplies the install
 * time sent with the report and stores it in ConfigStore on first use.
 */
package com.example.simplecalculate.service;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import net.ReportCallback;

import app.holder.ConfigStore;

import util.ViewUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import util.AppFormats;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.data.CalPostDeviceData;
import com.example.simplecalculate.data.CountdownData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import timber.log.Timber;

import net.DeviceReporter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 后台服务
 * 1. 用来检测用户调用App这个行为生成本地文件储存
 * 2. 等待时机上报到服务器
 */
public class RequestWork extends Worker {
    /**
     * These counters hold the values stored under the AppFormats.todayKey(), AppFormats.monthKey() and AppFormats.yearKey() keys of
     * countMap. loadCounts sets them, and doWork then raises each by one.
     */
    public int dayCount; //启动次数
    public int monthCount;//启动次数
    public int yearCount;//启动次数
    /**
     * Keyed by AppFormats.todayKey(), monthKey() and yearKey(), with counts stored as strings;
     * loadCounts replaces it on each run, doWork updates and saves it, and uploadAppData sends it
     * as JSON.
     */
    public Map countMap;

    public RequestWork(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    /**
     * 获取app的安装时间
     */
    public static String getInstallTime(Context context) {
        // Returns the first target date in the stored "countdown_list_install" list. When nothing
        // is stored there, it takes the first target date from "countdown_list", or else the
        // current time formatted as yyyy-MM-dd HH:mm:ss, and saves it as a one-entry list, so
        // later calls return that same value instead of a new time.
        List<CountdownData> list;
        ConfigStore configStore = ConfigStore.getInstance(context);
        String installTime = configStore.getStringPref("countdown_list_install");
        String datetime = AppFormats.formatDate("yyyy-MM-dd HH:mm:ss", new Date());
        if (ViewUtils.isNotEmpty(installTime)) {
            Gson gson = new Gson();
            list = gson.fromJson(installTime, new TypeToken<List<CountdownData>>() {
            }.getType());
            // A stored empty list leaves datetime at the current time and nothing is saved again,
            // so each such call returns a fresh time.
            if (list.size() >= 1) {
                datetime = list.get(0).getTargetDate();
            }
        } else {
            list = new ArrayList<>();
            CountdownData countdownData = new CountdownData(0, 0, "default_countdown", AppFormats.formatDate("yyyy-MM-dd HH:mm:ss", new Date()));
            String countdown = ConfigStore.getInstance(context).getStringPref("countdown_list");
            String time = AppFormats.formatDate("yyyy-MM-dd HH:mm:ss", new Date());
            if (ViewUtils.isNotEmpty(countdown)) {
                Gson gson = new Gson();
                List<CountdownData> testList = gson.fromJson(countdown, new TypeToken<List<CountdownData>>() {
                }.getType());
                if (testList.size() >= 1) {
                    time = testList.get(0).getTargetDate();
                }

            }
            // A null or empty target date from countdown_list keeps the current time already set
            // on countdownData.
            if (ViewUtils.isNotEmpty(time)) {
                countdownData.setTargetDate(time);
            }
            list.add(countdownData);
            datetime = countdownData.getTargetDate();
            // 将日期添加到安装时间
            configStore.putString2("countdown_list_install", new Gson().toJson(list));
        }
        return datetime;
    }

    /**
     * Returns an empty map when nothing is saved. The checks stop at the first key found: if
     * today's key exists the map comes back unchanged, and if only this month's key is missing it
     * is added at "0" along with today's. For example, a map without today's or this month's key
     * but with this year's gets both added at "0" and keeps the year count. loadCounts counts any
     * missing key from 0.
     */
    public static Map loadCountMap(Context context) {
        Map<String, String> map = new HashMap<>(32);
        SharedPreferences preferences = context.getSharedPreferences("startupCount_log", Context.MODE_PRIVATE);
        String map2 = preferences.getString("map", "");
        if (ViewUtils.isNotEmpty(map2)) {
            map = new Gson().fromJson(map2, new TypeToken<Map<String, String>>() {
            }.getType());
            if (map.containsKey(AppFormats.todayKey())) {
                return map;
            } else {
                map.put(AppFormats.todayKey(), "0");
            }
            if (map.containsKey(AppFormats.monthKey())) {
                return map;
            } else {
                map.put(AppFormats.monthKey(), "0");
            }
            // If none of the three keys is present, the map is cleared. Only the AppFormats.yearKey() key
            // remains, at "0", so the AppFormats.todayKey() and AppFormats.monthKey() entries added just above are dropped
            // too.
            if (map.containsKey(AppFormats.yearKey())) {
                return map;
            } else {
                map.clear();
                map.put(AppFormats.yearKey(), "0");
            }
        }
        return map;
    }

    /**
     * Example: a saved map with day "2", month "5" and year "9" gives counts 3, 6 and 10, which
     * are both reported and saved. An exception while loading or parsing returns failure before
     * the save, so the stored counts stay as they were. uploadAppData catches its own exceptions,
     * so a failed report still saves the raised counts and returns success.
     */
    @NonNull
    @Override
    public final ListenableWorker.Result doWork() {
        Context applicationContext = getApplicationContext();
        try {
            loadCounts();
            countMap.put(AppFormats.todayKey(), String.valueOf(++dayCount));
            countMap.put(AppFormats.monthKey(), String.valueOf(++monthCount));
            countMap.put(AppFormats.yearKey(), String.valueOf(++yearCount));
            uploadAppData(applicationContext);
        } catch (Exception e) {
            e.printStackTrace();
            return ListenableWorker.Result.failure();
        }
        // After the three puts above, the map is never empty here, so the save runs on every run
        // that reaches this point.
        if (countMap.size() > 0) {
            String s = new Gson().toJson(countMap);
            // 加载文件
            SharedPreferences preferences = applicationContext.getSharedPreferences("startupCount_log", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            // 放置文件
            editor.putString("map", s);
            // 提交文件
            editor.apply();
        }
        return ListenableWorker.Result.success(Data.EMPTY);
    }

    /**
     * 统计历史使用计算器数次
     */
    public final void loadCounts() {
        // Reloads the stored map on each run, so the saved values are the base for the increment,
        // not values left from an earlier run.
        countMap = loadCountMap(getApplicationContext());
        Timber.d("加载统计次数信息%s", countMap.toString());
        // 统计年月启动计数
        String d1 = (String) countMap.get(AppFormats.todayKey());
        String m1 = (String) countMap.get(AppFormats.monthKey());
        String y1 = (String) countMap.get(AppFormats.yearKey());
        // A missing key counts from 0. A saved non-numeric value throws NumberFormatException,
        // which doWork turns into Result.failure().
        dayCount = d1 == null ? 0 : Integer.parseInt(d1);
        monthCount = m1 == null ? 0 : Integer.parseInt(m1);
        yearCount = y1 == null ? 0 : Integer.parseInt(y1);
    }

    /**
     * 上报到服务器
     */
    public final void uploadAppData(Context context) {
        // Fills one CalPostDeviceData from the raised counts, app and device details and the
        // install time. It then hands that data to DeviceReporter with the address, sign key and
        // key read through ViewUtils.getParameter. Any exception here is only logged, so doWork
        // still saves the counts and succeeds.
        try {
            CalPostDeviceData calPostData = new CalPostDeviceData();
            calPostData.setDayCount(dayCount);
            calPostData.setMonthCount(monthCount);
            calPostData.setYearCount(yearCount);
            calPostData.setAppLaunchCount(AppSettings.appLaunchCount);
            // This uses the in-memory map, so it holds the same counts as those set above.
            calPostData.setDetailsCount(new Gson().toJson(countMap));
            calPostData.setAppId(ViewUtils.getAppId(context));
            calPostData.setDatetime(AppFormats.nowDateTime());
            calPostData.setMobileModel(ViewUtils.getDeviceModel());

            calPostData.setSdkVersion(Build.VERSION.SDK_INT);
            calPostData.setAppVersion(ViewUtils.getAppVersion(context));
            // ANDROID_ID from Settings.Secure identifies the device in the report.
            calPostData.setDeviceId(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
            calPostData.setCalConfig("");
            calPostData.setOtherInfo("");

            // On its first call getInstallTime also writes to ConfigStore, so sending a report can
            // change stored preferences.
            String installTime = getInstallTime(context);
            Timber.d("应用的安装时间是：%s", installTime);
            calPostData.setInstallTime(installTime);
            // Screen size is sent as height*width in pixels, for example 2400*1080.
            calPostData.setMobileSize(context.getResources().getDisplayMetrics().heightPixels + "*" + context.getResources().getDisplayMetrics().widthPixels);


            String key = ViewUtils.getParameter(context, "parameter5");
            String baseUrl = ViewUtils.getParameter(context, "parameter7");
            DeviceReporter deviceReporter = new DeviceReporter();
            deviceReporter.client = AppFormats.buildHttpClient();
            deviceReporter.baseUrl = baseUrl;
            deviceReporter.signKey = ViewUtils.getParameter(context, "parameter6");

            calPostData.setKey(key);
            deviceReporter.postDevice(calPostData, new ReportCallback(0));
        } catch (Exception e) {
            Timber.e("上传app数据发生异常", new Object[]{});
            e.printStackTrace();
        }
    }

}
