package com.global.live.ui.live.agora;

import java.util.List;

/**
 * What the voice engine tells the room, and the volumes and effects it reads back from it.
 */
public interface OnLiveVoiceListener {

    void setAudioEffectPreset(Integer audioEffectPreset);

    void setWhineEffect(Integer type);

    void exitRoom();

    void meVoiceVolume(int volume);

    /** The ids of the members who speak now. */
    void stat(List<Long> mids);

    void setHasGain(int volume);

    int getHasGain();

    void setGain(int volume);

    int getGain();

    void setPlaybackSignal(int volume);

    int getPlaybackSignal();

    void onJoinChannelSuccess();

    void updateudioMixingState(int audioMixingState);

    void onRetry();
}
