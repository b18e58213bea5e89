package com.tencent.effect.adapter.trtc;

import com.tencent.effect.adapter.DeviceDirection;
import com.tencent.effect.adapter.ITEBeautyAdapter;
import com.tencent.effect.adapter.TEAdapterImageStartPosition;
import com.tencent.effect.adapter.TextureResolutionMode;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.xmagic.XmagicApi;

/**
 * Implemented once for each TRTC SDK version range. The adapter creates a fresh instance each time
 * the GL context is created and drops it when the context is destroyed.
 */
public interface ITextureProcessor {


    /**
     * Until this is called, frames get no beauty processing.
     */
    void setBeautyApi(XmagicApi xmagicApi);

    /**
     * Processes the frame texture and returns the resulting texture id
     */
    int rotateAndProcessTexture(TRTCCloudDef.TRTCVideoFrame srcFrame, TEAdapterImageStartPosition imageStartPosition, boolean isFrontCamera, boolean isEncoderMirror);

    /**
     * Status change
     */
    void notifyEffectStateChanged(ITEBeautyAdapter.AdapterEffectState effectState);

    /**
     * GLThread destroys resources
     */
    void onDestroy();

    /**
     * Device orientation set
     * @param imageStartPosition
     * @param isFrontCamera
     * @param currentDeviceDirection
     */
    void setImageOrientation(TEAdapterImageStartPosition imageStartPosition, boolean isFrontCamera, DeviceDirection currentDeviceDirection);

    /**
     * Set preferred resolution
     *
     * @deprecated
     */
    @Deprecated
    void setResolutionMode(TextureResolutionMode textureResolutionMode);
}
