/*
 * Connects a TRTC cloud to the beauty effect library by registering itself as the cloud's local
 * video frame listener and turning each frame's texture into a processed one. When the GL context
 * is created it builds a texture processor, chosen by the TRTC SDK version, and an XmagicApi,
 * wires the API into the processor and hands it to the caller's callback; when the context is
 * destroyed it tears both down. Camera facing, encoder mirror and image start position are kept in
 * fields, updated by the notify methods and passed into every frame call. bind must come first,
 * because it supplies the cloud, the context and the callback that the GL callbacks use.
 */
package com.tencent.effect.adapter.trtc;

import android.content.Context;

import com.tencent.effect.adapter.ITEBeautyAdapter;
import com.tencent.effect.adapter.TEAdapterImageStartPosition;
import com.tencent.effect.adapter.TESensorManager;
import com.tencent.effect.adapter.TextureResolutionMode;
import com.tencent.effect.adapter.utils.VersionComparator;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.tencent.xmagic.XmagicApi;
import com.tencent.xmagic.XmagicConstant;

import org.light.utils.LightLogUtil;

/**
 * Make sure three adaptations are required:<br>
 * 1. Listen for wide resolution screen changes, call {@link #notifyScreenOrientationChanged(int)}<br>
 * 2. Listen for camera changes and call {@link #notifyCameraChanged(boolean, boolean)}<br>
 * 3. Monitor beauty panel events and call {@link #notifyEffectStateChanged(AdapterEffectState)}
 */
public class TEBeautyTRTCAdapter implements ITEBeautyAdapter<TRTCCloud>, TRTCCloudListener.TRTCVideoFrameListener{

    private static String TAG = TEBeautyTRTCAdapter.class.getName();
    private Context mContext= null;
    private XmagicApi xmagicApi = null;
    private TRTCCloud mTRTRCloud = null;
    private TEAdapterImageStartPosition mImageStartPosition = TEAdapterImageStartPosition.TOP;
    private boolean isFrontCamera = true;
    private boolean isEncoderMirror = false;                        //Cloud Mirror
    private ITextureProcessor mTextureProcessor = null;
    private ITEBeautyAdapter.CallBack mCallBack= null;
    private String xMagicResPath = null;
    private TESensorManager teSensorManager = null;
    /**
     * Kept here because the processor does not exist until the GL context is created;
     * initBeautyApi hands this value to each new processor.
     */
    private TextureResolutionMode textureResolutionMode = TextureResolutionMode.PORTRAIT;

    /**
     * Passed to the XmagicApi constructor in initBeautyApi, so changing it only matters before the
     * GL context is created.
     */
    private XmagicConstant.EffectMode effectMode = XmagicConstant.EffectMode.PRO;
    /**
     * @deprecated
     */
    @Deprecated
    public TEBeautyTRTCAdapter() {
    }

    /**
     * @deprecated
     * @param effectMode effect mode
     */
    @Deprecated
    public TEBeautyTRTCAdapter(XmagicConstant.EffectMode effectMode) {
        this.effectMode = effectMode;
    }

    /**
     * @param effectMode effect mode
     * @param xMagicResPath resource dir
     */
    public TEBeautyTRTCAdapter(XmagicConstant.EffectMode effectMode, String xMagicResPath) {
        this.effectMode = effectMode;
        this.xMagicResPath = xMagicResPath;
    }

    /**
     * Only read when initBeautyApi builds a new XmagicApi, so a new path takes effect at the next
     * GL context creation.
     */
    public void setResPath(String xMagicResPath) {
        this.xMagicResPath = xMagicResPath;
    }

    /**
     * {@inheritDoc}
     * @see TextureResolutionMode
     */
    @Override
    public void setTextureResolutionMode(TextureResolutionMode textureResolutionMode) {
        this.textureResolutionMode = textureResolutionMode;
        // Before the GL context exists there is no processor; the stored value is applied when
        // initBeautyApi creates one.
        if(mTextureProcessor != null){
            mTextureProcessor.setResolutionMode(textureResolutionMode);
        }
    }

    @Override
    public void bind(Context context, TRTCCloud trtcCloud, ITEBeautyAdapter.CallBack callBack) {
        this.mContext = context;
        this.mTRTRCloud = trtcCloud;
        this.mCallBack = callBack;
        setLocalVideoProcessListener(this);
        // The sensor manager is created once and reused, so repeated bind and unbind cycles start
        // and stop the same instance.
        if(teSensorManager == null){
            teSensorManager = new TESensorManager(context);
        }
        teSensorManager.start();
    }

    @Override
    public void unbind() {
        if(teSensorManager != null){
            teSensorManager.stop();
        }
        // Passing null removes this adapter as the frame listener; a null cloud makes both
        // register and unregister only log.
        setLocalVideoProcessListener(null);
    }

    private void setLocalVideoProcessListener(TRTCCloudListener.TRTCVideoFrameListener listener){
        if (mTRTRCloud == null) {
            LightLogUtil.e(TAG, "mTRTRCloud is null");
            return;
        }
        // The two leading arguments are fixed; only the listener changes between bind and unbind.
        mTRTRCloud.setLocalVideoProcessListener(2, 3, listener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void notifyCameraChanged(boolean isFrontCamera, boolean isEncoderMirror) {
        // Read on the next frame in onProcessVideoFrame and by the sensor listener, not applied to
        // any processor immediately.
        this.isFrontCamera = isFrontCamera;
        this.isEncoderMirror = isEncoderMirror;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void notifyScreenOrientationChanged(int screenOrientation) {
        // Any value other than the four handled keeps the previous start position.
        switch (screenOrientation){
            case 0:
                this.mImageStartPosition = TEAdapterImageStartPosition.RIGHT;
                break;
            case 1:
                this.mImageStartPosition = TEAdapterImageStartPosition.TOP;
                break;
            case 8:
                this.mImageStartPosition = TEAdapterImageStartPosition.LEFT;
                break;
            case 9:
                this.mImageStartPosition = TEAdapterImageStartPosition.BOTTOM;
                break;
            default:
                break;
        }

    }

    @Override
    public void notifyEffectStateChanged(AdapterEffectState state) {
        // Without a processor, before the GL context is created or after it is destroyed, the
        // state is not forwarded.
        if(mTextureProcessor != null){
            mTextureProcessor.notifyEffectStateChanged(state);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onGLContextCreated() {
        LightLogUtil.d(TAG,"onGLContextCreated");
        initBeautyApi();
    }

    @Override
    public int onProcessVideoFrame(TRTCCloudDef.TRTCVideoFrame srcFrame, TRTCCloudDef.TRTCVideoFrame dstFrame) {
        // Without a processor the destination frame reuses the source texture id unchanged.
        if(null != mTextureProcessor){
            dstFrame.texture.textureId = mTextureProcessor.rotateAndProcessTexture(srcFrame,
                    mImageStartPosition,isFrontCamera, isEncoderMirror);
        }else{
            dstFrame.texture.textureId = srcFrame.texture.textureId;
        }
        // Returns 0 on both paths.
        return 0;
    }

    @Override
    public void onGLContextDestory() {
        LightLogUtil.d(TAG,"onGLContextDestroy");
        destroyBeautyApi();
    }

    private void initBeautyApi(){
        // The processor is created before the API so the API can be handed to it immediately after
        // construction.
        mTextureProcessor = createTextureProcessor();
        mTextureProcessor.setResolutionMode(this.textureResolutionMode);
        xmagicApi = new XmagicApi(mContext, effectMode, xMagicResPath,
                (errorMsg, code) -> LightLogUtil.e(TAG, "onXmagicPropertyError,code = " + code + "  errorMsg = " + errorMsg));
        mTextureProcessor.setBeautyApi(xmagicApi);
        if(teSensorManager != null){
            // The listener reads mImageStartPosition and isFrontCamera when each sensor event
            // arrives, and checks the processor because destroyBeautyApi clears it.
            teSensorManager.setEventListener(((type, deviceDirection) -> {
                if(mTextureProcessor != null){
                    mTextureProcessor.setImageOrientation(mImageStartPosition, isFrontCamera, deviceDirection);
                }
            }));
        }
        if (mCallBack != null) {
            LightLogUtil.d(TAG,"initBeautyApi  onCreatedTEBeautyKit");
            // The callback receives the API only after the processor and sensor listener are
            // wired.
            mCallBack.onCreatedTEBeautyApi(xmagicApi);
        }
    }

    /**
     * Releases the processor first, then notifies the callback, and pauses and destroys the API
     * last.
     */
    private void destroyBeautyApi(){
        if (mTextureProcessor != null) {
            mTextureProcessor.onDestroy();
            mTextureProcessor = null;
        }

        if (mCallBack != null) {
            LightLogUtil.d(TAG, "destroyBeautyApi  onDestroyTEBeautyKit");
            mCallBack.onDestroyTEBeautyApi();
        }
        if (xmagicApi != null) {
            xmagicApi.onPause();
            xmagicApi.onDestroy();
        }
    }

    private ITextureProcessor createTextureProcessor() {
        if (VersionComparator.compareVersions(TRTCCloud.getSDKVersion(), "12.6.0.0") >= 0) {
            return new  TextureProcessorV2();
        } else {
            return new TextureProcessor();
        }
    }


}
