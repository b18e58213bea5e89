/*
 * Holds the state of one identity verification run in a single process-wide object: server
 * configuration, captured card and face bitmaps, their uploaded storage paths, and the card
 * details the user confirmed. Callers get the object through getInstance(), fill it with setters
 * as each step finishes, and read it back in later steps. The model and templateType strings drive
 * the is...Model predicates and getActionSeq, which choose the liveness action sequence. Request
 * URLs toggle between the primary and backup hosts of the stored NetworkEnv. exitFlowVerify
 * reports the end of a run once, on the main thread, and clear() resets most fields, including
 * that once-only flag, so a new run can start. Only getInstance and exitFlowVerify synchronize;
 * every other accessor reads and writes fields without locking.
 */
package com.alrodor.identity.platform;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.alrodor.identity.base.log.xLogger;
import com.alrodor.identity.platform.api.IdentityOcrInfo;
import com.alrodor.identity.platform.api.IdentityRetCallback;
import com.alrodor.identity.platform.config.Chameleon;
import com.alrodor.identity.platform.config.IdentityFarNearConfig;
import com.alrodor.identity.platform.config.OSSConfig;
import com.alrodor.identity.platform.liveness.LivenessActionEnum;
import com.alrodor.identity.platform.log.RecordLevel;
import com.alrodor.identity.platform.log.RecordService;
import com.alrodor.identity.platform.model.NfcConfigRes;
import com.alrodor.identity.platform.network.NetworkEnv;
import com.alrodor.identity.platform.network.fallback.FallbackCache;
import com.alrodor.identity.platform.utils.SsExt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/// 身份认证总控中心，所有数据从这里中转，单例类，提供所有的数据和函数调用接口
public class IdentityCenter {
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile IdentityCenter s_instance = null;
    private String deviceToken;
    /**
     * Stored with spaces removed. setBankCardNo ignores null or empty input, so only clear() sets
     * this back to null.
     */
    private String bankCardNo;
    private String certifyId;
    private String extProtocol; ///< 外传协议
    private String docVideo;
    private String model; ///< 认证模型
    /**
     * Kept beside model, but no predicate here reads it; only getStandby_model returns it, and
     * clear() does not reset it.
     */
    private String standby_model;
    /**
     * Exposed through getOcrModels. clear() sets it to an empty string rather than null.
     */
    private String ocrModel; //兼容OCR证件类型标识
    /// 认证流程完毕的事件回调
    private IdentityRetCallback identityRetCallback;
    private OSSConfig ossConfig;
    private String videoFilePath;
    private String nowDate;

    /**
     * Public as well as having accessors, like productCode below. clear() resets both to an empty
     * string, so callers get "" rather than null after a reset.
     */
    public String docType;
    public String productCode;
    private Bitmap ocrIdCardFrontFullBitmap;
    private Bitmap ocrIdCardBackFullBitmap;
    private Bitmap ocrIdCardFrontRoiBitmap;
    private Bitmap ocrIdCardBackRoiBitmap;
    private Bitmap ocrBankFullBitmap;
    private Bitmap ocrBankRoiBitmap;
    private String ocrIdCardFrontOss; ///< OSS中的正面路径
    private String ocrIdCardOriginOss; ///< 原图
    /**
     * Starts false in a new instance, but clear() sets it to true. setOcrIdCardOriginOss always
     * writes it together with the path.
     */
    private boolean ocrIdCardOriginOssSucceed; ///< 原图是否上传成功
    private String ocrIdCardBackOss; ///< OSS中的背面路径
    private String ocrBankOss;
    private String verifyVideoOss; ///< OSS中的视频路径
    private String verifyVideoPath; ///< 视频文件路径
    private String photinusVideoOss; ///< OSS中的视频路径
    private String photinusVideoPath; ///< 视频文件路径
    private String nfcOssFileName;
    /**
     * String flag stored as given; nothing in this class compares it against a value.
     */
    private String useNFC;

    private Bitmap faceBitmap;
    private Bitmap farFaceBitmap;
    private Bitmap nearFaceBitmap;
    private Bitmap backupFaceBitmap;
    private String backupFaceBitmapOss;
    /**
     * Reset to 0 by clear().
     */
    private int imageCount;
    private String faceBitmapOss; ///< OSS中的人脸路径

    private Bitmap blinkBitmap;
    private String blinkBitmapOss; ///< 眨眼OSS中的人脸路径
    private Bitmap openMouthBitmap;
    private String openMouthBitmapOss; ///< 嘴张开OSS中的人脸路径
    private Bitmap faceToLeftBitmap;
    private String faceToLeftBitmapOss; ///< 脸往左转OSS中的人脸路径
    private Bitmap faceToRightBitmap;
    private String faceToRightBitmapOss; ///< 脸往右转OSS中的人脸路径

    private String farFaceBitmapOss; ///< 远离OSS中的人脸路径
    private String nearFaceBitmapOss; ///< 靠近OSS中的人脸路径
    // 模版选择
    private int templateRanCount = 0; ///< 随机动作次数
    /**
     * Parsed by handleTemplateConfig for isContainsPhotinus and returned unparsed by getActionSeq
     * for non-random templates. clear() sets it to an empty string.
     */
    private String templateConfig; ///< 动作模式配置
    /**
     * Compared case-sensitively against "Ran" and "Seq". Any other value, including null, makes
     * both isRandomLiveness and isSeqLiveness false.
     */
    private String templateType; ///< 顺序模式（Ran or Seq）

    /// 证件信息
    private IdentityOcrInfo ocrInfo;
    private IdentityOcrInfo ocrIdCardFront;
    private IdentityOcrInfo ocrIdCardFront3D;
    private IdentityOcrInfo ocrIdCardBack;
    private IdentityOcrInfo ocrIdCardBack3D;
    private Bitmap ocrIdCardFrontRoiBitmap3D;
    private Bitmap ocrIdCardFrontFullBitmap3D;
    private Bitmap ocrIdCardBackRoiBitmap3D;
    private Bitmap ocrIdCardBackFullBitmap3D;
    private String ocrIdCardFrontOss3D; ///< OSS中的正面路径
    private String ocrIdCardBackOss3D; ///< OSS中的背面路径

    /**
     * Name and number are stored as given. The bank number goes through the space stripping in
     * setConfirmBankNo.
     */
    private String confirmCertName;
    private String confirmCertNo;
    private String confirmBankNo;

    // 远近景活体开关，"Y"为开启
    private String faceLivenessFarNearOpen;

    /**
     * setNetworkEnv sets this to the primary URL, and switchValidUrl toggles it between primary
     * and backup. clear() leaves it unchanged.
     */
    private String validUrl; ///< 可用的url
    private String validHost; ///< 可用的host
    private NetworkEnv networkEnv;

    private boolean albumPhotoSuccess;
    /**
     * The defaults 480, 480, 640 and 0.8 come from the constructor and are restored by clear().
     * setPictureParameters replaces all four at once.
     */
    private float pictureMaxWidth;
    private float albumMaxWidth;
    private float oriPicMaxWidth;
    private float pictureQuality;
    private byte[] faceBitmapContent;
    private byte[] backupFaceBitmapContent;

    private long startTime;

    /**
     * Reset to false by clear().
     */
    private boolean isCloudflarePre;
    /**
     * Static, so it belongs to the class rather than the instance. clear() calls clearCache on it
     * and then drops the reference.
     */
    private static FallbackCache fallbackCache;
    private IdentityFarNearConfig farNearConfig;
    private String showGuidePage;

    private String testFaceVideoPath;
    private String testOcrVideoPath;
    /**
     * testMode and the two test video paths above are reset together by clear().
     */
    private boolean testMode;

    //证件属性收集信息
    private Map<String, Object> ocrCardProInfo;
    private Map<String, Object> ocrCardProStandardInfo;

    private Map<String, Object> ocrBackCardProInfo;

    /**
     * Neither these two switches nor deviceCompressImageSwitch are reset by clear(). ossSdkDegrade
     * starts true and the other two start false.
     */
    private boolean deviceAlgoDegrade = false; ///< 端侧算法降级开关
    private boolean ossSdkDegrade = true; ///< oss sdk使用控制参数

    private boolean deviceCompressImageSwitch = false; ///< 端侧压缩图片开关

    /**
     * Guards exitFlowVerify so the finish callback fires at most once per run. Only clear() sets
     * it back to false.
     */
    private boolean isFinished = false;
    /**
     * Starts as an empty list. setDocPageConfig replaces the reference, and clear() empties
     * whichever list is held at that time.
     */
    private List<String> docPageConfigs = new ArrayList<>();
    /**
     * Public field that is also exposed through a getter and setter. clear() resets it to 0.
     */
    public int docPageTotalNum = 0;
    private String appQualityCheck; ///< 是否需要质量检测

    private String authorizationAgreementLinkId;
    private String authorizationAgreementLinkEn;

    private String authorizationAgreementTime;

    private NfcConfigRes nfcConfigRes;

    /**
     * Only the exact value "Y" turns on isWebsocketSwitch or isWebsocketAlgoSwitch. The
     * constructor and clear() both restore "N".
     */
    private String websocketSwitch = "N"; ///< 长连接参数下发开关
    private String websocketAlgoSwitch = "N"; ///< 算法长连接开关

    /**
     * Not reset by clear().
     */
    private float clientLivenessTimeout;


    /**
     * Boxed Float so the setters can accept null. A null argument restores 0.5f or 10f, the same
     * values the constructor and clear() write.
     */
    private Float cardAllowSizeRatio = 0.5f; //客户端默认值
    private Float cardAllowTiltAngle = 10f; //客户端默认值
    /**
     * Neither this flag nor chameleon is reset by clear().
     */
    private boolean chameleonFrameEnable;
    private Chameleon chameleon = new Chameleon();

    public boolean isDebugTool = false;

    /// 获取单例
    public static IdentityCenter getInstance() {
        // The unsynchronized null test avoids taking the class lock once the instance exists. The
        // second test inside the lock stops two threads that both saw null from creating two
        // instances.
        if (null == s_instance) {
            synchronized (IdentityCenter.class) {
                if (s_instance == null) {
                    s_instance = new IdentityCenter();
                }
            }
        }
        return s_instance;
    }

    /**
     * Private, so getInstance is the only way to get the object. Most values set here match what
     * clear() restores, but chameleon is replaced only here and clear() never touches it.
     */
    private IdentityCenter() {
        testMode = false;
        faceBitmapContent = null;
        startTime = 0;
        albumPhotoSuccess = false;
        pictureMaxWidth = 480.0f;
        albumMaxWidth = 480.0f;
        oriPicMaxWidth = 640.0f;
        pictureQuality = 0.8f;
        websocketSwitch = "N";
        websocketAlgoSwitch = "N";
        cardAllowSizeRatio = 0.5f; //客户端默认值
        cardAllowTiltAngle = 10f; //客户端默认值
        chameleon = new Chameleon();
    }

    public boolean isTestMode() {
        return testMode;
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    public void setTestOcrVideoPath(String path) {
        this.testOcrVideoPath = path;
    }

    public String getTestOcrVideoPath() {
        return testOcrVideoPath;
    }

    public String getTestFaceVideoPath() {
        return testFaceVideoPath;
    }

    public void setTestFaceVideoPath(String testFaceVideoPath) {
        this.testFaceVideoPath = testFaceVideoPath;
    }

    public String getFaceLivenessFarNearOpen() {
        return faceLivenessFarNearOpen;
    }

    public void setFaceLivenessFarNearOpen(String faceLivenessFarNearOpen) {
        this.faceLivenessFarNearOpen = faceLivenessFarNearOpen;
    }

    public int getTemplateRanCount() {
        return templateRanCount;
    }

    public void setTemplateRanCount(int templateRanCount) {
        this.templateRanCount = templateRanCount;
    }

    public String getTemplateConfig() {
        return templateConfig;
    }

    public void setTemplateConfig(String templateConfig) {
        this.templateConfig = templateConfig;
    }

    public String getTemplateType() {
        return templateType;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public FallbackCache getFallbackCache() {
        // Returns the static cache, which is null after clear() until setFallbackCache is called
        // again.
        return fallbackCache;
    }

    public void setCloudflarePre(boolean cloudflarePre) {
        isCloudflarePre = cloudflarePre;
    }

    public boolean isCloudflarePre() {
        return isCloudflarePre;
    }

    public void setFallbackCache(FallbackCache fallbackCache) {
        // Instance method that writes the static field, so the value outlives any instance
        // reference.
        IdentityCenter.fallbackCache = fallbackCache;
    }

    public Chameleon getChameleon() {
        return chameleon;
    }

    public Chameleon getChameleonConfig() {
        return null;
    }

    public void setChameleon(Chameleon chameleon) {
        this.chameleon = chameleon;
    }

    public boolean isChameleonFrameEnable() {
        return chameleonFrameEnable;
    }

    public void setChameleonFrameEnable(boolean chameleonFrameEnable) {
        this.chameleonFrameEnable = chameleonFrameEnable;
    }

    public IdentityFarNearConfig getFarNearConfig() {
        return farNearConfig;
    }

    public void setFarNearConfig(IdentityFarNearConfig farNearConfig) {
        this.farNearConfig = farNearConfig;
    }

    public String getShowGuidePage() {
        return showGuidePage;
    }

    public void setShowGuidePage(String showGuidePage) {
        this.showGuidePage = showGuidePage;
    }

    public String getFarFaceBitmapOss() {
        return farFaceBitmapOss;
    }

    public void setFarFaceBitmapOss(String farFaceBitmapOss) {
        this.farFaceBitmapOss = farFaceBitmapOss;
    }

    public String getNearFaceBitmapOss() {
        return nearFaceBitmapOss;
    }

    public void setNearFaceBitmapOss(String nearFaceBitmapOss) {
        this.nearFaceBitmapOss = nearFaceBitmapOss;
    }

    public boolean isDebugTool() {
        return isDebugTool;
    }

    public void setDebugTool(boolean debugTool) {
        isDebugTool = debugTool;
    }

    /**
     * clear() does not touch this, so the initialization status survives a reset of run data.
     */
    private boolean initOK = false;

    ///整个项目的初始化标识，用于保护业务逻辑的正确进行
    public boolean getInitStatus() {
        return initOK;
    }

    ///接入方初始化成功之后调用
    public void setInitStatus(boolean status) {
        initOK = status;
    }

    ///完成人脸认证活动的退出事件触发
    public void exitFlowVerify(final String errCode) {
        // The check and the set run under the instance lock. If two threads call at once, only the
        // first passes; later calls log and return until clear() resets the flag.
        synchronized (this) {
            if (isFinished) {
                xLogger.d("已经回调过了，不要重复回调...");
                return;
            }
            isFinished = true;
        }

        xLogger.d("IdentityCenter.exitFlowVerify() errCode" + errCode);

        // Off the main thread, the callback is posted to the main looper. On the main thread, it
        // runs synchronously before this method returns. Either way the callback runs on the main
        // thread.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // The callback field is read when the posted task runs, not when it was
                    // posted. If clear() runs in between, the field is null and the callback is
                    // skipped.
                    if (null != identityRetCallback) {
                        identityRetCallback.onIdentityFinish(errCode);
                    }
                    // On this path the flag was already set before the task was posted.
                    isFinished = true;
                }
            });
        } else {
            isFinished = true;
            if (null != identityRetCallback) {
                identityRetCallback.onIdentityFinish(errCode);
            }
        }
    }

    public void updateOcrInfo(String blActivationId, String blTraceId, String blVersion) {

    }

    public Bitmap getOpenMouthBitmap() {
        return openMouthBitmap;
    }

    public void setOpenMouthBitmap(Bitmap openMouthBitmap) {
        SsExt.lp(SsExt.QMConstants.QM_GET_FACE_BITMAP, null);
        this.openMouthBitmap = openMouthBitmap;
    }

    public Bitmap getFaceToLeftBitmap() {
        return faceToLeftBitmap;
    }

    public void setFaceToLeftBitmap(Bitmap faceToLeftBitmap) {
        SsExt.lp(SsExt.QMConstants.QM_GET_FACE_BITMAP, null);
        this.faceToLeftBitmap = faceToLeftBitmap;
    }

    public Bitmap getFaceToRightBitmap() {
        return faceToRightBitmap;
    }

    public void setFaceToRightBitmap(Bitmap faceToRightBitmap) {
        SsExt.lp(SsExt.QMConstants.QM_GET_FACE_BITMAP, null);
        this.faceToRightBitmap = faceToRightBitmap;
    }

    public Bitmap getBlinkBitmap() {
        return blinkBitmap;
    }

    public void setBlinkBitmap(Bitmap blinkBitmap) {
        SsExt.lp(SsExt.QMConstants.QM_GET_FACE_BITMAP, null);
        this.blinkBitmap = blinkBitmap;
    }

    public String getOpenMouthBitmapOss() {
        return openMouthBitmapOss;
    }

    public void setOpenMouthBitmapOss(String openMouthBitmapOss) {
        this.openMouthBitmapOss = openMouthBitmapOss;
    }

    public String getFaceToLeftBitmapOss() {
        return faceToLeftBitmapOss;
    }

    public void setFaceToLeftBitmapOss(String faceToLeftBitmapOss) {
        this.faceToLeftBitmapOss = faceToLeftBitmapOss;
    }

    public String getFaceToRightBitmapOss() {
        return faceToRightBitmapOss;
    }

    public void setFaceToRightBitmapOss(String faceToRightBitmapOss) {
        this.faceToRightBitmapOss = faceToRightBitmapOss;
    }

    public String getBlinkBitmapOss() {
        return blinkBitmapOss;
    }

    public void setBlinkBitmapOss(String blinkBitmapOss) {
        this.blinkBitmapOss = blinkBitmapOss;
    }

    public Bitmap getFarFaceBitmap() {
        SsExt.lp(SsExt.QMConstants.QM_GET_FACE_BITMAP, null);
        return farFaceBitmap;
    }

    public void setFarFaceBitmap(Bitmap farFaceBitmap) {
        SsExt.lp(SsExt.QMConstants.QM_SET_FACE_BITMAP, null);
        this.farFaceBitmap = farFaceBitmap;
    }

    public Bitmap getNearFaceBitmap() {
        SsExt.lp(SsExt.QMConstants.QM_GET_FACE_BITMAP, null);
        return nearFaceBitmap;
    }

    public void setNearFaceBitmap(Bitmap nearFaceBitmap) {
        SsExt.lp(SsExt.QMConstants.QM_SET_FACE_BITMAP, null);
        this.nearFaceBitmap = nearFaceBitmap;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public NetworkEnv getNetworkEnv() {
        return networkEnv;
    }

    private void initValidUrl() {
        // A null networkEnv leaves validUrl and validHost as they were.
        if (networkEnv != null) {
            validUrl = networkEnv.safUrl;
            validHost = networkEnv.safHost;
        }
    }

    public void setNetworkEnv(NetworkEnv networkEnv) {
        // Each call resets the valid URL and host to the primary pair, discarding any earlier
        // switch to the backup.
        this.networkEnv = networkEnv;
        initValidUrl();
    }

    public void switchValidUrl() {
        // Returns with nothing changed when there is no environment, no backup host or no primary
        // URL.
        if (networkEnv == null || networkEnv.safBackupHost == null || networkEnv.safUrl == null) {
            return;
        }

        String originalUrl = validUrl;
        String originalHost = validHost;
        // If the current URL matches the primary, ignoring case, it moves to the backup pair;
        // otherwise, when it is the backup or null, it moves to the primary. For example, validUrl
        // equal to safUrl becomes safBackupUrl, and a second call returns it to safUrl.
        if (validUrl != null && validUrl.equalsIgnoreCase(networkEnv.safUrl)) {
            validUrl = networkEnv.safBackupUrl;
            validHost = networkEnv.safBackupHost;
        } else {
            validUrl = networkEnv.safUrl;
            validHost = networkEnv.safHost;
        }

        // Logs both the new and the previous pair so that each switch can be traced.
        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "switchValidUrl",
                "validUrl", validUrl, "validHost", validHost,
                "originalUrl", originalUrl, "originalHost", originalHost);
    }

    public String getValidUrl() {
        return validUrl;
    }

    public String getValidHost() {
        return validHost;
    }

    public String getCertifyId() {
        return certifyId;
    }

    public String getExtProtocol() {
        return extProtocol;
    }

    public String getDocVideo() {
        return docVideo;
    }

    public String getModel() {
        return model;
    }

    ///判断是否为静默模型，必须正确调用getModel的接口
    public boolean isSilentModel() {
        // Exact, case-sensitive match. A null model makes every model predicate false, because the
        // literal is the receiver of equals.
        return "SILENT".equals(model);
    }

    ///判断是否为交互模型，必须正确调用getModel的接口
    public boolean isLivenessModel() {
        return "LIVENESS".equals(model);
    }

    public boolean isPhotinusSilentModel() {
        return IdentityConst.Liveness.PHOTINUS.equals(model);
    }

    public boolean isPhotinusLivenessModel() {
        return "PHOTINUS_LIVENESS".equals(model);
    }

    public boolean isFarNearPhotinusMultiActionModel() {
        return "PHOTINUS_FAR_NEAR_MULTI_ACTION".equals(model);
    }

    public boolean isShakeHeadFarNearActionModel() {
        return "SHAKE_HEAD_DISTANCE".equals(model);
    }

    public boolean isTemplateType() {
        return "TEMPLATE".equals(model);
    }

    public boolean isRandomLiveness() {
        // Exact match on "Ran". After clear() writes an empty templateType, both this and
        // isSeqLiveness return false.
        return "Ran".equals(templateType);
    }

    public boolean isSeqLiveness() {
        return "Seq".equals(templateType);
    }

    public String getActionSeq() {
        // The empty string is returned for random templates and for any non-template model not
        // matched below.
        String seq = "";
        // Calls go through getInstance(), which is this same object once the singleton exists.
        if (!IdentityCenter.getInstance().isTemplateType()) {
            if (IdentityCenter.getInstance().isLivenessModel()) {
                seq = LivenessActionEnum.BLINK.getCode();
            } else if (IdentityCenter.getInstance().isPhotinusLivenessModel()) {
                // Codes are joined with commas, so PHOTINUS_LIVENESS gives the blink code followed
                // by the photinus code.
                seq = LivenessActionEnum.BLINK.getCode() + "," + LivenessActionEnum.PHOTINUS.getCode();
            } else if (IdentityCenter.getInstance().isFarNearPhotinusModel()) {
                // PHOTINUS_FAR_NEAR gives four codes in this order: blink, far away, close,
                // photinus.
                seq = LivenessActionEnum.BLINK.getCode() +
                        "," + LivenessActionEnum.FACE_FAR_AWAY.getCode() +
                        "," + LivenessActionEnum.FACE_CLOSE_AWAY.getCode() +
                        "," + LivenessActionEnum.PHOTINUS.getCode();
            }
        } else {
            // Any templateType other than "Ran" returns the template configuration unparsed, which
            // is null if none was set.
            if (!IdentityCenter.getInstance().isRandomLiveness()) {
                seq = IdentityCenter.getInstance().getTemplateConfig();
            }
        }

        return seq;
    }

    public boolean isFarNearPhotinusLivenessModel() {
        // Both conditions must hold. For example, model PHOTINUS_FAR_NEAR_LIVENESS with the switch
        // not set to "Y" gives false.
        return "Y".equals(faceLivenessFarNearOpen) && "PHOTINUS_FAR_NEAR_LIVENESS".equals(model);
    }

    ///判断是否为远近景模型，必须正确调用getModel的接口
    public boolean isFarNearModel() {
        return IdentityConst.Liveness.FAR_NEAR.equals(model);
    }

    public boolean isFarNearPhotinusModel() {
        return "PHOTINUS_FAR_NEAR".equals(model);
    }

    public boolean isContainsPhotinus() {
        // These fixed models always include the photinus step.
        if ("PHOTINUS_FAR_NEAR".equals(model) ||
                "PHOTINUS_FAR_NEAR_MULTI_ACTION".equals(model) ||
                "PHOTINUS_LIVENESS".equals(model) ||
                IdentityConst.Liveness.PHOTINUS.equals(model) ||
                "PHOTINUS_FAR_NEAR_LIVENESS".equals(model)) {
            return true;
        }

        // For a non-random template, the configuration is parsed and scanned for PHOTINUS. A
        // random template, or any model not listed above, returns false.
        if ("TEMPLATE".equals(model) && !isRandomLiveness()) {
            List<LivenessActionEnum> actions = handleTemplateConfig();
            for (LivenessActionEnum action : actions) {
                if (action.equals(LivenessActionEnum.PHOTINUS)) {
                    return true;
                }
            }
        }

        return false;
    }

    public List<LivenessActionEnum> handleTemplateConfig() {
        // Builds the list from templateConfig on each call; nothing in this class caches the
        // result.
        return LivenessActionEnum.parseConfig(templateConfig);
    }

    public boolean isContainsLiveness() {
        // TEMPLATE is not listed here, unlike in isContainsFarNear, so a template run counts as
        // far-near but not as liveness.
        return "LIVENESS".equals(model) ||
                "PHOTINUS_LIVENESS".equals(model) ||
                "PHOTINUS_FAR_NEAR_LIVENESS".equals(model) ||
                "PHOTINUS_FAR_NEAR_MULTI_ACTION".equals(model);
    }

    public boolean isContainsFarNear() {
        // TEMPLATE counts regardless of what its configuration contains.
        return IdentityConst.Liveness.FAR_NEAR.equals(model) ||
                "PHOTINUS_FAR_NEAR".equals(model) ||
                "PHOTINUS_FAR_NEAR_MULTI_ACTION".equals(model) ||
                "PHOTINUS_FAR_NEAR_LIVENESS".equals(model) ||
                "TEMPLATE".equals(model);
    }

    public void setCertifyId(String certifyId) {
        this.certifyId = certifyId;
    }

    public void setExtProtocol(String extProtocol) {
        this.extProtocol = extProtocol;
    }

    public void setDocVideo(String docVideo) {
        this.docVideo = docVideo;
    }

    public void setModel(String model) {
        // The model string drives every is...Model predicate and getActionSeq. clear() does not
        // reset it.
        this.model = model;
    }

    public String getStandby_model() {
        return standby_model;
    }

    public void setStandby_model(String standby_model) {
        this.standby_model = standby_model;
    }

    public void setOcrModel(String ocrModel) {
        this.ocrModel = ocrModel;
    }

    public String getOcrModels() {
        return ocrModel;
    }

    public OSSConfig getOssConfig() {
        return ossConfig;
    }

    public void setOssConfig(OSSConfig ossConfig) {
        this.ossConfig = ossConfig;
    }

    public IdentityRetCallback getIdentityRetCallback() {
        return identityRetCallback;
    }

    public void setIdentityRetCallback(IdentityRetCallback identityRetCallback) {
        // Must be set before exitFlowVerify runs for the finish to be reported. clear() drops it.
        this.identityRetCallback = identityRetCallback;
    }

    public String getVideoFilePath() {
        return videoFilePath;
    }

    public void setVideoFilePath(String videoFilePath) {
        this.videoFilePath = videoFilePath;
    }

    ///证件信息
    public IdentityOcrInfo getOcrInfo() {
        return ocrInfo;
    }

    public void setOcrInfo(IdentityOcrInfo ocrInfo) {
        this.ocrInfo = ocrInfo;
    }

    public IdentityOcrInfo getOcrIdCardFront() {
        return ocrIdCardFront;
    }

    public void setOcrIdCardFront(IdentityOcrInfo ocrIdCardFront) {
        this.ocrIdCardFront = ocrIdCardFront;
    }

    public Bitmap getOcrIdCardFrontRoiBitmap() {
        return ocrIdCardFrontRoiBitmap;
    }

    public void setOcrIdCardFrontRoiBitmap(Bitmap ocrIdCardFrontRoiBitmap) {
        this.ocrIdCardFrontRoiBitmap = ocrIdCardFrontRoiBitmap;
    }

    public Bitmap getOcrIdCardFrontFullBitmap() {
        return ocrIdCardFrontFullBitmap;
    }

    public void setOcrIdCardFrontFullBitmap(Bitmap ocrIdCardFrontFullBitmap) {
        this.ocrIdCardFrontFullBitmap = ocrIdCardFrontFullBitmap;
    }

    public IdentityOcrInfo getOcrIdCardBack() {
        return ocrIdCardBack;
    }

    public void setOcrIdCardBack(IdentityOcrInfo ocrIdCardBack) {
        this.ocrIdCardBack = ocrIdCardBack;
    }

    public Bitmap getOcrIdCardBackRoiBitmap() {
        return ocrIdCardBackRoiBitmap;
    }

    public void setOcrIdCardBackRoiBitmap(Bitmap ocrIdCardBackRoiBitmap) {
        this.ocrIdCardBackRoiBitmap = ocrIdCardBackRoiBitmap;
    }

    public Bitmap getOcrIdCardBackFullBitmap() {
        return ocrIdCardBackFullBitmap;
    }

    public void setOcrIdCardBackFullBitmap(Bitmap ocrIdCardBackFullBitmap) {
        this.ocrIdCardBackFullBitmap = ocrIdCardBackFullBitmap;
    }

    public Bitmap getOcrBankRoiBitmap() {
        return ocrBankRoiBitmap;
    }

    public void setOcrBankRoiBitmap(Bitmap ocrBankRoiBitmap) {
        this.ocrBankRoiBitmap = ocrBankRoiBitmap;
    }

    public void setOcrBankFullBitmap(Bitmap ocrBankFullBitmap) {
        this.ocrBankFullBitmap = ocrBankFullBitmap;
    }

    public Bitmap getOcrBankFullBitmap() {
        return ocrBankFullBitmap;
    }

    public String getOcrIdCardFrontOss() {
        return ocrIdCardFrontOss;
    }

    public void setOcrIdCardFrontOss(String ocrIdCardFrontOss) {
        this.ocrIdCardFrontOss = ocrIdCardFrontOss;
    }

    public String getOcrIdCardOriginOss() {
        return ocrIdCardOriginOss;
    }

    public boolean getOcrIdCardOriginOssSucceed() {
        return ocrIdCardOriginOssSucceed;
    }

    public void setOcrIdCardOriginOss(String ocrIdCardOriginOss, boolean ocrIdCardOriginOssSucceed) {
        // The path and the success flag are always written together.
        this.ocrIdCardOriginOss = ocrIdCardOriginOss;
        this.ocrIdCardOriginOssSucceed = ocrIdCardOriginOssSucceed;
    }

    public String getOcrIdCardBackOss() {
        return ocrIdCardBackOss;
    }

    public void setOcrIdCardBackOss(String ocrIdCardBackOss) {
        this.ocrIdCardBackOss = ocrIdCardBackOss;
    }

    public String getOcrBankOss() {
        return ocrBankOss;
    }

    public void setOcrBankOss(String ocrBankOss) {
        this.ocrBankOss = ocrBankOss;
    }

    public String getConfirmCertName() {
        return confirmCertName;
    }

    public void setConfirmCertName(String confirmCertName) {
        this.confirmCertName = confirmCertName;
    }

    public String getConfirmCertNo() {
        return confirmCertNo;
    }

    public void setConfirmCertNo(String confirmCertNo) {
        this.confirmCertNo = confirmCertNo;
    }

    public String getConfirmBankNo() {
        return confirmBankNo;
    }

    public void setConfirmBankNo(String confirmBankNo) {
        // Null or empty input is ignored and the previous value is kept. Otherwise only the space
        // character is removed, so "1234 5678" becomes "12345678".
        if (confirmBankNo != null && !confirmBankNo.isEmpty()) {
            this.confirmBankNo = confirmBankNo.replace(" ", ""); // 去掉中间的空格
        }
    }

    public void setFaceBitmap(Bitmap faceBitmap) {
        SsExt.lp(SsExt.QMConstants.QM_SET_FACE_BITMAP, null);
        this.faceBitmap = faceBitmap;
    }

    public Bitmap getFaceBitmap() {
        SsExt.lp(SsExt.QMConstants.QM_GET_FACE_BITMAP, null);
        return faceBitmap;
    }

    public void setBackupFaceBitmap(Bitmap backupFaceBitmap) {
        this.backupFaceBitmap = backupFaceBitmap;
    }

    public Bitmap getBackupFaceBitmap() {
        return backupFaceBitmap;
    }

    public void setFaceBitmapOss(String faceBitmapOss) {
        this.faceBitmapOss = faceBitmapOss;
    }

    public String getFaceBitmapOss() {
        SsExt.lp(SsExt.QMConstants.QM_GET_FACE_BITMAP, null);
        return faceBitmapOss;
    }

    public void setBankCardNo(String bankCardNo) {
        // Same rule as setConfirmBankNo: null or empty input keeps the old value, and spaces are
        // stripped from anything else.
        if (bankCardNo != null && !bankCardNo.isEmpty()) {
            this.bankCardNo = bankCardNo.replace(" ", "");
        }
    }

    public String getBankCardNo() {
        return this.bankCardNo;
    }

    public void setBackupFaceBitmapOss(String backupFaceBitmapOss) {
        this.backupFaceBitmapOss = backupFaceBitmapOss;
    }

    public String getBackupFaceBitmapOss() {
        return backupFaceBitmapOss;
    }

    public String getNowDate() {
        return nowDate;
    }

    public void setNowDate(String nowDate) {
        this.nowDate = nowDate;
    }

    public boolean getAlbumPhotoSuccess() {
        return albumPhotoSuccess;
    }

    public void setAlbumPhotoSuccess(boolean albumPhotoSuccess) {
        this.albumPhotoSuccess = albumPhotoSuccess;
    }

    public void setPictureParameters(float pictureMaxWidth, float albumMaxWidth, float oriPicMaxWidth, float pictureQuality) {
        // No range checks are made; the values are stored as given until clear() restores the
        // defaults.
        this.pictureMaxWidth = pictureMaxWidth;
        this.albumMaxWidth = albumMaxWidth;
        this.oriPicMaxWidth = oriPicMaxWidth;
        this.pictureQuality = pictureQuality;
    }

    public float getPictureMaxWidth() {
        return pictureMaxWidth;
    }

    public float getAlbumMaxWidth() {
        return albumMaxWidth;
    }

    public float getOriPicMaxWidth() {
        return oriPicMaxWidth;
    }

    public float getPictureQuality() {
        return pictureQuality;
    }

    public void setStartTime(long startTime) {
        // Zero in a new instance and after clear(); otherwise the value is stored as given, with
        // no conversion here.
        this.startTime = startTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public String getDocType() {
        return docType;
    }

    public void setDocPageTotalNum(int num) {
        this.docPageTotalNum = num;
    }

    public int getDocPageTotalNum() {
        return this.docPageTotalNum;
    }

    public int getImageCount() {
        return imageCount;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    public void setVerifyVideoPath(String verifyVideoPath) {
        this.verifyVideoPath = verifyVideoPath;
    }

    public String getVerifyVideoPath() {
        return verifyVideoPath;
    }

    public void setVerifyVideoOss(String verifyVideoOss) {
        this.verifyVideoOss = verifyVideoOss;
    }

    public String getVerifyVideoOss() {
        return verifyVideoOss;
    }

    public void setPhotinusVideoPath(String photinusVideoPath) {
        this.photinusVideoPath = photinusVideoPath;
    }

    public String getPhotinusVideoPath() {
        return photinusVideoPath;
    }

    public void setPhotinusVideoOss(String photinusVideoOss) {
        this.photinusVideoOss = photinusVideoOss;
    }

    public String getPhotinusVideoOss() {
        return photinusVideoOss;
    }

    public void setAppQualityCheck(String appQualityCheck) {
        this.appQualityCheck = appQualityCheck;
    }

    public String getAppQualityCheck() {
        return appQualityCheck;
    }

    public void setClientLivenessTimeout(float clientLivenessTimeout) {
        this.clientLivenessTimeout = clientLivenessTimeout;
    }

    public float getClientLivenessTimeout() {
        return clientLivenessTimeout;
    }

    public void setDocPageConfig(List<String> docPageConfig) {
        // Keeps the caller's list by reference, so a later clear() empties that same list.
        this.docPageConfigs = docPageConfig;
    }

    public List<String> getDocPageConfigs() {
        return this.docPageConfigs;
    }

    public boolean docPageConfigsContainsType(String type) {
        // A null list gives false. Matching is exact and case-sensitive, and the scan stops at the
        // first hit.
        if (docPageConfigs != null) {
            for (String config : docPageConfigs) {
                if (config.equals(type)) {
                    return true;
                }
            }
        }

        return false;
    }

    public void setOcrIdCardBack3D(IdentityOcrInfo ocrIdCardBack3D) {
        this.ocrIdCardBack3D = ocrIdCardBack3D;
    }

    public void setOcrIdCardBackRoiBitmap3D(Bitmap ocrIdCardBackRoiBitmap3D) {
        this.ocrIdCardBackRoiBitmap3D = ocrIdCardBackRoiBitmap3D;
    }

    public void setOcrIdCardBackFullBitmap3D(Bitmap ocrIdCardBackFullBitmap3D) {
        this.ocrIdCardBackFullBitmap3D = ocrIdCardBackFullBitmap3D;
    }

    public void setOcrIdCardFront3D(IdentityOcrInfo ocrIdCardFront3D) {
        this.ocrIdCardFront3D = ocrIdCardFront3D;
    }

    public void setOcrIdCardFrontRoiBitmap3D(Bitmap ocrIdCardFrontRoiBitmap3D) {
        this.ocrIdCardFrontRoiBitmap3D = ocrIdCardFrontRoiBitmap3D;
    }

    public void setOcrIdCardFrontFullBitmap3D(Bitmap ocrIdCardFrontFullBitmap3D) {
        this.ocrIdCardFrontFullBitmap3D = ocrIdCardFrontFullBitmap3D;
    }

    public void setOcrIdCardBackOss3D(String ocrIdCardBackOss3D) {
        this.ocrIdCardBackOss3D = ocrIdCardBackOss3D;
    }

    public void setOcrIdCardFrontOss3D(String ocrIdCardFrontOss3D) {
        this.ocrIdCardFrontOss3D = ocrIdCardFrontOss3D;
    }


    public void setNfcConfig(NfcConfigRes configRes) {
        this.nfcConfigRes = configRes;
    }

    public NfcConfigRes getNfcConfigRes() {
        return nfcConfigRes;
    }

    public void setNfcOssFileName(String filePath) {
        this.nfcOssFileName = filePath;
    }

    public String getNfcOssFileName() {
        return this.nfcOssFileName;
    }

    public void setUseNfc(String isUse) {
        this.useNFC = isUse;
    }

    public String getUseNfc() {
        return this.useNFC;
    }

    ///清理数据，否则以前数据在后续的业务使用会出现异常
    public void clear() {

        // model, extProtocol, docVideo, standby_model, templateRanCount, faceLivenessFarNearOpen,
        // validUrl, validHost, initOK, the degrade and compress switches, chameleon and its frame
        // flag, clientLivenessTimeout, appQualityCheck, nowDate, the NFC file name and flag,
        // isDebugTool and the 3D card fields are not touched here and keep their values.
        deviceToken = null;
        bankCardNo = null;
        certifyId = null;
        identityRetCallback = null;
        ossConfig = null;
        videoFilePath = null;
        // Re-arms exitFlowVerify for the next run.
        isFinished = false;

        ocrInfo = null;
        ocrIdCardFront = null;
        ocrIdCardFrontRoiBitmap = null;
        ocrIdCardFrontFullBitmap = null;
        ocrIdCardFrontOss = null;
        ocrIdCardOriginOss = null;
        // Set to true here, whereas a new instance starts with false.
        ocrIdCardOriginOssSucceed = true;

        ocrIdCardBack = null;
        ocrIdCardBackRoiBitmap = null;
        ocrIdCardBackFullBitmap = null;
        ocrIdCardBackOss = null;

        verifyVideoOss = null;
        verifyVideoPath = null;

        photinusVideoOss = null;
        photinusVideoPath = null;

        ocrBankRoiBitmap = null;
        ocrBankFullBitmap = null;
        ocrBankOss = null;
        confirmCertName = null;
        confirmCertNo = null;
        confirmBankNo = null;

        faceBitmap = null;
        farFaceBitmap = null;
        nearFaceBitmap = null;
        backupFaceBitmap = null;
        backupFaceBitmapOss = null;
        imageCount = 0;

        faceBitmapOss = null;
        farFaceBitmapOss = null;
        nearFaceBitmapOss = null;

        blinkBitmap = null;
        blinkBitmapOss = null;
        openMouthBitmap = null;
        openMouthBitmapOss = null;
        faceToLeftBitmap = null;
        faceToLeftBitmapOss = null;
        faceToRightBitmap = null;
        faceToRightBitmapOss = null;

        albumPhotoSuccess = false;
        pictureMaxWidth = 480.0f;
        albumMaxWidth = 480.0f;
        oriPicMaxWidth = 640.0f;
        pictureQuality = 0.8f;

        startTime = 0;
        // These strings reset to empty rather than null, so callers read "" after clear().
        productCode = "";
        docType = "";
        docPageTotalNum = 0;
        farNearConfig = null;
        nfcConfigRes = null;

        ocrModel = "";
        showGuidePage = "";

        // Empties the held list in place rather than replacing it. If setDocPageConfig stored a
        // caller's list, that list is emptied too.
        docPageConfigs.clear();

        /// 证件属性收集信息
        ocrCardProInfo = null;
        ocrCardProStandardInfo = null;
        ocrBackCardProInfo = null;

        backupFaceBitmapContent = null;
        faceBitmapContent = null;

        // clearCache runs before the static reference is nulled. getFallbackCache then returns
        // null until setFallbackCache is called again.
        if (null != fallbackCache) {
            fallbackCache.clearCache();
            fallbackCache = null;
        }

        // Only the environment is dropped; validUrl and validHost keep the last chosen pair.
        networkEnv = null;

        authorizationAgreementLinkEn = "";
        authorizationAgreementLinkId = "";
        authorizationAgreementTime = "";

        templateConfig = "";
        templateType = "";

        websocketSwitch = "N";
        websocketAlgoSwitch = "N";

        isCloudflarePre = false;

        // Same defaults as the constructor and as the null case of the setters.
        cardAllowSizeRatio = 0.5f; //客户端默认值
        cardAllowTiltAngle = 10f; //客户端默认值

        testFaceVideoPath = null;
        testOcrVideoPath = null;
        testMode = false;
    }

    ///证件属性收集信息
    public void setOcrCardProInfo(Map<String, Object> attr) {
        // The map is stored by reference as passed; clear() drops all three attribute maps.
        this.ocrCardProInfo = attr;
    }

    public void setOcrBackCardProInfo(Map<String, Object> attr) {
        this.ocrBackCardProInfo = attr;
    }

    public Map<String, Object> getOcrCardProInfo() {
        return this.ocrCardProInfo;
    }
    public Map<String, Object> getOcrBackCardProInfo() {
        return this.ocrBackCardProInfo;
    }

    public void setBackupFaceBitmapContent(byte[] content) {
        // The byte arrays are kept as given and set to null by clear(), like faceBitmapContent.
        backupFaceBitmapContent = content;
    }

    public byte[] getBackupFaceBitmapContent() {
        return backupFaceBitmapContent;
    }

    public void setFaceBitmapContent(byte[] content) {
        faceBitmapContent = content;
    }

    public byte[] getFaceBitmapContent() {
        return faceBitmapContent;
    }

    public void setDeviceAlgoDegrade(boolean deviceAlgoDegrade) {
        this.deviceAlgoDegrade = deviceAlgoDegrade;
    }

    public boolean getDeviceAlgoDegrade() {
        return deviceAlgoDegrade;
    }

    public void setOssSdkDegrade(boolean ossSdkDegrade) {
        this.ossSdkDegrade = ossSdkDegrade;
    }

    public boolean getOssSdkDegrade() {
        return ossSdkDegrade;
    }

    public void setDeviceCompressImageSwitch(boolean deviceCompressImageSwitch) {
        this.deviceCompressImageSwitch = deviceCompressImageSwitch;
    }

    public boolean getDeviceCompressImageSwitch() {
        return deviceCompressImageSwitch;
    }

    ///证件属性收集信息-标准版
    public void setOcrCardProStandardInfo(Map<String, Object> attr) {
        this.ocrCardProStandardInfo = attr;
    }

    public Map<String, Object> getOcrCardProStandardInfo() {
        return this.ocrCardProStandardInfo;
    }

    public void setAuthorizationAgreementLinkId(String link) {
        this.authorizationAgreementLinkId = link;
    }

    public String getAuthorizationAgreementLinkId() {
        return authorizationAgreementLinkId;
    }

    public void setAuthorizationAgreementLinkEn(String link) {
        this.authorizationAgreementLinkEn = link;
    }

    public String getAuthorizationAgreementLinkEn() {
        return authorizationAgreementLinkEn;
    }

    public void setAuthorizationAgreementTime(String timestamp) {
        this.authorizationAgreementTime = timestamp;
    }

    public String getAuthorizationAgreementTime() {
        return authorizationAgreementTime;
    }

    public void setWebsocketSwitch(String on) {
        this.websocketSwitch = on;
    }

    public String getWebsocketSwitch() {
        return websocketSwitch;
    }

    public boolean isWebsocketSwitch() {
        // Only the exact string "Y" counts; "y", "N" or null give false.
        return "Y".equals(websocketSwitch);
    }

    public void setWebsocketAlgoSwitch(String on) {
        this.websocketAlgoSwitch = on;
    }

    public boolean isWebsocketAlgoSwitch() {
        return "Y".equals(websocketAlgoSwitch);
    }
    public void setCardAllowSizeRatio(Float allowSize) {
        // Null restores the client default of 0.5f. Any other value is stored without a range
        // check.
        if (allowSize != null) {
            this.cardAllowSizeRatio = allowSize;
        } else {
            this.cardAllowSizeRatio = 0.5f;
        }
    }

    public Float getCardAllowSizeRatio() {
        return this.cardAllowSizeRatio;
    }

    public void setCardAllowTiltAngle(Float allowTiltAngle) {
        // Null restores the client default of 10f. Any other value is stored without a range
        // check.
        if (allowTiltAngle != null) {
            this.cardAllowTiltAngle = allowTiltAngle;
        } else {
            this.cardAllowTiltAngle = 10f;
        }

    }

    public Float getCardAllowTiltAngle() {
        return this.cardAllowTiltAngle;
    }


    public int getAttrCollectSize() {
        // Returns a fixed total; no field is read.
        int total = 15;
        
        return total;
    }
}
