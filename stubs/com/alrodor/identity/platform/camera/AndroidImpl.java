// Stand-in for the identity/face-verification SDK's camera holder (device SDK, not served): the stand-in never opens a camera, so camera stays null.
package com.alrodor.identity.platform.camera;

import android.hardware.Camera;

@SuppressWarnings("deprecation")
public class AndroidImpl {
    private static final AndroidImpl INSTANCE = new AndroidImpl();

    private Camera camera;

    public static AndroidImpl getInstance() {
        return INSTANCE;
    }

    public Camera getCamera() {
        return camera;
    }

    public void stopCamera() {
        if (camera != null) camera.stopPreview();
    }

    public void closeCamera() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }
}
