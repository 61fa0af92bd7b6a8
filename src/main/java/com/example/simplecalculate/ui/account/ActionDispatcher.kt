/*
 * One callback object serves several screens, and kind picks both the branch that runs and how
 * target is cast. As a Completable observer, onSubscribe hands the disposable to the owning screen
 * for kinds 1 and above. onError logs a kind-specific message, and onComplete logs or shows
 * feedback through that screen's UI thread. As a Flow, kind 0 emits target once, while every other
 * kind runs target as a suspend block against a SafeCollector. The same kind numbers mean
 * different things in the two roles.
 */
package com.example.simplecalculate.ui.account

import timber.log.Timber
import actions.ActivityTextAction
import android.app.Activity
import android.widget.Toast
import com.example.simplecalculate.ui.history.FavoriteHistoryFragment
import com.example.simplecalculate.ui.history.HistoryFragment
import com.example.simplecalculate.ui.location.LocationActivity
import com.example.simplecalculate.ui.location.LocationListFragment
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import tasks.FragmentFlagTask

// 按 kind 区分各页面的数据操作回调，同时可作为 Flow 使用
class ActionDispatcher(val kind: Int, val target: Any) : io.reactivex.rxjava3.core.CompletableObserver, Flow<Any?> {

    /**
     * Builds the Flow form whose collect emits SharingCommand.START once and then ends.
     */
    constructor() : this(0, SharingCommand.START)

    /**
     * Stores the block as target under kind 1, so collect invokes it with a SafeCollector wrapping
     * the real collector.
     */
    constructor(block: suspend (FlowCollector<Any?>) -> Unit) : this(1, block)

    override fun onError(localThrowable: Throwable) {
        // Kinds 0 to 3 log with a stack trace. Any kind outside 0 to 3 logs without printing a stack trace.
        when (kind) {
            0 -> {
                Timber.e("账本数据清空失败")
                localThrowable.printStackTrace()
            }
            1 -> {
                Timber.e("收藏历史数据删除失败")
                localThrowable.printStackTrace()
            }
            2 -> {
                Timber.e("插入收藏数据失败")
                localThrowable.printStackTrace()
            }
            3 -> {
                Timber.e("插入位置坐标数据出现错误")
                localThrowable.printStackTrace()
            }
            else -> Timber.d("删除坐标位置数据失败")
        }
    }

    override fun onComplete() {
        // target must have the type this kind expects, or the cast throws ClassCastException. Kind
        // 0 expects a ConfigFragment, which may have left its activity before the clear ends.
        when (kind) {
            0 -> (target as ConfigFragment).context?.let { Toast.makeText(it.applicationContext, "账本数据清空完成", Toast.LENGTH_SHORT).show() }
            1 -> Timber.d("收藏历史数据删除完成")
            2 -> {
                Timber.d("插入收藏数据成功")
                val fragment = target as HistoryFragment
                // The post goes through the fragment's handler, while the text action goes through
                // the activity's runOnUiThread.
                fragment.handler.post(FragmentFlagTask(fragment, true))
                // requireActivity throws IllegalStateException if the fragment has already been
                // detached when the insert completes.
                val activity: Activity = fragment.requireActivity()
                val string = fragment.getString(2131886434)
                activity.runOnUiThread(ActivityTextAction(activity, 5, string))
            }
            3 -> {
                (target as LocationActivity).runOnUiThread(com.example.simplecalculate.ui.location.PointSavedToast(8, this))
                Timber.d("插入位置坐标数据成功")
            }
            else -> Timber.d("删除坐标位置数据成功")
        }
    }

    override fun onSubscribe(disposable: io.reactivex.rxjava3.disposables.Disposable) {
        when (kind) {
            // Kind 0 does not store the disposable anywhere.
            0 -> {
            }
            1 -> (target as FavoriteHistoryFragment).disposables.add(disposable)
            2 -> (target as HistoryFragment).disposables.add(disposable)
            3 -> (target as LocationActivity).disposables.add(disposable)
            else -> (target as LocationListFragment).disposables.add(disposable)
        }
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            // No wrapping is needed here because emit runs directly in the collecting coroutine.
            0 -> collector.emit(target)
            else -> {
                // 用安全收集器执行代码块，结束后释放拦截的续体
                val safeCollector = flow.SafeCollector(collector, coroutineContext)
                try {
                    @Suppress("UNCHECKED_CAST")
                    (target as suspend (Any?) -> Unit).invoke(safeCollector)
                } finally {
                    // Placed in finally so the intercepted continuation is released even when the
                    // block throws or is cancelled.
                    safeCollector.releaseIntercepted()
                }
            }
        }
    }

}
