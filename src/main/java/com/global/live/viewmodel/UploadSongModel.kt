package com.global.live.viewmodel

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Base64
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.live.api.room.RoomApi
import com.global.live.room.R
import com.global.live.ui.live.music.MusicJson
import com.global.live.utils.ToastUtil
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * State of the song upload screen: the chosen local music (its file, title and artist), its
 * embedded cover, the chosen lyrics file; upload sends them to RoomApi.uploadSong (song_data and
 * lrc_data carry the files' bytes in Base64).
 */
class UploadSongModel(application: Application) : AndroidViewModel(application) {
    var musicJson by mutableStateOf<MusicJson?>(null)
    var lrcName by mutableStateOf<String?>(null)
    var coverBitmap by mutableStateOf<Bitmap?>(null)
    private var lrcUri: Uri? = null

    /** Set by the hosting screen: opens the picker of local music. */
    var onOpenSongList: (() -> Unit)? = null
    /** Set by the hosting screen: runs once the upload has gone through. */
    var onUploaded: (() -> Unit)? = null

    fun openSongList() {
        onOpenSongList?.invoke()
    }

    /** A new music replaces the old one, and its cover is loaded afresh. */
    fun selectMusic(music: MusicJson) {
        coverBitmap = null
        musicJson = music
    }

    fun selectLrc(uri: Uri, name: String?) {
        lrcUri = uri
        lrcName = name ?: uri.lastPathSegment
    }

    fun clearLrc() {
        lrcUri = null
        lrcName = null
    }

    /** Reads the picture embedded in the music at [fileUrl] off the main thread; none leaves the default cover. */
    fun loadCover(fileUrl: String) {
        Observable.fromCallable {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(getApplication(), Uri.parse(fileUrl))
                retriever.embeddedPicture?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
            } catch (e: Exception) {
                null
            } finally {
                retriever.release()
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bitmap ->
                if (musicJson?.fileUrl == fileUrl) coverBitmap = bitmap
            }, {})
    }

    fun upload() {
        val music = musicJson ?: return
        val resolver = getApplication<Application>().contentResolver
        // A file removed, or its access revoked, since it was chosen can't be read: it is asked for again.
        val song = try { music.fileUrl?.let { url -> resolver.openInputStream(Uri.parse(url))?.use { it.readBytes() } } } catch (e: Exception) { null }
        if (song == null) {
            ToastUtil.showLENGTH_SHORT(R.string.upload_song_incomplete)
            return
        }
        val lrc = try { lrcUri?.let { uri -> resolver.openInputStream(uri)?.use { it.readBytes() } } } catch (e: Exception) {
            ToastUtil.showLENGTH_SHORT(R.string.upload_song_incomplete)
            return
        }
        RoomApi().uploadSong(music.name, music.author, Base64.encodeToString(song, Base64.NO_WRAP),
            lrc?.let { Base64.encodeToString(it, Base64.NO_WRAP) })
            .mainThread()
            .progressSubscribe({
                onUploaded?.invoke()
            })
    }
}
