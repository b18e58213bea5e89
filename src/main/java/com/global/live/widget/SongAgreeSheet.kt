package com.global.live.widget

import android.app.Activity
import com.global.live.utils.ToastUtil
import com.global.live.background.AppInstances
import com.global.live.ui.live.music.UploadMusicActivity
import com.global.live.utils.OpenActivity2Utils
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.resource.R
import kotlinx.android.synthetic.main.dialog_song_agree.view.*

//歌曲使用协议
class SongAgreeSheet(val activity: Activity, type: Int = 1, onClick: (() -> Unit)? = null) :
    BaseCenterSheet(activity) {

    init {
        when (type) {
            1 -> {
                tv_title.text = resources.getString(R.string.Copyright_Protection_Notice)
                tv_content.text = context.getString(R.string.Welcome_to_use_upload_function)
                tv_agree.text = resources.getString(R.string.I_agree_to_the_Copyright)
                // Tapping the agreement text only ever checks the box, never unchecks it, and also
                // opens the linked page.
                tv_agree.setOnClickListener {
                    iv_select.setImageResource(R.drawable.ic_song_btn_checked)
                    ll_agree.isSelected = true
                    dialog_confirm.isSelected = true
                    //打开平台声明
                    OpenActivity2Utils.openCopyRight(activity)
                }
            }

            2 -> {
                tv_title.text = resources.getString(R.string.Instructions_for_the)
                tv_content.text = resources.getString(R.string.Welcome_to_use_sing_function)
                tv_agree.text = resources.getString(R.string.I_agree_to_the_Instructions)
                tv_agree.setOnClickListener {
                    iv_select.setImageResource(R.drawable.ic_song_btn_checked)
                    ll_agree.isSelected = true
                    dialog_confirm.isSelected = true
                    //打开使用说明
                    OpenActivity2Utils.openSingUse(activity)
                }
            }
        }

        //选择框点击
        ll_agree.setOnClickListener {
            // Flips both flags at once so the confirm button's state keeps matching the checkbox.
            if (ll_agree.isSelected) {
                ll_agree.isSelected = false
                iv_select.setImageResource(R.drawable.ic_song_btn_uncheck)
                dialog_confirm.isSelected = false
            } else {
                iv_select.setImageResource(R.drawable.ic_song_btn_checked)
                ll_agree.isSelected = true
                dialog_confirm.isSelected = true
            }
        }


        //确认
        dialog_confirm.setOnClickListener {
            if (dialog_confirm.isSelected) {
                // The flag is only ever set to true here, and this class never reads it.
                if (type == 1) {
                    //标注同意
                    AppInstances.getCommonPreference().edit()
                        .putBoolean("key_is_show_song_agree", true)
                        .apply()
                    //打开歌曲上传 activity
                    UploadMusicActivity.open(activity)
                    dismiss()
                } else if (type == 2) {
                    AppInstances.getCommonPreference().edit()
                        .putBoolean("key_is_show_song_use_agree", true)
                        .apply()
                    // The caller's callback runs before the sheet is dismissed, and a null onClick
                    // just dismisses.
                    onClick?.invoke()
                    dismiss()
                }
            } else {
                // Confirming while unchecked shows a toast naming the agreement for the type and
                // leaves the sheet open.
                if (type == 1) {
                    ToastUtil.showLENGTH_SHORT(R.string.Please_agree_to_the_Copyright)
                } else if (type == 2) {
                    ToastUtil.showLENGTH_SHORT(R.string.Please_agree_to_the_Instructions)
                }
            }
        }
    }

    override fun getLayoutResId(): Int? {
        return com.global.live.room.R.layout.dialog_song_agree
    }
}
