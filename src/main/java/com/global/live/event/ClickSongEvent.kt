/*
 * Carries the non-null MusicJson of the song that was clicked.
 */
package com.global.live.event

import com.global.live.ui.live.music.MusicJson

class ClickSongEvent(val musicJson: MusicJson) {
}
