/*
 * Runs a face liveness check with a server round trip on each side of the identity SDK. After
 * camera permission, device meta info goes to a precheck. A pass finishes at once with RESULT_OK,
 * fail code 0 stores a transaction id and starts SDK verify, and other codes either toast or show
 * a retry sheet. The SDK callback releases the camera and, unless the code is 1006, sends the
 * codes and that id to the server, whose pass sets the live config flag and returns RESULT_OK.
 */
package com.global.live.faceverify

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View

import androidx.activity.result.contract.ActivityResultContract
import androidx.viewbinding.ViewBinding

import com.global.base.HiyaBase
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.utils.FastClickUtils
import com.global.base.utils.Language2Util
import com.global.live.utils.ToastUtil
import com.global.base.view.BaseParentActivity
import com.global.live.analytics.liveEvent
import com.global.live.faceverify.api.FaceVerifyApi
import com.global.live.faceverify.databinding.ActivityAliFaceVerifyBinding
import com.global.live.faceverify.databinding.ItemAliFaceVerifyBenefitBinding
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.ui.live.utils.LiveConfig
import com.global.resource.R
import com.alrodor.identity.platform.api.IdentityCallback
import com.alrodor.identity.platform.api.IdentityPlatform
import com.alrodor.identity.platform.api.IdentityResponse
import com.solvevio.permission.PermissionProxy
import com.solvevio.permission.PermissionProxyListener

import java.util.Locale

/**
 * 阿里云人脸核身活体验证入口页
 *
 * 采用双校验链路：
 *  1. 上报 metaInfo 到服务端 precheck
 *     - passed 不为 true 时按 fail_code 分流：
 *       0 → 记录 transaction_id 并启动阿里云 verify；5 → toast 提示；其他 → 失败弹层
 *  2. 阿里云 verify（code 非 1006）→ callback 回服务端 verify_callback 换取通过凭证
 *     - 成功 → 写回 LiveConfig.video_face_passed=true，返回 RESULT_OK
 *
 * 其他入口可用 [Contract] + [showSuccessDialog] 接入：
 * ```
 * val launcher = registerForActivityResult(AliFaceVerifyActivity.Contract()) { result ->
 *     if (result.passed) AliFaceVerifyActivity.showSuccessDialog(this, result) { doNext() }
 * }
 * launcher.launch(Unit)
 * ```
 */
class AliFaceVerifyActivity : BaseParentActivity(), View.OnClickListener {

    /** ActivityResultContract 产物；RESULT_OK 时 [passed]=true */
    class Result(val passed: Boolean)

    /** forResult 契约：launch 时无需输入参数，结果 [Result.passed] */
    class Contract : ActivityResultContract<Unit, Result>() {
        /**
         * Takes no input and always opens this activity without extras.
         */
        override fun createIntent(context: Context, input: Unit): Intent =
            Intent(context, AliFaceVerifyActivity::class.java)

        /**
         * Only RESULT_OK yields passed=true; a cancel or any other code gives false, and the
         * returned intent is ignored.
         */
        override fun parseResult(resultCode: Int, intent: Intent?) =
            Result(resultCode == Activity.RESULT_OK)
    }

    private lateinit var binding: ActivityAliFaceVerifyBinding
    private val faceVerifyApi: FaceVerifyApi by lazy { FaceVerifyApi() }
    /**
     * Set only when the precheck returns fail_code 0, then sent to both the SDK verify and the
     * server callback, so both refer to one transaction.
     */
    private var transactionId: String? = null
    /**
     * True from the start of SDK verify until the first release, so the camera release runs once
     * although the callback, finish and onDestroy all try it.
     */
    private var sdkVerificationActive = false

    override fun getViewBinding(): ViewBinding {
        binding = ActivityAliFaceVerifyBinding.inflate(layoutInflater)
        return binding
    }

    override fun initView() {
        // Installs the SDK during view init, before any click can reach startSdkVerify.
        IdentityPlatform.getInstance().install(this)

        binding.ivAvatar.setAvatar(HiyaBase.user)

        binding.benefitLive.bindBenefit(
            R.drawable.ic_face_verify_benefit_live,
            StringProtoUtil.getString("md5_6d9894af716b34b3e2fa74999c0b27d0"),
            getString(R.string.md5_78aee747d97bf81f9c7438398120bd5f),
        )
        binding.benefitExposure.bindBenefit(
            R.drawable.ic_face_verify_benefit_exposure,
            getString(R.string.md5_e84f89c0181fb5a1ad97730788e02161),
            StringProtoUtil.getString("md5_7f544d8c01f1a1fbf35476c285544c92"),
        )
        binding.benefitTrust.bindBenefit(
            R.drawable.ic_face_verify_benefit_trust,
            getString(R.string.md5_db6cfb87264641e2d871498535923b46),
            getString(R.string.md5_6fda7e652eec1aeb5335ea9a6d861d47),
        )
        binding.benefitGift.bindBenefit(
            R.drawable.ic_face_verify_benefit_gift,
            getString(R.string.md5_af1865f3a5d6273b6aeb520e866739d4),
            getString(R.string.md5_ca99c1c13bedc0eb0df1bd74ea42c5f7),
        )

        binding.tvNoticeContent.text =
            getString(R.string.md5_d02f7b2134470aab24db35daccc4a019) +
                "\n" +
                getString(R.string.md5_3e66ec73503400e9da0276444f4d3913)

        binding.tvVerify.setOnClickListener(this)

        reportLiveEvent("face_auth_show")
    }

    private fun reportLiveEvent(otype: String) {
        liveEvent(
            this,
            "video_live",
            otype,
            hashMapOf<String, Any>().apply {
                // union_id is added only when the live config has one, so the map may be empty.
                LiveConfig.getLiveConfig().union_id?.let { put("union_id", it) }
            },
        )
    }

    private fun ItemAliFaceVerifyBenefitBinding.bindBenefit(
        icon: Int,
        title: CharSequence,
        desc: CharSequence,
    ) {
        ivIcon.setImageResource(icon)
        tvBenefitTitle.text = title
        tvBenefitDesc.text = desc
    }

    override fun onClick(v: View?) {
        // Goes on only when isFastClick returns true; otherwise the click is dropped.
        if (!FastClickUtils.isFastClick()) return
        when (v) {
            binding.tvVerify -> {
                reportLiveEvent("face_auth_click")
                requestCameraPermission()
            }
        }
    }

    private fun requestCameraPermission() {
        PermissionProxy.with(this, object : PermissionProxyListener {
            override fun onGranted() {
                preCheckFromServer()
            }

            // Denial only shows a toast; the page stays open so the user can tap again.
            override fun onDenied(permissions: List<String>, cancel: Boolean) {
                ToastUtil.showLENGTH_SHORT(getString(R.string.second_application_popup_content_camera))
            }

            override fun onSettingBack() {}
        }).title(getString(R.string.second_application_popup_content_camera))
            .permissions(android.Manifest.permission.CAMERA)
            .needGoSetting(true)
            .start()
    }

    private fun preCheckFromServer() {
        faceVerifyApi.videoFaceVerifyPreCheck(IdentityPlatform.getMetaInfo(this))
            .mainThread()
            .compose(bindUntilEvent())
            .progressSubscribe({ json ->
                if (json.passed == true) {
                    // A server-side pass cuts the flow short: the flag is set and RESULT_OK
                    // returned without opening the SDK.
                    LiveConfig.getLiveConfig().video_face_passed = true
                    finishWithSuccess()
                    return@progressSubscribe
                }
                when (json.fail_code) {
                    0 -> {
                        // Stored before verify so the later callback can send the same id.
                        transactionId = json.transaction_id
                        startSdkVerify()
                    }
                    FAIL_CODE_VERIFY_COUNT_EXCEEDED -> {
                        // At the limit the server title is toasted and the page stays, with no
                        // retry sheet.
                        ToastUtil.showLENGTH_SHORT_CENTER(json.title)
                    }
                    else -> {
                        // Any other code shows the retry sheet with the server's title and
                        // message.
                        showFailDialog(title = json.title, content = json.fail_msg)
                    }
                }
            }, this)
    }

    /**
     * Confirm restarts the whole chain from the permission request, so a retry runs a fresh
     * precheck whose fail_code 0 branch overwrites transactionId. Cancel closes the page. Null or
     * empty content falls back to a string resource: a null fail_msg becomes "" through orEmpty,
     * and ifEmpty then swaps in the default.
     */
    private fun showFailDialog(title: String?, content: String?) {
        FaceVerifyResultSheet(
            activity = this,
            success = false,
            title = title,
            content = content.orEmpty().ifEmpty { getString(R.string.md5_a5989bd1b85d9e352872c762a1c086fe) },
            onConfirm = { requestCameraPermission() },
            onCancel = { finish() },
        ).showOption()
    }

    /**
     * SdkLanguage 取应用当前语言，取不到时用系统默认语言。
     */
    private fun startSdkVerify() {
        // If Language2Util returns null, the system default is used. For example, a default of
        // en_US is sent as the tag en-US.
        val locale = Language2Util.getLocale(this)
        val params = hashMapOf<String, Any>(
            "SdkLanguage" to (locale ?: Locale.getDefault()).toLanguageTag(),
            "RoundProgressColor" to "#00AAFF"
        )
        // The flag is set before verify, so a finish during verification still releases the
        // camera.
        sdkVerificationActive = true
        IdentityPlatform.getInstance().verify(transactionId, params, identityCallback)
    }

    private fun releaseSdkCamera() {
        // Does nothing unless verify was started. It clears the flag first, so a second caller
        // such as onDestroy after finish does not release again.
        if (!sdkVerificationActive) return
        sdkVerificationActive = false
        AliFaceCameraRelease.release()
    }

    override fun finish() {
        // Releases the camera before the base finish, which covers both finishWithSuccess and the
        // fail sheet's cancel.
        releaseSdkCamera()
        super.finish()
    }

    override fun onDestroy() {
        // Only a finishing destroy releases; a destroy without finishing leaves the flag and the
        // SDK state untouched.
        if (isFinishing) releaseSdkCamera()
        super.onDestroy()
    }

    /**
     * Releases the camera first, so it is freed even when code 1006 skips the server. The lambda
     * returns true in both branches.
     */
    private val identityCallback = IdentityCallback { response ->
        releaseSdkCamera()
        // code 1006 时不回调服务端
        if (response.code == 1006) return@IdentityCallback true
        verifyCallbackToServer(response)
        true
    }

    private fun verifyCallbackToServer(response: IdentityResponse) {
        // Sends the SDK result codes with the precheck's transaction id; the server, not the SDK,
        // decides pass or fail.
        faceVerifyApi.videoFaceVerifyCallback(
            transactionId,
            response.code,
            response.subCode
        )
            .mainThread()
            .compose(bindUntilEvent())
            .progressSubscribe({ json ->
                if (json.passed == true) {
                    LiveConfig.getLiveConfig().video_face_passed = true
                    finishWithSuccess()
                } else {
                    // On failure the retry sheet is shown, and confirming it restarts from the
                    // camera permission request.
                    showFailDialog(title = json.title, content = json.fail_msg)
                }
            }, this)
    }

    private fun finishWithSuccess() {
        // The result is set before finish so the Contract caller reads RESULT_OK as passed=true.
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        /** fail_code=5：验证次数达到上限，只 toast 提示，不弹失败提示层 */
        private const val FAIL_CODE_VERIFY_COUNT_EXCEEDED = 5

        /**
         * Starting from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK. This path delivers no
         * result, unlike Contract.
         */
        fun open(context: Context) {
            val intent = Intent(context, AliFaceVerifyActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * 显示认证通过提示；仅 [result].passed=true 时弹出，确认回调为 [onSuccess]
         */
        fun showSuccessDialog(
            activity: Activity,
            result: Result,
            onSuccess: () -> Unit = {},
        ) {
            // A failed result shows nothing and never calls onSuccess.
            if (!result.passed) return
            FaceVerifyResultSheet(
                activity = activity,
                success = true,
                title = activity.getString(R.string.md5_764f5b0e6db7c65bd2507f3cc52a19a4),
                content = StringProtoUtil.getString("md5_c09c2407da234813adfe04aaef8dfbe3"),
                onConfirm = onSuccess,
            ).showOption()
        }
    }
}
