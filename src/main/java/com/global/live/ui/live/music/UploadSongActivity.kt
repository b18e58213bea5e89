package com.global.live.ui.live.music

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.text.TextUtils
import android.util.Base64
import android.widget.EditText
import android.widget.TextView
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.live.api.room.RoomApi
import com.global.live.base.BaseParent2Activity
import com.global.live.room.R
import com.global.live.utils.ToastUtil

/**
 * Song upload: the user picks a local audio file, gives its title and artist, and the file goes
 * to RoomApi.uploadSong (song_data carries the file's bytes in Base64; no lyrics are sent).
 */
class UploadSongActivity : BaseParent2Activity() {
    companion object {
        private const val REQUEST_PICK_AUDIO = 1001

        fun open(context: Context) {
            context.startActivity(Intent(context, UploadSongActivity::class.java))
        }
    }

    private var songUri: Uri? = null

    override fun getLayoutResId(): Int = R.layout.activity_upload_song

    override fun initView() {
        findViewById<TextView>(R.id.tv_upload_song_pick).setOnClickListener {
            val intent = Intent(Intent.ACTION_GET_CONTENT).setType("audio/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
            startActivityForResult(intent, REQUEST_PICK_AUDIO)
        }
        findViewById<TextView>(R.id.tv_upload_song_upload).setOnClickListener { upload() }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode != REQUEST_PICK_AUDIO || resultCode != Activity.RESULT_OK || uri == null) return
        songUri = uri
        val name = fileName(uri)
        findViewById<TextView>(R.id.tv_upload_song_pick).text = name ?: uri.toString()
        val etName = findViewById<EditText>(R.id.et_upload_song_name)
        if (etName.text.isNullOrEmpty() && name != null) {
            etName.setText(name.substringBeforeLast('.'))
        }
    }

    private fun fileName(uri: Uri): String? =
        contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment

    private fun upload() {
        val uri = songUri
        val name = findViewById<EditText>(R.id.et_upload_song_name).text.toString().trim()
        val author = findViewById<EditText>(R.id.et_upload_song_author).text.toString().trim()
        if (uri == null || TextUtils.isEmpty(name) || TextUtils.isEmpty(author)) {
            ToastUtil.showLENGTH_SHORT(R.string.upload_song_incomplete)
            return
        }
        val bytes = contentResolver.openInputStream(uri)?.use { it.readBytes() }
        if (bytes == null) {
            ToastUtil.showLENGTH_SHORT(R.string.upload_song_incomplete)
            return
        }
        RoomApi().uploadSong(name, author, Base64.encodeToString(bytes, Base64.NO_WRAP), null)
            .mainThread()
            .progressSubscribe({
                ToastUtil.showLENGTH_SHORT(R.string.upload_song_done)
                finish()
            }, this)
    }
}
