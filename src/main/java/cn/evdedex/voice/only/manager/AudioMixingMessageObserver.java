/*
 * Callback that receives each state passed to AudioMixingMessageManger.notifyChanged.
 */
package cn.evdedex.voice.only.manager;

public interface AudioMixingMessageObserver {
	void OnAudioMixingState(int state);
}
