package com.global.live.ui.user

import android.content.Context
import android.content.Intent
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.global.live.accont.AccountManager
import com.global.live.base.BaseActivity
import com.global.live.compose.ActivityTheme
import com.global.live.json.account.MemberJson
import com.global.live.ui.me.VoiceInfoActivity
import com.global.live.ui.user.compose.EditInfoLayout
import com.global.live.ui.user.viewmodel.EditInfoViewModel

/**
 * The edit-profile screen drawn in Compose (EditInfoLayout): shows the account's profile and
 * hands each field's edit to the screen that edits it.
 */
class EditInfoActivity_V2 : BaseActivity() {

    companion object {
        @JvmStatic
        @JvmOverloads
        fun open(context: Context, from: String? = null) {
            context.startActivity(Intent(context, EditInfoActivity_V2::class.java).putExtra("from", from))
        }
    }

    private val model: EditInfoViewModel by viewModels()

    override fun initView() {
        model.closeClick = { finish() }
        // The single-field editors live in the classic edit screen.
        val editFields: () -> Unit = { EditInfoActivity.open(this) }
        model.avatarClick = editFields
        model.usernameClick = editFields
        model.genderClick = editFields
        model.birthClick = editFields
        model.bioClick = editFields
        model.tageClick = editFields
        model.voiceClick = { VoiceInfoActivity.open(this) }
        setContent {
            ActivityTheme(this) {
                EditInfoLayout(model)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Read again on every return, so edits made in the editors show at once.
        setMember(AccountManager.getInstance().userInfo)
    }

    private fun setMember(member: MemberJson?) {
        member ?: return
        model.avaUrl.value = member.avatar_urls
        model.name.value = member.name
        model.gender.value = member.gender ?: 0
        model.birth.value = member.birth ?: 0L
        model.bio.value = member.sign ?: ""
        model.tags.value = member.impressions
        model.voiceInfo.value = member.voice_info
        model.voice.value = member.voice_info?.voice_url
    }
}
