/*
 * Runs a manual network diagnosis screen: on creation it starts a multi-step probe (NET,
 * TRACE_ROUTE, PING, HTTP, NSLOOKUP) against the "api." host of the server domain, pings a fixed
 * external host, records proxy and DNS settings plus a remote config fetch, and sends a standalone
 * check request. Probe callbacks come back through WeakReferences into startLogOnSuccess,
 * startLogOnFail and startLogOnFinish, which fill a per-run JSONObject and log builder and update
 * the percentage text. All results are merged into the shared checkResultJSON, which is emailed
 * once per run and offered through the share sheet. isFinish gates the start, share and chooser
 * buttons until a run reports finish or failure.
 */
package com.global.live.ui.me.netlog

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.view.ContextThemeWrapper
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.PopupMenu
import android.widget.ScrollView
import android.widget.TextView

import cn.galbelor.tieba.ServerConstants

import com.global.base.utils.DateUtils
import com.global.live.utils.ToastUtil
import com.global.base.utils.span.HighlightSpan
import com.global.base.utils.span.replaceSpan
import com.global.base.utils.span.replaceSpanFirst
import com.global.live.accont.AccountManager
import com.global.live.analytics.StatActionService
import com.global.live.app.databinding.ActivityNetLogBinding
import com.global.live.base.BaseActivity
import com.global.live.common.AppController
import com.global.live.delegate.DomainChecker
import com.global.live.delegate.MpAccClientManager
import com.global.live.delegate.NetworkDelegate
import com.global.live.delegate.httpdns.HttpDnsManager
import com.global.live.network.netcheck.NetworkDetectionManager
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.utils.log.LogUploadManager
import com.global.resource.R
import com.solvevio.common.base.BaseApplication
import com.solvevio.network.HttpEngine2
import com.teprinciple.mailsender.Mail
import com.teprinciple.mailsender.MailSender
import com.xl.basic.coreutils.log.XSaveLog

import fairy.easy.httpmodel.HttpModelHelper
import fairy.easy.httpmodel.resource.HttpListener
import fairy.easy.httpmodel.resource.HttpType
import fairy.easy.httpmodel.resource.ping.PingBean
import fairy.easy.httpmodel.util.Ping

import java.io.IOException
import java.lang.ref.WeakReference

import kotlin.jvm.internal.Ref

import okhttp3.Call
import okhttp3.Callback
import okhttp3.EventListener
import okhttp3.Response

import org.json.JSONObject

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 网络探测页面。用户手动开启网络探测，上传数据到云端服务器
 **/
class NetLogActivity : BaseActivity(), View.OnClickListener {

    /**
     * initView and every callback read this, so getActivityContentView must have inflated it
     * first.
     */
    lateinit var mBinding: ActivityNetLogBinding
    /**
     * Despite its name this rotates the progress icon; each run starts it, and finish, failure or
     * onDestroy cancel it.
     */
    lateinit var animScaleX: ObjectAnimator
    var id: Long = 0L

    /**
     * Reset to false by startLog and set true after the first mail, so a failure followed by a
     * finish in the same run sends only one mail.
     */
    var isSend = false//是否发送邮件，防重复

    /**
     * Used by the first run and by the Start button; a server picked from the chooser runs without
     * changing this field, so Start goes back to this domain.
     */
    var checkDomain: String? = null

    /**
     * Starts at 3 so the first success shows 40%; each success adds 10%. Example: five successful
     * types give 3+5=8, so 80%, then finish sets 100%.
     */
    var curCount = 3

    /**
     * True while idle; startLog sets it false, and onClick shows a wait toast for every button
     * until a fail or finish callback sets it true again.
     */
    var isFinish = true

    /**
     * These three strings are the keys under which results are stored in checkResultJSON.
     */
    val TAG_PING_GOOGLE = "ping_google"//检测google.com
    val TAG_CHECK_NETWORK = "check_network"//检测api连接性
    val TAG_REMOTE_CONFIG = "remote_config"//检测配置

    /**
     * Collects proxy, remote-config and server-check lines; unlike the per-run logSB it lives for
     * the whole activity and is never cleared.
     */
    val logConsoleSB = SpannableStringBuilder()
    /**
     * Shared by all runs; put overwrites by key, so a rerun replaces the network result while the
     * ping and remote-config entries from creation remain.
     */
    var checkResultJSON = JSONObject()

    var remoteListener : NetworkDetectionManager.IGetRemoteConfigListener? = null  //用于远端配置回调监听
    var domainCheckerCallback : DomainChecker.IDomainCheckerCallback?= null//服务器域名检测回调监听

    companion object {

        const val TAG = "NetLogActivity"

        fun open(context: Context) {
            context.startActivity(Intent(context, NetLogActivity::class.java))
        }
    }

    /**
     * Stores the binding in mBinding before returning its root, so later code can use the binding.
     */
    override fun getActivityContentView(): View {
        mBinding = ActivityNetLogBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView() {
        // Rotates from 0 to 360 degrees in 1000 ms at constant speed, repeated 1000 times, so it
        // spins for about 1001 seconds unless cancelled.
        animScaleX = ObjectAnimator
            .ofFloat(mBinding.ivProgress, "rotation", 0f, 360f)
            .setDuration(1000)
        animScaleX.interpolator = LinearInterpolator()
        animScaleX.repeatCount = 1000
        mBinding.tvStart.setOnClickListener(this)
        mBinding.tvShare.setOnClickListener(this)
        mBinding.tvChoose.setOnClickListener(this)
        mBinding.titleView.setTitleMsg(
            getString(R.string.Hiya_network_test_entrance) +
                    "(" + BaseApplication.getVersionName() + ")"
        )

        // A null successServer becomes an empty string, which makes the probe target just "api.".
        checkDomain = ServerConstants.successServer

        startLog(checkDomain ?: "")

        // These run in parallel with the probe and nothing orders them against its finish, so the
        // mailed JSON holds only the ping and remote-config results that have already arrived.
        pingOtherDomain()
        getRemoteConfig()
        requestCheck()
    }

    private fun getRemoteConfig() {
        logConsoleSB.append("proxy_config").replaceSpan("proxy_config") {
            HighlightSpan(color = Color.BLACK, typeface = Typeface.DEFAULT_BOLD)
        }
        logConsoleSB.append("\n")

        // Each line pairs the configured flag with the runtime state, showing whether the feature
        // is switched on in config and whether it is actually in use.
        val aliyun_httpdns_enable = LiveConfig.getLiveConfig().aliyun_httpdns_enable
        val isUseHttpDNS = HttpDnsManager.isUseHttpDNS
        logConsoleSB.append("aliyun_httpdns_enable:$aliyun_httpdns_enable,isUseHttpDNS:$isUseHttpDNS")
        logConsoleSB.append("\n")

        val tencent_proxy_enable = LiveConfig.getLiveConfig().tencent_proxy_enable
        val isUseTencentProxy = MpAccClientManager.isUseSocketProxy
        logConsoleSB.append("tencent_proxy_enable:$tencent_proxy_enable,isUseTencentProxy:$isUseTencentProxy")
        logConsoleSB.append("\n")

        // A BooleanRef lets the anonymous listener change a flag captured from this scope; it
        // becomes true when the listener receives null data.
        val isLoadLiveConfigFail = Ref.BooleanRef()
        val label = "$TAG_REMOTE_CONFIG:"
        // The weak reference keeps the listener from holding the activity alive; results arriving
        // after it is collected are dropped.
        val ref = WeakReference(this@NetLogActivity)
        // The listener is created once and reused by later calls; onDestroy sets it back to null.
        if (remoteListener == null){
            remoteListener = object : NetworkDetectionManager.IGetRemoteConfigListener {
                override fun onResult(data: JSONObject?) {
                    if (data == null){
                        isLoadLiveConfigFail.element = true
                    }
                    synchronized(ref){
                        ref.get()?.run {

                            // For null data Kotlin's toString gives "null", so a failure is stored
                            // as "remote_config: onFailnull" while the console shows
                            // "remote_config:null".
                            val result = data.toString()
                            val finalResult = if (isLoadLiveConfigFail.element) "remote_config: onFail$result" else result

                            XSaveLog.d("NetworkDetectionManager", "${NetLogActivity.TAG} getRemoteConfig result=$result")
                            checkResultJSON.put(TAG_REMOTE_CONFIG,finalResult)
                            logConsoleSB.append(label + result)
                            logConsoleSB.append("\n")
                        }
                    }
                }
            }
        }
        remoteListener?.let { NetworkDetectionManager.getRemoteConfig(TAG, it) }
    }

    /**
     * The outcome of this request is only written to the log; it never reaches checkResultJSON or
     * the screen, and url is used only in the log line.
     */
    private fun requestCheck() {
        val url = ServerConstants.successServer
        XSaveLog.d("NetworkDetectionManager", "requestStatCheck $url...")
        val args = JSONObject()
        val call = HttpEngine2.createSyncAPI(
            StatActionService::class.java
        ).checkCall(args)
        val request = call.request()
        // Rebuilding gives a fresh Request, so it can run on the separate client that carries the
        // logging EventListener without executing the original Retrofit call.
        val newRequest = request.newBuilder().build()
        val tag = "requestStatCheck"
        val okclient = NetworkDelegate.buildHttpClient(TAG)
                .eventListenerFactory {
                    object : EventListener() {
                        override fun callStart(call: Call) {
                            XSaveLog.d("NetworkDetectionManager", "$tag callStart")
                        }

                        override fun callFailed(call: Call, ioe: IOException) {
                            XSaveLog.d("NetworkDetectionManager", "$tag callFailed:$ioe")
                        }
                    }
                }.build()
        val newCall = okclient.newCall(newRequest)
        newCall.enqueue(
            object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    XSaveLog.d("NetworkDetectionManager", "$tag onFailure:$e")
                }

                override fun onResponse(call: Call, response: Response) {
                    XSaveLog.d("NetworkDetectionManager", "$tag onResponse:$response")
                    // The body is never read; closing the response releases its connection.
                    response.close()
                }
            })
    }

    /**
     * Works like getRemoteConfig: the callback is created only on the first call, holds the
     * activity weakly and appends its result to logConsoleSB, but its appends are not
     * synchronized.
     */
    internal fun checkServer(){
        val ref = WeakReference(this@NetLogActivity)
        if (domainCheckerCallback == null){
            val label = "check_server:"
            domainCheckerCallback = object : DomainChecker.IDomainCheckerCallback {
                override fun onResult(result: String?) {
                    ref.get()?.run {
                        XSaveLog.d("NetworkDetectionManager", "${NetLogActivity.TAG} checkServer result=$result")
                        logConsoleSB.append(label + result)
                        logConsoleSB.append("\n")
                    }
                }
            }
        }
        domainCheckerCallback?.let { DomainChecker.checkServer(true, TAG, callback = it) }
    }

    /**
     * Cancelling stops the spinner, and clearing both callbacks makes later calls create new ones;
     * callbacks already registered still hold only weak references.
     */
    override fun onDestroy() {
        super.onDestroy()
        animScaleX.cancel()
        remoteListener = null
        domainCheckerCallback = null
    }

    /**
     * Only dims the buttons to half opacity during a run; clicks still reach onClick, which blocks
     * them by checking isFinish.
     */
    private fun setTaskFinish(finish: Boolean) {
        isFinish = finish
        if (isFinish) {
            mBinding.tvStart.alpha = 1f
            mBinding.tvShare.alpha = 1f
            mBinding.tvChoose.alpha = 1f
        } else {
            mBinding.tvStart.alpha = 0.5f
            mBinding.tvShare.alpha = 0.5f
            mBinding.tvChoose.alpha = 0.5f
        }
    }

    override fun onClick(v: View?) {
        if (v == mBinding.tvStart) {
            if (isFinish){
                animScaleX.start()
                // startLog also starts the animator and resets progress, so this start only
                // restarts the same spin.
                startLog(checkDomain ?: "")
            } else {
                ToastUtil.showLENGTH_SHORT(R.string.Please_wait_patiently_for_the_result)
            }
        } else if (v == mBinding.tvShare) {
            if (isFinish){
                share()
            } else {
                ToastUtil.showLENGTH_SHORT(R.string.Please_wait_patiently_for_the_result)
            }
        } else if (v == mBinding.tvChoose) {
            if (isFinish){
                showMenu(mBinding.tvChoose)
            } else {
                ToastUtil.showLENGTH_SHORT(R.string.Please_wait_patiently_for_the_result)
            }
        }
    }

    /**
     * The subject joins the device id, account id and a timestamp formatted as
     * yyyy_MM_dd__HH_mm_ss; the body is the JSON string passed in.
     */
    private fun sendEmail(data: String) {
        val df = "yyyy_MM_dd__HH_mm_ss"
        val time = DateUtils.getDateTime(System.currentTimeMillis(), df)
        val mail = Mail()
        mail.mailServerHost = "smtp.163.com"
        mail.mailServerPort = "25"
        mail.fromAddress = "netlog-sender@mail.example"
        mail.password = "YOUR_MAIL_PASSWORD"
        mail.toAddress = arrayListOf("netlog-inbox@mail.example")
        mail.subject =
            "Manual_check_${AppController.instance?.deviceID()}_${AccountManager.getInstance()
                .id}_$time"
        mail.content = data
        val mailSender = MailSender.getInstance()
        mailSender.sendMail(mail)
    }

    /**
     * Shares the current checkResultJSON as plain text through a chooser, so it contains only the
     * results gathered so far.
     */
    private fun share() {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, checkResultJSON.toString())
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.type = "text/plain"
        startActivity(
            Intent.createChooser(
                intent,
                StringProtoUtil.getString("md5_5a95a425f74314a96f13a2f136992178")
            )
        )
    }

    //ping google.com
    private fun pingOtherDomain() {
        mBinding.tvOtherDomain.text = "Ping:google.com"
        mBinding.tvOtherDomainLog.text = ""
        val domain = "google.com"
        val ref = WeakReference(this)
        // unsafeCreate emits a single PingBean computed by a blocking ping on the io scheduler;
        // the result is handled on the main thread.
        Observable
            .unsafeCreate<PingBean> {
                it.onNext(Ping(domain).pingInfo)
                it.onCompleted()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                XSaveLog.d("NetworkDetectionManager", "${NetLogActivity.TAG} pingOtherDomain result:${it.toJSONObject()}")
                // If the activity has been collected, the result is only logged and dropped.
                ref.get()?.run { onPingOtherDomainResult(it) }
            }
    }

    private fun onPingOtherDomainResult(pingBean: PingBean) {
        mBinding.tvOtherDomainLog.text = pingBean.toJSONObject().toString()
        // Stored as a JSONObject rather than a string, so it nests inside checkResultJSON.
        checkResultJSON.put(TAG_PING_GOOGLE,pingBean.toJSONObject())
    }

    /**
     * Each run gets a new logSB and checkNetWorkJSON; callbacks from an earlier run keep writing
     * to their own copies but still share curCount, isSend and checkResultJSON.
     */
    private fun startLog(domain: String) {
        val ref = WeakReference(this@NetLogActivity)
        NetworkDetectionManager.uploadLogFlag = true
        mBinding.tvDomain.text =  "Check:$domain"
        setTaskFinish(false)
        isSend = false
        XSaveLog.d("NetworkDetectionManager", "${NetLogActivity.TAG} startLog:$domain")

        val checkNetWorkJSON = JSONObject()

        animScaleX.start()
        // 30% matches curCount being reset to 3 a few lines below.
        mBinding.tvPercent.text = "30%"
        mBinding.llProgress.visibility = View.VISIBLE
        mBinding.ivNetDone.visibility = View.GONE
        curCount = 3
        val logSB = SpannableStringBuilder()
        mBinding.tvDomainCheckLog.text = logSB.toString()
        // The probe targets "api." plus the domain, for example "api.example.com" for
        // "example.com", and runs the five listed types.
        HttpModelHelper.getInstance().init(AppController.instance?.applicationContext).setModelLoader(
            OkHttpUrlLoader()
        ).setFactory().addType(
            HttpType.NET
        ).addType(HttpType.TRACE_ROUTE).addType(HttpType.PING).addType(HttpType.HTTP).addType(
            HttpType.NSLOOKUP
        ).build().startAsync("api.$domain",
        object : HttpListener {
            override fun onSuccess(httpType: HttpType, result: JSONObject) {
                XSaveLog.d("NetworkDetectionManager", "${NetLogActivity.TAG} domain=$domain startLog onSuccess type=$httpType")
                ref.get()?.startLogOnSuccess(httpType, result, checkNetWorkJSON, logSB)
            }

            override fun onFail(data: String) {
                XSaveLog.d("NetworkDetectionManager", "${NetLogActivity.TAG} domain=$domain startLog onFail:$data")
                ref.get()?.startLogOnFail(data, checkNetWorkJSON, logSB)
            }

            override fun onFinish(result: JSONObject) {
                XSaveLog.d("NetworkDetectionManager", "${NetLogActivity.TAG} domain=$domain startLog onFinish")
                ref.get()?.startLogOnFinish(result, checkNetWorkJSON)
            }
        })
    }

    internal fun startLogOnSuccess(httpType: HttpType,
                                   result: JSONObject,
                                   checkNetWorkJSON: JSONObject,
                                   logSB: SpannableStringBuilder){

        // The JSON key comes from getName(), while the bold header below uses the enum name, so
        // the two labels can differ.
        checkNetWorkJSON.put(httpType.getName(),result)

        ++curCount
        var percentCount = curCount * 10
        // Caps the display at 100%, which more than seven successful types would otherwise pass.
        if (percentCount > 100){
            percentCount = 100
        }
        mBinding.tvPercent.text =  "$percentCount%"
        logSB.append(httpType.name).replaceSpanFirst(httpType.name) {
            HighlightSpan(color = Color.BLACK, typeface = Typeface.DEFAULT_BOLD)
        }
        logSB.append("\n")
        logSB.append(result.toString())
        logSB.append("\n")
        setLogText(mBinding.svDomainCheckLog,mBinding.tvDomainCheckLog,logSB)
    }

    internal fun startLogOnFail(data: String,
                                checkNetWorkJSON: JSONObject,
                                logSB: SpannableStringBuilder){
        // A failure ends the run: it stores the message under "onFail", saves the partial results
        // and mails them once.
        setTaskFinish(true)
        mBinding.tvPercent.text = "100%"
        checkNetWorkJSON.put("onFail",data)
        checkResultJSON.put(TAG_CHECK_NETWORK, checkNetWorkJSON)
        if (!isSend) {
            sendEmail(checkResultJSON.toString())
            mBinding.llProgress.visibility = View.GONE
            mBinding.ivNetDone.visibility = View.VISIBLE
            animScaleX.cancel()
            isSend = true
        }
        // No newline is appended after the failure text.
        logSB.append("onFail:$data")
        setLogText(mBinding.svDomainCheckLog,mBinding.tvDomainCheckLog,logSB)
    }

    /**
     * Only this path calls uploadNetCheckLog; a run that ends in onFail mails its results but
     * never uploads the log.
     */
    internal fun startLogOnFinish(result: JSONObject,
                                  checkNetWorkJSON: JSONObject){
        setTaskFinish(true)
        mBinding.tvPercent.text = "100%"
        checkResultJSON.put(TAG_CHECK_NETWORK, checkNetWorkJSON)
        if (!isSend) {
            sendEmail(checkResultJSON.toString())
            mBinding.llProgress.visibility = View.GONE
            mBinding.ivNetDone.visibility = View.VISIBLE
            animScaleX.cancel()
            isSend = true
            LogUploadManager.uploadNetCheckLog()
        }
    }

    /**
     * The check is posted so it runs after layout has measured the new text; it scrolls to the
     * bottom only when the text is taller than the ScrollView.
     */
    internal fun setLogText(sv: ScrollView, tv: TextView, log: SpannableStringBuilder){
        tv.text = log
        tv.post {
            if (tv.height > sv.height) {
                sv.fullScroll(View.FOCUS_DOWN)
            }
        }
    }

    /**
     * Lists one item per entry in ServerConstants.serverList; picking one starts a run on that
     * title directly, leaving checkDomain unchanged.
     */
    private fun showMenu(anchorView: View) {
        val wrapper = ContextThemeWrapper(this, R.style.ZuiyouTheme_PopupMenu)
        val menuPopup = PopupMenu(wrapper, anchorView)
        val menu = menuPopup.menu
        ServerConstants.serverList.forEach {
            menu.add(it)
        }
        menuPopup.setOnMenuItemClickListener {
            startLog(it.title.toString())
            true
        }
        menuPopup.show()
    }


}
