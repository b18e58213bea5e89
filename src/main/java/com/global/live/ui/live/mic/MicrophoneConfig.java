/*
 * Plain holder of pixel sizes: every field starts at 0 and keeps whatever a setter gives it, so a
 * seat view reads only what its parent chose to fill. The dpN getters store nothing and convert on
 * each call through UIUtils.dpToPx, so they follow the display density.
 */
package com.global.live.ui.live.mic;

import com.global.live.utils.UIUtils;

/**
 * Sizes of one seat layout, in px: the parent view fills them from its seat width and each seat
 * view places its avatar, cover, mic-off icon, emoji, tags, score board and name by them. The dpN
 * getters are fixed spacings of the parent layouts.
 */
public class MicrophoneConfig {
    /**
     * The seat width the other sizes are worked out from; BossMicrophoneView, for one, sets each
     * of them as a fraction of it.
     */
    private int microphoneWidth;
    private int avatarWidth;
    private int avatarTop;
    private int avatarCoverWidth;
    private int avatarCoverTop;
    /**
     * videoTop and the three highValueTag sizes are not set by BossMicrophoneView and stay 0 for
     * that seat.
     */
    private int videoTop;
    private int micOffWidth;
    private int micOffTop;
    /**
     * Horizontal offset of the mic-off icon from the seat's start, paired with micOffTop for its
     * vertical place.
     */
    private int micOffStart;
    private int emojiViewWidth;
    private int emojiViewTop;
    /**
     * Measured from the seat's top and may exceed microphoneWidth: BossMicrophoneView sets it to
     * 1.05681 × width, which is 218 px for a 207 px seat.
     */
    private int scoreBoardTop;
    /**
     * For the boss seat this is 0.840909 × width, which is 174 px when the width is 207 px.
     */
    private int nameContainerTop;
    private int highValueTagWidth;
    private int highValueTagHeight;
    private int highValueTagTop;

    /**
     * Setters accept any int, zero and negatives included; the callers decide the values.
     */
    public int getMicrophoneWidth() { return microphoneWidth; }
    public void setMicrophoneWidth(int microphoneWidth) { this.microphoneWidth = microphoneWidth; }
    public int getAvatarWidth() { return avatarWidth; }
    public void setAvatarWidth(int avatarWidth) { this.avatarWidth = avatarWidth; }
    public int getAvatarTop() { return avatarTop; }
    public void setAvatarTop(int avatarTop) { this.avatarTop = avatarTop; }
    public int getAvatarCoverWidth() { return avatarCoverWidth; }
    public void setAvatarCoverWidth(int avatarCoverWidth) { this.avatarCoverWidth = avatarCoverWidth; }
    public int getAvatarCoverTop() { return avatarCoverTop; }
    public void setAvatarCoverTop(int avatarCoverTop) { this.avatarCoverTop = avatarCoverTop; }
    public int getVideoTop() { return videoTop; }
    public void setVideoTop(int videoTop) { this.videoTop = videoTop; }
    public int getMicOffWidth() { return micOffWidth; }
    public void setMicOffWidth(int micOffWidth) { this.micOffWidth = micOffWidth; }
    public int getMicOffTop() { return micOffTop; }
    public void setMicOffTop(int micOffTop) { this.micOffTop = micOffTop; }
    public int getMicOffStart() { return micOffStart; }
    public void setMicOffStart(int micOffStart) { this.micOffStart = micOffStart; }
    public int getEmojiViewWidth() { return emojiViewWidth; }
    public void setEmojiViewWidth(int emojiViewWidth) { this.emojiViewWidth = emojiViewWidth; }
    public int getEmojiViewTop() { return emojiViewTop; }
    public void setEmojiViewTop(int emojiViewTop) { this.emojiViewTop = emojiViewTop; }
    public int getScoreBoardTop() { return scoreBoardTop; }
    public void setScoreBoardTop(int scoreBoardTop) { this.scoreBoardTop = scoreBoardTop; }
    public int getNameContainerTop() { return nameContainerTop; }
    public void setNameContainerTop(int nameContainerTop) { this.nameContainerTop = nameContainerTop; }
    public int getHighValueTagWidth() { return highValueTagWidth; }
    public void setHighValueTagWidth(int highValueTagWidth) { this.highValueTagWidth = highValueTagWidth; }
    public int getHighValueTagHeight() { return highValueTagHeight; }
    public void setHighValueTagHeight(int highValueTagHeight) { this.highValueTagHeight = highValueTagHeight; }
    public int getHighValueTagTop() { return highValueTagTop; }
    public void setHighValueTagTop(int highValueTagTop) { this.highValueTagTop = highValueTagTop; }

    public int getDp3() { return UIUtils.dpToPx(3f); }
    public int getDp8() { return UIUtils.dpToPx(8f); }
    public int getDp9() { return UIUtils.dpToPx(9f); }
    public int getDp10() { return UIUtils.dpToPx(10f); }
    public int getDp17() { return UIUtils.dpToPx(17f); }
    public int getDp29() { return UIUtils.dpToPx(29f); }
    public int getDp32() { return UIUtils.dpToPx(32f); }
    /**
     * The same 69 dp as BossMicrophoneView's seat width.
     */
    public int getDp69() { return UIUtils.dpToPx(69f); }
    public int getDp108() { return UIUtils.dpToPx(108f); }
}
