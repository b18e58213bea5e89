/*
 * Sets up Matrix tracing and turns its issue callbacks into logs and batched performance
 * analytics. initMatrix builds Matrix once, with HiyaPluginListener and a TracePlugin configured
 * from DynamicConfigImplDemo, and then starts the plugin. Callers record user actions with
 * addAction. When Matrix reports an issue that is neither a slow method nor an ANR, the listener
 * attaches the queued actions and passes the issue to report. report adds CPU usage on an IO
 * thread and sends every eight issues as one event. runtimeDevTrace and isForeground are shared
 * flags read by the listener.
 */
package com.global.live.common

import android.app.Application
import android.content.Context
import androidx.core.content.edit
import com.global.live.ui.live.ext.isNNNEmpty
import com.global.base.utils.LiveLogUtils
import com.global.live.analytics.liveEvent
import com.global.live.background.AppInstances
import com.tencent.matrix.Matrix
import com.tencent.matrix.plugin.DefaultPluginListener
import com.tencent.matrix.report.Issue
import com.tencent.matrix.trace.TracePlugin
import com.tencent.matrix.trace.config.TraceConfig
import com.tencent.mrs.plugin.IDynamicConfig
import com.xl.basic.coreutils.log.XLLog
import org.json.JSONArray
import org.json.JSONObject
import rx.Observable
import rx.schedulers.Schedulers
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Hiya Matrix 性能监控管理器
 * 负责 Trace 插件的初始化与问题事件上报
 */
object HiyaProfilerPlugin {
    const val TAG = "HiyaPluginListener"
    const val DEV_TRACE_TAG = "HiyaDevPerf"
    val HP_ACTION_GAME:Int = 1
    val HP_ACTION_GIFT:Int = 2
    val HP_ACTION_ENTER:Int = 3
    val HP_ACTION_AVATAR:Int = 4
    val HP_ACTION_ROOM:Int = 5

    private const val EVIL_METHOD_THRESHOLD_KEY = "matrix_evil_method_threshold"
    /**
     * Set only after Matrix is initialised; addAction and repeated initMatrix calls check it.
     */
    var isInit = false
    /**
     * Only initMatrix writes this flag, and once true it stays true. The listener reads it to turn
     * on the dev log.
     */
    @JvmField
    var runtimeDevTrace = false
    var isForeground = true
    /**
     * Concurrent queue, filled by addAction and drained by the listener.
     */
    val action_list = ConcurrentLinkedQueue<String>()
    /**
     * Pending report entries, guarded by synchronizing on the array itself.
     */
    val cacheArray = JSONArray()
    private val maxCount = 8


    /** 卡顿方法耗时阈值(ms), 默认 200 */
    var evilMethodThreshold: Int
        get() = AppInstances.getCommonPreference().getInt(EVIL_METHOD_THRESHOLD_KEY, 200)
        set(value) = AppInstances.getCommonPreference().edit { putInt(EVIL_METHOD_THRESHOLD_KEY, value) }

    fun addAction(action: String) {
        // Actions are dropped before init or while in background, where the listener would not
        // report them anyway.
        if (isInit && isForeground) {
            action_list.add(action)
        }
    }

    fun initMatrix(application: Application) = initMatrix(application, this.runtimeDevTrace)

    fun initMatrix(application: Application, devTrace: Boolean) {
        // A repeated call does not rebuild Matrix; it only ORs devTrace into runtimeDevTrace. For
        // example, init(false) then init(true) turns on dev logging but keeps the trace config as
        // first built.
        if (isInit) {
            runtimeDevTrace = runtimeDevTrace || devTrace
            return
        }
        runtimeDevTrace = devTrace

        //set up matrix
        val builder = Matrix.Builder(application)
        builder.pluginListener(HiyaPluginListener(application))

        // plugin
        val plugin = configureTracePlugin(DynamicConfigImplDemo(devTrace), devTrace)
        builder.plugin(plugin)

        //init matrix
        Matrix.init(builder.build())

        // 启动 Trace 插件
        plugin?.start()

        isInit = true
    }

    /**
     * 配置 Trace 插件
     *  - 启动速度 / FPS / 卡顿方法 / ANR 监控: 始终开启
     *  - Signal ANR 监控: 仅 devTrace 或动态配置开启时
     */
    private fun configureTracePlugin(dynamicConfig: DynamicConfigImplDemo, devTrace: Boolean): TracePlugin {
        // FPS and trace flags are constants in DynamicConfigImplDemo, and its signal ANR flag
        // returns devTrace, so signal ANR tracing follows devTrace alone.
        val enableFps = dynamicConfig.isFPSEnable()
        val enableTrace = dynamicConfig.isTraceEnable()
        // Signal ANR: 动态配置开启或 devTrace 时采集
        val enableAnr = dynamicConfig.isSignalAnrTraceEnable() || devTrace

        val traceConfig = TraceConfig.Builder()
            .dynamicConfig(dynamicConfig)
            .enableFPS(enableFps)               // 帧率监控
            .enableEvilMethodTrace(enableTrace) // 卡顿方法监控（阈值默认 200ms）
            .enableAnrTrace(enableTrace)        // ANR 监控
            .enableStartup(enableTrace)         // 启动速度监控
            .enableIdleHandlerTrace(enableTrace)
            .enableSignalAnrTrace(enableAnr)
            .splashActivities("com.global.live.ui.SplashActivity;")
            .isDebug(devTrace)
            .isDevEnv(devTrace)
            .build()
        return TracePlugin(traceConfig)
    }

    fun report(jsonObject:JSONObject){
        // cpu_usage is added on the IO scheduler, and with no observeOn the subscriber below runs
        // on that thread as well.
        Observable.unsafeCreate<JSONObject> { subscriber ->
            jsonObject.put("cpu_usage", CpuUtil.getCpuUsage().toFloat())
            subscriber.onNext(jsonObject)
            subscriber.onCompleted()
        }.subscribeOn(Schedulers.io())
            .subscribe({
              synchronized(cacheArray) {

                cacheArray.put(jsonObject)
                // With maxCount 8, the first seven reports only accumulate. The eighth sends all
                // eight as one JSON string under list.
                if (cacheArray.length() >= maxCount) {
                    val map = hashMapOf<String, Any?>()
                    map["list"] = cacheArray.toString()
                    liveEvent(
                        "report",
                        "performance_event",
                        map)
                    // The range is fixed at the starting length, and each pass removes index 0, so
                    // the array ends empty.
                    for (i in 0 until cacheArray.length()) {
                        if (cacheArray.length() > 0) {
                            cacheArray.remove(0)
                        }
                    }
                }
              }
            },{

            })

    }
    /**
     * DynamicConfig 实现类
     * 为 Matrix 内部模块提供动态配置值
     */
    class DynamicConfigImplDemo(private val devTrace: Boolean = false) : IDynamicConfig {
        /**
         * Fixed answers read by configureTracePlugin; only the signal ANR flag depends on the
         * constructor argument.
         */
        fun isFPSEnable(): Boolean = true

        fun isTraceEnable(): Boolean = true

        fun isSignalAnrTraceEnable(): Boolean = devTrace

        fun isMatrixEnable(): Boolean = true

        override fun get(key: String, defStr: String): String = defStr

        /**
         * Only the evil-method threshold key is overridden. It returns the preference-backed
         * evilMethodThreshold (200 by default), read again on every query; all other keys get the
         * caller's default.
         */
        override fun get(key: String, defInt: Int): Int {
            return when (key) {
                IDynamicConfig.ExptEnum.clicfg_matrix_trace_evil_method_threshold.toString() -> evilMethodThreshold
                else -> defInt
            }
        }

        fun isDumpHprof(): Boolean = false

        override fun get(key: String, defLong: Long): Long = defLong

        override fun get(key: String, defBool: Boolean): Boolean = defBool

        override fun get(key: String, defFloat: Float): Float = defFloat

    }

    /**
     * Matrix 问题回调监听器
     * 调试开关打开时输出日志; 前台时上报卡顿方法与 ANR 以外的事件
     */
    class HiyaPluginListener(context: Context) : DefaultPluginListener(context) {
        override fun onReportIssue(issue: Issue) {
            // Dev logging runs whatever the debug switch and the foreground state are.
            if (runtimeDevTrace) {
                logDevTraceIssue(issue)
            }
            if (LiveLogUtils.isSwitchDebug) {
                XLLog.d(TAG, issue.toString())
                // 区分卡顿/ANR日志 和 FPS 监控日志
                when {
                    issue.tag.contains("ANR", ignoreCase = true) ->
                        LiveLogUtils.matrixLog(issue.toString())

                    issue.tag == "Trace_EvilMethod" -> {
                        val stack = issue.content.optString("stack")
                        // Slow-method issues reach the matrix log only when their stack passes
                        // isNNNEmpty.
                        if (stack.isNNNEmpty()) {
                            LiveLogUtils.matrixLog(issue.toString())
                        }
                    }

                    issue.tag == "Trace_FPS" ->
                        LiveLogUtils.matrixFpsLog(issue.toString())

                    else -> {
                    }
                }
            }

            // 卡顿方法与 ANR 事件不上报
            if (issue.tag != "Trace_EvilMethod" && issue.tag.contains("ANR", true).not()) {
                // Background issues are not reported at all, matching addAction, which stops
                // recording actions in background.
                if (isForeground) {
                    val jsonObject = issue.content
                    // The issue's own content object is edited and sent, without dropSum.
                    jsonObject.remove("dropSum")
                    val action = JSONArray()
                    action_list.forEach {
                        action.put(it)
                    }
                    jsonObject.put("action_list", action)
                    // The copied actions are removed after copying, so each recorded action goes with one issue only.
                    repeat(action.length()) { action_list.poll() }
                    report(jsonObject)
                }
            }
        }

    }

    /**
     * devTrace 运行期详细日志
     * tag=DEV_TRACE_TAG 便于在 logcat 中串起当前进程内的卡顿/ANR/FPS。
     */
    private fun logDevTraceIssue(issue: Issue) {
        // Tags other than these three produce no dev log.
        when {
            issue.tag == "Trace_EvilMethod" -> {
                val stack = issue.content.optString("stack")
                // cost falls back to -1 when absent, and summary falls back to the whole content
                // when the stack is empty.
                val cost = issue.content.optLong("cost", -1)
                val summary = stack.ifEmpty { issue.content.toString() }
                XLLog.w(DEV_TRACE_TAG, "[SLOW_METHOD >=100ms] cost=${cost}ms\n$summary")
            }
            issue.tag.contains("ANR", ignoreCase = true) -> {
                XLLog.e(DEV_TRACE_TAG, "[ANR] ${issue.content}")
            }
            issue.tag == "Trace_FPS" -> {
                XLLog.d(DEV_TRACE_TAG, "[FPS] ${issue.content}")
            }
        }
    }


}
