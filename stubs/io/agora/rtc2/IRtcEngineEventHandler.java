// Stand-in for the Agora RTC engine (a native voice engine): only the speaker-volume record that the room code reads.
package io.agora.rtc2;

public abstract class IRtcEngineEventHandler {
    public static class AudioVolumeInfo {
        public int uid;
        public int volume;
    }
}
