/*
 * Sets up process-wide state at start and turns uncaught exceptions into a relaunch of the main
 * screen. onCreate loads AppSettings first and registers a process lifecycle observer whose
 * onStart sets the ad switch and marks foregroundReached. It then installs this object as the
 * default uncaught handler and keeps the earlier one. uncaughtException reads foregroundReached to
 * choose between passing the crash on and restarting MainActivity, and in both cases kills the
 * process.
 */
package com.example.simplecalculate.app

import timber.log.Timber
import android.app.Application
import android.content.Intent
import android.os.Process
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.beizi.fusion.BeiZis
import com.example.simplecalculate.data.AppSettings
import org.litepal.LitePal

class AppCalculator : Application(), Thread.UncaughtExceptionHandler {

    @Volatile
    private var foregroundReached = false
    private var previousHandler: Thread.UncaughtExceptionHandler? = null

    override fun onCreate() {
        super.onCreate()
        AppSettings.load(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                Timber.d("app恢复前台app启动次数统计 广告使能设置true")
                AppSettings.miscAdCalcSwitcher = true
                foregroundReached = true
            }
        })
        LitePal.initialize(applicationContext)
        // Kept so a crash before the first foreground can still reach the handler that was
        // installed before this one.
        previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
        // 注册日志输出树
        val tree = AppLogger(0)
        Timber.plant(tree)
        BeiZis.init(this, "YOUR_BEIZI_APP_ID", AdSdkController())
    }

    // 崩溃后重新打开主页面并结束当前进程
    override fun uncaughtException(t: Thread, e: Throwable) {
        val intent = Intent(this, com.example.simplecalculate.ui.activity.MainActivity::class.java)
        // NEW_TASK is needed because startActivity is called from the Application context, not
        // from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        Timber.e(e, "app应用程序出现崩溃错误：%s", e.message)
        if (!foregroundReached) {
            // The app never reached the foreground, so relaunching would crash the same way.
            previousHandler?.uncaughtException(t, e)
            Process.killProcess(Process.myPid())
            return
        }
        startActivity(intent)
        Process.killProcess(Process.myPid())
    }

}
