// Stand-in for the Tencent Effect (xmagic) beauty engine (native effects engine, not served): applies no effect, so process hands back the texture it was given; the device is not graded and model files are accepted.
package com.tencent.xmagic;

import android.content.Context;

import com.tencent.xmagic.bean.TEImageOrientation;

public class XmagicApi {

    public interface OnXmagicPropertyErrorListener {
        void onXmagicPropertyError(String errorMsg, int code);
    }

    /** How capable the device is judged to be; 0 when not graded. */
    public enum DeviceLevel {
        NOT_GRADED(0);

        private final int value;

        DeviceLevel(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public XmagicApi(Context context, XmagicConstant.EffectMode effectMode, String resDir,
            OnXmagicPropertyErrorListener errorListener) {
    }

    public static DeviceLevel getDeviceLevel(Context context) {
        return DeviceLevel.NOT_GRADED;
    }

    /** Installs AI model files from a bundle folder into the resource folder; 0 is success. */
    public static int addAiModeFiles(String inputDir, String resDir) {
        return 0;
    }

    public int process(int textureId, int width, int height) {
        return textureId;
    }

    public void setImageOrientation(TEImageOrientation orientation) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
