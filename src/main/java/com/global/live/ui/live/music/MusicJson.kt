package com.global.live.ui.live.music

import com.global.base.json.song.SongSearchItemJson

/**
 * A piece of music on the device that the room can play: its file, title, artist, md5 (the id the
 * room's play list knows it by) and length in ms; song is the room's KTV song it belongs to.
 */
class MusicJson(
    var fileUrl: String? = null,
    var name: String? = null,
    var author: String? = null,
    var musicMd5: String? = null,
    var time: Long = 0L,
    var song: SongSearchItemJson? = null,
) {
    /** Whether the upload screen has loaded the cover of this music. */
    var isLoadCover = false
    /** Whether this is the music that plays (or played last) in the room's list. */
    var isPlay = false
}
