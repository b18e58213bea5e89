package com.global.live.ui.live.music

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.global.live.base.BaseActivity
import com.global.live.compose.ActivityTheme
import com.global.live.compose.CommonTitle
import com.global.live.compose.paddingHorizontal
import com.global.live.compose.song.TitleText
import com.global.live.compose.song.UploadLayout
import com.global.live.viewmodel.UploadSongModel
import com.global.live.widget.SongUploadSuccessSheet
import com.global.resource.R

/**
 * The song upload screen (UploadLayout over UploadSongModel): picks a local audio file and an
 * optional lyrics file, and shows SongUploadSuccessSheet once the upload went through. Opened with
 * isTips, it shows only the upload's copyright notice.
 */
class UploadMusicActivity : BaseActivity() {
    companion object {
        /**
         * Request codes tell the two pickers' results apart in onActivityResult.
         */
        private const val REQUEST_PICK_AUDIO = 1001
        private const val REQUEST_PICK_LRC = 1002

        fun open(context: Context, isTips: Boolean = false) {
            context.startActivity(Intent(context, UploadMusicActivity::class.java).putExtra("is_tips", isTips))
        }
    }

    private lateinit var model: UploadSongModel

    override fun initView() {
        // Taken from ViewModelProvider, so the same model survives configuration changes of this
        // activity.
        model = ViewModelProvider(this)[UploadSongModel::class.java]
        // Callbacks are set before setContent, so they are in place before the UI can trigger
        // them.
        model.onOpenSongList = { pick("audio/*", REQUEST_PICK_AUDIO) }
        model.onUploaded = { SongUploadSuccessSheet(this).showOption() }
        // Read once here, so the screen chosen does not change while the activity lives.
        val isTips = intent.getBooleanExtra("is_tips", false)
        setContent {
            ActivityTheme(this) {
                if (isTips) {
                    Column(modifier = Modifier.background(Color.White).fillMaxSize()) {
                        CommonTitle(title = stringResource(R.string.Copyright_Protection_Notice))
                        Column(modifier = Modifier.paddingHorizontal(12.dp)) { TitleText() }
                    }
                } else {
                    // The lyrics picker accepts any file type.
                    UploadLayout { pick("*/*", REQUEST_PICK_LRC) }
                }
            }
        }
    }

    private fun pick(type: String, requestCode: Int) {
        // CATEGORY_OPENABLE limits results to URIs that can be opened as a stream.
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType(type).addCategory(Intent.CATEGORY_OPENABLE)
        startActivityForResult(intent, requestCode)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // A cancelled pick or a result without a URI is ignored.
        if (resultCode != Activity.RESULT_OK || uri == null) return
        val name = fileName(uri)
        if (requestCode == REQUEST_PICK_AUDIO) {
            // The title is the file name without its last extension, e.g. "song.mp3" gives "song";
            // a name with no dot stays whole, and only fileUrl and name are set.
            model.selectMusic(MusicJson(fileUrl = uri.toString(), name = name?.substringBeforeLast('.')))
        } else if (requestCode == REQUEST_PICK_LRC) {
            model.selectLrc(uri, name)
        }
    }

    private fun fileName(uri: Uri): String? =
        contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment
}
