// Stand-in for the TRTC real-time audio/video engine (Tencent's native RTC engine, not served): no audio, video or server here; entering a room answers onEnterRoom, leaving answers onExitRoom, connecting another room answers onConnectOtherRoom, all on the main thread; everything else is accepted and does nothing.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.json.JSONObject;

import java.util.concurrent.CopyOnWriteArrayList;

public class TRTCCloud {
    private static final String SDK_VERSION = "0.0.0.0";
    private static TRTCCloud instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<TRTCCloudListener> listeners = new CopyOnWriteArrayList<>();
    private final TXAudioEffectManager audioEffectManager = new TXAudioEffectManager();
    private final TXDeviceManager deviceManager = new TXDeviceManager();
    private boolean inRoom = false;

    protected TRTCCloud() {
    }

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud();
        }
        return instance;
    }

    public static String getSDKVersion() {
        return SDK_VERSION;
    }

    public void addListener(TRTCCloudListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(TRTCCloudListener listener) {
        listeners.remove(listener);
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        final long start = SystemClock.elapsedRealtime();
        main.post(() -> {
            inRoom = true;
            // TRTC passes onEnterRoom a negative error code when entry fails, but this stub always
            // reports success. It passes the time from the call to the posted task, raised to at
            // least 1 ms so it never reads as 0.
            long elapsed = Math.max(1, SystemClock.elapsedRealtime() - start);
            for (TRTCCloudListener listener : listeners) {
                listener.onEnterRoom(elapsed);
            }
        });
    }

    public void exitRoom() {
        main.post(() -> {
            if (!inRoom) return;
            inRoom = false;
            for (TRTCCloudListener listener : listeners) {
                listener.onExitRoom(0);
            }
        });
    }

    public void switchRole(int role) {
    }

    /** param: JSON with strRoomId and userId of the other room's anchor. */
    public void ConnectOtherRoom(String param) {
        String parsed = "";
        try {
            parsed = new JSONObject(param).optString("userId");
        } catch (Exception ignored) {
            // not JSON: no user id to report
        }
        final String userId = parsed;
        main.post(() -> {
            for (TRTCCloudListener listener : listeners) {
                listener.onConnectOtherRoom(userId, 0, "");
            }
        });
    }

    public void DisconnectOtherRoom() {
    }

    public TXAudioEffectManager getAudioEffectManager() {
        return audioEffectManager;
    }

    public TXDeviceManager getDeviceManager() {
        return deviceManager;
    }

    public void startLocalAudio(int quality) {
    }

    public void stopLocalAudio() {
    }

    public void muteLocalAudio(boolean mute) {
    }

    public void muteRemoteAudio(String userId, boolean mute) {
    }

    public void setAudioRoute(int route) {
    }

    public void setAudioCaptureVolume(int volume) {
    }

    public void setAudioPlayoutVolume(int volume) {
    }

    public void enableAudioVolumeEvaluation(int intervalMs, boolean enableVadDetection) {
    }

    /** No audio is captured here, so nothing can be recorded: answers an error code. */
    public int startAudioRecording(TRTCCloudDef.TRTCAudioRecordingParams params) {
        return -2;
    }

    public void stopAudioRecording() {
    }

    /** The room has no other members here: the message is accepted and reaches no one. */
    public boolean sendCustomCmdMsg(int cmdID, byte[] data, boolean reliable, boolean ordered) {
        return true;
    }

    public String callExperimentalAPI(String jsonStr) {
        return null;
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
    }

    public void stopLocalPreview() {
    }

    public void startRemoteView(String userId, int streamType, TXCloudVideoView view) {
    }

    public void stopRemoteView(String userId, int streamType) {
    }

    public void setLocalRenderParams(TRTCCloudDef.TRTCRenderParams params) {
    }

    public void setRemoteRenderParams(String userId, int streamType, TRTCCloudDef.TRTCRenderParams params) {
    }

    public void setNetworkQosParam(TRTCCloudDef.TRTCNetworkQosParam param) {
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
    }

    /**
     * Returns 0 for success, but no frames pass through this stub, so the listener is never
     * called. TRTC, by contrast, hands that listener each captured local frame.
     */
    public int setLocalVideoProcessListener(int pixelFormat, int bufferType, TRTCCloudListener.TRTCVideoFrameListener listener) {
        return 0;
    }
}
