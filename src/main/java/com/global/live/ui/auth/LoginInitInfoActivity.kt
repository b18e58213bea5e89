/*
 * Collects a nickname and an optional avatar, then saves them as the account's profile. initView
 * fills the name from the intent and, when a picture address was passed, asks for the storage
 * permission with a listener that holds that address. AvatarDownloadListener calls setAvatar once
 * the picture is on disk. On submit the avatar is uploaded first, and its image id goes to the
 * account update. Only a successful update saves the account and closes the screen.
 */
package com.global.live.ui.auth

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.example.upload.listener.UploadFinishCallback
import com.global.base.upload.Uploader
import com.global.live.R
import com.global.live.accont.AccountManager
import com.global.live.api.account.AccountApi
import com.global.live.base.BaseActivity
import com.global.live.media.LocalMedia
import com.global.live.ui.live.ext.mainThread
import com.global.live.utils.ToastUtil
import com.solvevio.permission.PermissionProxy
import java.io.File

/**
 * A new user's first profile step after sign-in: the sign-in account's picture (downloaded once
 * the storage permission is granted) becomes the avatar, and the nickname is set; both go to
 * AccountApi.accountUpdate.
 */
class LoginInitInfoActivity : BaseActivity() {
    /**
     * Null until setAvatar runs; while it is null, submit skips the upload and sends no avatar.
     */
    private var avatarPath: String? = null

    override fun getLayoutResId(): Int = R.layout.activity_login_init_info

    override fun initView() {
        // A missing name extra leaves the field empty, so submit asks the user to type one.
        findViewById<EditText>(R.id.et_name).setText(intent.getStringExtra("name"))
        findViewById<TextView>(R.id.tv_done).setOnClickListener { submit() }
        val avatar = intent.getStringExtra("avatar")
        // The permission request and the avatar step start only when the intent carries a
        // non-empty picture address.
        if (!avatar.isNullOrEmpty()) {
            PermissionProxy.with(this, AvatarPermissionListener(avatar, this))
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .start()
        }
    }

    /** Shows the local picture at [path] and keeps it for the upload. */
    fun setAvatar(path: String) {
        // Stored before the image is shown, so a submit right after this call already includes the
        // picture.
        avatarPath = path
        findViewById<ImageView>(R.id.iv_avatar).setImageURI(Uri.fromFile(File(path)))
    }

    private fun submit() {
        // Trimmed, so a name of only spaces counts as empty and is rejected below.
        val name = findViewById<EditText>(R.id.et_name).text.toString().trim()
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showLENGTH_SHORT(R.string.Required)
            return
        }
        val path = avatarPath
        // No picture downloaded yet, or none given: the profile is updated with the name alone.
        if (path == null) {
            update(name, null)
            return
        }
        val media = LocalMedia().apply { this.path = path }
        // The picture is uploaded first, because the account update takes an image id, not a file.
        Uploader("avatar").upload(listOf(media), "avatar", null, object : UploadFinishCallback {
            override fun onUploadFinished(videoIds: MutableList<Long>?, imgIds: MutableList<Long>?, medias: ArrayList<LocalMedia>?) {
                // The first uploaded image id becomes the avatar; if no ids come back, the update
                // goes on without one.
                update(name, imgIds?.firstOrNull())
            }

            override fun onUploadFailed(e: Throwable) {
                // A failed upload only toasts and the screen stays open, so the user can submit
                // again.
                ToastUtil.showLENGTH_SHORT(e)
            }
        })
    }

    private fun update(name: String, avatar: Long?) {
        // The name and the avatar id are sent; every other field is null.
        AccountApi().accountUpdate(null, name, null, avatar, null, null, null)
            .mainThread()
            .subscribe({
                // Saves the returned account under "init_info" before finishing, so later screens
                // see the new profile.
                AccountManager.getInstance().saveToPreference(it, "init_info")
                finish()
            }, { ToastUtil.showLENGTH_SHORT(it) })
    }

    companion object {
        fun open(context: Context, avatar: String?, name: String?) {
            context.startActivity(Intent(context, LoginInitInfoActivity::class.java)
                .putExtra("avatar", avatar).putExtra("name", name))
        }
    }
}
