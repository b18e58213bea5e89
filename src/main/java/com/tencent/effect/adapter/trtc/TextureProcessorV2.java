package com.tencent.effect.adapter.trtc;

import com.tencent.effect.adapter.DeviceDirection;
import com.tencent.effect.adapter.ITEBeautyAdapter;
import com.tencent.effect.adapter.TEAdapterImageStartPosition;
import com.tencent.effect.adapter.TextureResolutionMode;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.xmagic.XmagicApi;
import com.tencent.xmagic.bean.TEImageOrientation;

/**
 * TRTC SDK [12.6.0.0,)
 */
public class TextureProcessorV2 implements ITextureProcessor{

    private static final String TAG = TextureProcessorV2.class.getName();

    public static final int ROTATION_ANGLE_0 = 0;
    public static final int ROTATION_ANGLE_90 = 90;
    public static final int ROTATION_ANGLE_180 = 180;
    public static final int ROTATION_ANGLE_270 = 270;
    public static final int ROTATION_ANGLE_360 = 360;

    private XmagicApi xmagicApi = null;
    private ITEBeautyAdapter.AdapterEffectState effectState = ITEBeautyAdapter.AdapterEffectState.ENABLED;
    private boolean additionalProcess = false;

    public void setBeautyApi(XmagicApi xmagicApi) {
        this.xmagicApi = xmagicApi;
    }

    @Override
    public int rotateAndProcessTexture(TRTCCloudDef.TRTCVideoFrame srcFrame, TEAdapterImageStartPosition imageStartPosition, boolean isFrontCamera, boolean isEncoderMirror) {
        // Only the texture id, size and rotation of the frame are used.
        return process(srcFrame.texture.textureId, srcFrame.width, srcFrame.height, srcFrame.rotation);
    }

    private int process(int textureId, int width, int height, int rotation){

        if (xmagicApi != null && effectState == ITEBeautyAdapter.AdapterEffectState.ENABLED) {
            // The orientation is set before each process call, so a change in frame rotation
            // applies to that same frame.
            xmagicApi.setImageOrientation(angle2ImageOrientation(getRotationAngle(rotation)));

            if(additionalProcess) {
                // The extra call's result is dropped; only the second call's texture is returned.
                xmagicApi.process(textureId,width ,height);
                additionalProcess = false;
            }
            textureId =  xmagicApi.process(textureId, width ,height);
        }else {
            // sticker adds multi-frame
            additionalProcess = true;
        }

        return textureId;
    }

    /**
     * The state is stored even without an API so the gate in process follows it once one is set.
     */
    public void notifyEffectStateChanged(ITEBeautyAdapter.AdapterEffectState state) {
        effectState = state;
        if (xmagicApi != null) {
            if (state == ITEBeautyAdapter.AdapterEffectState.ENABLED) {
                xmagicApi.onResume();
            } else {
                xmagicApi.onPause();
            }
        }

    }

    @Override
    public void onDestroy() {

    }

    @Override
    @Deprecated
    public void setResolutionMode(TextureResolutionMode textureResolutionMode) {

    }

    @Override
    public void setImageOrientation(TEAdapterImageStartPosition imageStartPosition, boolean isFrontCamera, DeviceDirection currentDeviceDirection) {

    }


    private TEImageOrientation angle2ImageOrientation(int angle){
        switch(angle){
            case ROTATION_ANGLE_0:
            case ROTATION_ANGLE_360:
                return TEImageOrientation.ROTATION_0;
            case ROTATION_ANGLE_90:
                return TEImageOrientation.ROTATION_90;
            case ROTATION_ANGLE_180:
                return TEImageOrientation.ROTATION_180;
            case ROTATION_ANGLE_270:
                return TEImageOrientation.ROTATION_270;
            default:
                return TEImageOrientation.ROTATION_0;
        }
    }

    /**
     * Rotation codes map in reverse order: 1 gives 270, 2 gives 180, 3 gives 90, and any other
     * value gives 0, which angle2ImageOrientation turns into ROTATION_0.
     */
    private int getRotationAngle(int rotation) {
        switch (rotation) {
            case 1:
                return 270;
            case 2:
                return 180;
            case 3:
                return 90;
            default:
                return 0;
        }
    }

}
