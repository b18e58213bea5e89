// Stand-in for the TRTC engine's audio effect manager (Tencent's native RTC engine, not served): voice effects are accepted and change nothing; music plays nothing, but a start of a readable file reports onStart and its position follows the start and seek calls.
package com.tencent.liteav.audio;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class TXAudioEffectManager {

    public enum TXVoiceChangerType {
        TXLiveVoiceChangerType_0,
        TXLiveVoiceChangerType_1,
        TXLiveVoiceChangerType_2,
        TXLiveVoiceChangerType_3,
        TXLiveVoiceChangerType_9,
        TXLiveVoiceChangerType_10
    }

    public enum TXVoiceReverbType {
        TXLiveVoiceReverbType_0,
        TXLiveVoiceReverbType_1,
        TXLiveVoiceReverbType_8,
        TXLiveVoiceReverbType_9
    }

    public static class AudioMusicParam {
        public int id;
        public String path;
        public boolean publish;
        public long startTimeMS;
        public int loopCount;

        public AudioMusicParam(int id, String path) {
            this.id = id;
            this.path = path;
        }
    }

    public interface TXMusicPlayObserver {
        void onStart(int id, int errCode);

        void onPlayProgress(int id, long curPtsMS, long durationMS);

        void onComplete(int id, int errCode);
    }

    public interface TXMusicPreloadObserver {
        void onLoadProgress(int id, int progress);

        void onLoadError(int id, int errorCode);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<Integer, TXMusicPlayObserver> observers = new HashMap<>();
    private final Map<Integer, Long> positions = new HashMap<>();
    private TXMusicPreloadObserver preloadObserver;

    public void setVoiceReverbType(TXVoiceReverbType type) {
    }

    public void setVoiceChangerType(TXVoiceChangerType type) {
    }

    public void enableVoiceEarMonitor(boolean enable) {
    }

    public void setPreloadObserver(TXMusicPreloadObserver observer) {
        preloadObserver = observer;
    }

    public void setMusicObserver(int id, TXMusicPlayObserver observer) {
        if (observer == null) {
            observers.remove(id);
        } else {
            observers.put(id, observer);
        }
    }

    /** True when the file can be read; its observer then hears onStart on the main thread. */
    public boolean startPlayMusic(AudioMusicParam param) {
        if (param == null || param.path == null || !new File(param.path).canRead()) {
            return false;
        }
        final int id = param.id;
        positions.put(id, Math.max(0, param.startTimeMS));
        // Only onStart is ever posted here. TRTC reports onPlayProgress and onComplete as music
        // plays, but this stub never calls either of them.
        main.post(() -> {
            TXMusicPlayObserver observer = observers.get(id);
            if (observer != null) {
                observer.onStart(id, 0);
            }
        });
        return true;
    }

    public void stopPlayMusic(int id) {
        positions.remove(id);
    }

    public void pausePlayMusic(int id) {
    }

    public void resumePlayMusic(int id) {
    }

    public void seekMusicToPosInMS(int id, int pts) {
        if (positions.containsKey(id)) {
            positions.put(id, (long) Math.max(0, pts));
        }
    }

    public long getMusicCurrentPosInMS(int id) {
        Long position = positions.get(id);
        // The position never advances with time as it would in TRTC. It holds the start or last
        // seek value: for example, startTimeMS 1500 reads 1500 until a seek, and reads -1 once
        // stopPlayMusic removes it.
        return position == null ? -1 : position;
    }

    public void setMusicPublishVolume(int id, int volume) {
    }

    public void setMusicPlayoutVolume(int id, int volume) {
    }
}
