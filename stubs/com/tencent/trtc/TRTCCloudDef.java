// Stand-in for the TRTC real-time audio/video engine's definitions (Tencent's native RTC engine, not served): the constants and parameter classes that the project uses; the numbers are this stand-in's own.
package com.tencent.trtc;

public class TRTCCloudDef {
    /**
     * TRTC itself numbers an anchor 20 and an audience member 21, not 1 and 2.
     */
    public static final int TRTCRoleAnchor = 1;
    public static final int TRTCRoleAudience = 2;

    /**
     * In TRTC itself the live scene is 1 and the audio call scene 2, the reverse of these.
     */
    public static final int TRTC_APP_SCENE_AUDIOCALL = 1;
    public static final int TRTC_APP_SCENE_LIVE = 2;

    public static final int TRTC_AUDIO_QUALITY_SPEECH = 1;
    public static final int TRTC_AUDIO_QUALITY_MUSIC = 2;

    public static final int TRTC_AUDIO_ROUTE_SPEAKER = 0;

    public static final int TRTC_QUALITY_Unknown = 0;
    public static final int TRTC_QUALITY_Excellent = 1;
    public static final int TRTC_QUALITY_Good = 2;
    public static final int TRTC_QUALITY_Poor = 3;
    public static final int TRTC_QUALITY_Bad = 4;
    public static final int TRTC_QUALITY_Vbad = 5;
    public static final int TRTC_QUALITY_Down = 6;

    public static final int TRTC_VIDEO_STREAM_TYPE_BIG = 0;
    public static final int TRTC_VIDEO_STREAM_TYPE_SMALL = 1;

    public static final int TRTC_VIDEO_RENDER_MODE_FILL = 0;
    public static final int TRTC_VIDEO_MIRROR_TYPE_ENABLE = 1;
    public static final int TRTC_VIDEO_MIRROR_TYPE_DISABLE = 2;

    public static final int TRTC_VIDEO_QOS_PREFERENCE_SMOOTH = 1;
    public static final int TRTC_VIDEO_QOS_PREFERENCE_CLEAR = 2;

    /**
     * TRTC itself numbers these two resolutions 110 and 112.
     */
    public static final int TRTC_VIDEO_RESOLUTION_960_540 = 1;
    public static final int TRTC_VIDEO_RESOLUTION_1280_720 = 2;
    public static final int TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT = 1;

    /** What enterRoom is given. */
    public static class TRTCParams {
        public int sdkAppId;
        public String userId;
        public String strRoomId;
        public String userSig;
        public int role = TRTCRoleAnchor;
    }

    public static class TRTCAudioRecordingParams {
        public String filePath;
    }

    /** One speaker's volume (0 to 100) and voice activity (1 when speaking). */
    public static class TRTCVolumeInfo {
        public String userId;
        public int volume;
        public int vad;
    }

    /** A user's network quality, one of the TRTC_QUALITY_ values. */
    public static class TRTCQuality {
        public String userId;
        public int quality;
    }

    public static class TRTCRenderParams {
        public int fillMode;
        public int mirrorType;
    }

    public static class TRTCNetworkQosParam {
        public int preference;
    }

    public static class TRTCVideoEncParam {
        public int videoResolution;
        public int videoResolutionMode;
        public int videoFps;
        public int videoBitrate;
        public int minVideoBitrate;
    }

    public static class TRTCTexture {
        public int textureId;
    }

    public static class TRTCVideoFrame {
        public TRTCTexture texture = new TRTCTexture();
        public int width;
        public int height;
        public int rotation;
    }
}
