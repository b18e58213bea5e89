// Stand-in for the TRTC engine's device manager (Tencent's native RTC engine, not served): no camera here; switching is accepted.
package com.tencent.liteav.device;

public class TXDeviceManager {
    public int switchCamera(boolean frontCamera) {
        return 0;
    }
}
