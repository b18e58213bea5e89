/*
 * Wraps one AudioMixingMessageObserver as an entry in AudioMixingMessageManger's list.
 */
package cn.evdedex.voice.only.manager;

public class AudioMixingMessageInfo {
    AudioMixingMessageObserver observer;
}
