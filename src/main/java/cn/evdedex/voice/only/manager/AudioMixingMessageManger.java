/*
 * Keeps one shared registry of observers and broadcasts an int audio mixing state to all of them.
 * addObserver wraps each observer in an AudioMixingMessageInfo entry, and removeObserver finds an
 * entry by observer reference. notifyChanged copies the list under the lock and calls the
 * observers outside it, so a callback can add or remove observers without disturbing the loop.
 * Every access to the list synchronizes on the list itself.
 */
package cn.evdedex.voice.only.manager;

import java.util.ArrayList;
import java.util.List;

public class AudioMixingMessageManger {
	
	private static AudioMixingMessageManger instance;
	private final List<AudioMixingMessageInfo> mAudioMixingMessageInfos = new ArrayList<>();
	
	private AudioMixingMessageManger() {
	}
	
	/**
	 * The first call creates the instance lazily; the method is synchronized so that concurrent
	 * first calls get the same instance.
	 */
	public static synchronized AudioMixingMessageManger getInstance() {
		if (instance == null) {
			instance = new AudioMixingMessageManger();
		}
		return instance;
	}
	
	public void addObserver(AudioMixingMessageObserver observer) {
        synchronized (mAudioMixingMessageInfos) {
            AudioMixingMessageInfo info = new AudioMixingMessageInfo();
            info.observer = observer;
            mAudioMixingMessageInfos.add(info);
        }
    }
	
	/**
	 * Only the entry object is a new wrapper, so matching uses observer identity; only the first
	 * match is removed, so an observer added twice needs two calls.
	 */
	public void removeObserver(AudioMixingMessageInfo info) {
		synchronized (mAudioMixingMessageInfos) {
			AudioMixingMessageInfo oldObserver = null;
			for (AudioMixingMessageInfo messageInfo : mAudioMixingMessageInfos) {
				if (messageInfo.observer == info.observer) {
					oldObserver = messageInfo;
					break;
				}
			}
			if (oldObserver != null) {
				mAudioMixingMessageInfos.remove(oldObserver);
			}
		}
	}
	
	public void clearObserver() {
        synchronized (mAudioMixingMessageInfos) {
            mAudioMixingMessageInfos.clear();
        }
    }
	
	public void notifyChanged(int state) {
		List<AudioMixingMessageInfo> infos;
		synchronized (mAudioMixingMessageInfos) {
			infos = new ArrayList<>(mAudioMixingMessageInfos);
		}
		for (AudioMixingMessageInfo messageInfo :
				infos) {
			// Observers removed after the copy was taken still get this state.
			messageInfo.observer.OnAudioMixingState(state);
		}
    }
}
