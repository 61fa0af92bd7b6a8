/*
 * Base activity that may open AdActivity on every resume. onResume reads the JSON list stored
 * under "countdown_list", takes its first entry and refreshes its target date. It then passes that
 * entry, with a needJudge flag, to tryLaunchAd. The isAdLaunched field carries the outcome to the
 * next resume, and onPause saves AppSettings.
 */
package com.example.simplecalculate.base;

import app.holder.ConfigStore;

import util.ViewUtils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import app.util.AppUtils;

import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.data.CountdownData;
import com.example.simplecalculate.ui.activity.AdActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import androidx.appcompat.app.AppCompatActivity;

import timber.log.Timber;

import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {
    public boolean isAdLaunched = true;

    /**
     * 尝试启动广告视图
     *
     * @param activity 上下文信息
     * @param countDownData 倒计时数据
     * @param needJudge 是否需要判断
     * @return 是否启动了广告视图
     */
    public static boolean tryLaunchAd(Activity activity, CountdownData countDownData, Boolean needJudge){
        try {
            // Example: adTriggerCount 11 with no countdown data gives |1| > 0, so isDistance is
            // true; a distanceDay of 0 makes it false whatever the count.
            boolean isDistance = AppSettings.adTriggerCount > 10 && Math.abs(countDownData == null ? 1 : countDownData.getDistanceDay()) > 0;
            // needJudge is a boxed Boolean, so a null value would throw on unboxing, land in the
            // catch and return false.
            if (needJudge && isDistance){
                //判断是否启动广告视图
                Timber.d("启动广告视图",new Object[0]);
                Intent intent = new Intent(activity, AdActivity.class);
                activity.startActivity(intent);
                return true;
            }else {
                ///是否启动广告视图的参数信息
                Object[] objects = {AppSettings.todayLaunchCount,//当天已启动了次数
                        Math.abs(countDownData == null ? 1 : countDownData.getDistanceDay()),//安装已过去的时间
                        AppSettings.subMaxCount,//subMaxCount
                        AppSettings.maxAdCount,//maxAdCount
                        needJudge};//标志位
                Timber.d("广告不启动原因\n1.当天已启动次数：%s;\n2.安装天数:%s\n3，subMaxCount:%s;\n4,maxAdCount:%s\n5.标志位:%s",objects);
            }
        }catch (Exception e) {
            e.printStackTrace();
            Log.e("MainActivity", "启动广告出现异常");
        }
        // Reached when the ad is not started, or after any exception was caught.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();

        CountdownData countDownData = null;

        try {
            ConfigStore dataUtil = ConfigStore.getInstance(this);
            String countDownDataJson = dataUtil.getStringPref("countdown_list");
            if (ViewUtils.isNotEmpty(countDownDataJson)) {
                Gson gson = new Gson();
                List<CountdownData> countDownDataList = gson.fromJson(countDownDataJson, new TypeToken<List<CountdownData>>() {
                }.getType());
                // Only the first stored entry is used; an empty list throws here, and the catch
                // below leaves countDownData null.
                countDownData = countDownDataList.get(0);
                AppUtils.refreshTargetDate(countDownData);
            }

            if (countDownData == null) {
                Timber.e("获取广告安装时间失败，结果为空", new Object[0]);
            }

        } catch (Exception e) {
            e.printStackTrace();
            Timber.e("解析时间发生异常", new Object[0]);
        }

        Boolean needJudge = false;

        // Example: subMaxCount 3, todayLaunchCount 2 and isAdLaunched true give needJudge true.
        if (AppSettings.subMaxCount >= AppSettings.todayLaunchCount && isAdLaunched) {
            //判断是否启动广告视图
            needJudge = true;
        }
        // A launch sets isAdLaunched to false, so the next resume (for instance on returning from
        // AdActivity) cannot launch again. That resume gets false back from tryLaunchAd and resets
        // the flag to true.
        isAdLaunched = !tryLaunchAd(this,countDownData,needJudge);
    }

    @Override
    public void onPause() {
        super.onPause();
        AppSettings.save(this);
    }

}
