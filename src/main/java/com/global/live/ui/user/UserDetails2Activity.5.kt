package com.global.live.ui.user

import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.global.base.HiyaBase
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.json.account.MemberJson
import com.global.base.json.img.ImageJson
import com.global.base.utils.FastClickUtils
import com.global.base.utils.TBUtils
import com.global.live.accont.AccountManager
import com.global.live.analytics.liveEvent
import com.global.live.api.account.AccountApi
import com.global.live.app.R
import com.global.live.base.BaseActivity
import com.global.live.ui.chat.ChatProxy
import com.global.live.ui.mediabrowse.MediaBrowseActivity
import com.global.live.ui.post.PostCreateActivity
import com.global.live.ui.post.SlideHideCallback
import com.global.live.ui.user.sheet.ChooseMoodSheet
import com.global.live.ui.user.sheet.OtherMoodCareSheet
import com.global.live.ui.webview.SchemeUtils
import com.global.live.utils.LiveConfig
import com.global.live.utils.LiveRoomSwitchManager
import com.global.live.utils.OpenRoomUtils
import com.global.live.utils.SchemeURIWrapper
import com.global.live.utils.UserDetailsStat
import com.global.live.widget.GLAlertDialog
import com.global.live.widget.RtlImageView
import com.global.live.widget.UserGenderAndVipLayout2
import com.global.live.widget.bottomSheet.bottom.BaseSelectBottomSheet
import com.global.live.widget.bottomSheet.bottom.SelectBottomSheet
import com.global.live.widget.fillet.FilletConstraintLayout
import com.global.live.widget.fillet.FilletLinearLayout
import com.global.live.widget.pag.MyPAGView
import com.global.live.widget.user.AvatarExtView
import com.global.live.widget.user.AvatarView
import org.json.JSONObject

/**
 * All clicks on this page go through one onClick, which matches the clicked view against each
 * target in turn.
 */
class UserDetails2Activity : BaseActivity(),View.OnClickListener, SlideHideCallback {
    var id: Long = 0
    var memberJson: MemberJson? = null
    private var isDress: Boolean? = null
    private var isShow = false

    override fun onClick(v: View?) {
        // Every branch below reads memberJson, so clicks are ignored until the member has been
        // loaded.
        if (memberJson == null) return
        // Clicks are handled only when FastClickUtils.isFastClick() returns true; otherwise the
        // click is dropped without logging.
        if (FastClickUtils.isFastClick()) {
            if (v == findViewById<FilletLinearLayout>(R.id.fl_follow)) {
                // A null or 0 atted counts as not following and follows at once. Any other value
                // asks for confirmation, and onFollow runs only if the user confirms.
                if (memberJson?.atted == null || memberJson?.atted == 0) {
                    onFollow()
                } else {
                    GLAlertDialog.Builder(this@UserDetails2Activity)
                        .setMessage(com.global.resource.R.string.Unfollow_this_user)
                        .setConfirm(com.global.resource.R.string.Unfollow) {
                            onFollow()
                        }
                        .show()
                }
                // Logged on every click, whether or not the unfollow dialog is later confirmed.
                UserDetailsStat.stat("follow", memberJson, isDress, this)
            } else if (v == findViewById<FilletLinearLayout>(R.id.fl_chat)) {
                // The !! relies on the null check at the top of onClick.
                ChatProxy.open(this@UserDetails2Activity, memberJson!!)
                UserDetailsStat.stat("chat", memberJson, isDress, this)
            } else if (v == findViewById<FilletConstraintLayout>(R.id.fl_information)) {
                if (AccountManager.getInstance().isSelf(id)) {
                    EditInfoActivity_V2.open(this, "profile_page")
                } else {
                    checkOnePerson()
                }
                UserDetailsStat.stat("complete", memberJson, isDress, this)
            } else if (v == findViewById<View>(R.id.view_dress) || v == findViewById<RtlImageView>(R.id.ic_nav_edit) || v == findViewById<RtlImageView>(R.id.ic_nav_edit2)) {
                if (AccountManager.getInstance().isSelf(id)) {
                    UserBackGroundViewActivity.open(this, memberJson?.homepage_background)
                } else {
                    checkOnePerson()
                }
                UserDetailsStat.stat("complete", memberJson, isDress, this)
            } else if (v == findViewById<RtlImageView>(R.id.ic_arrow_left)) {
                // Goes through the dispatcher so any registered back callbacks still run.
                onBackPressedDispatcher.onBackPressed()
            } else if (v == findViewById<LinearLayout>(R.id.ll_user_id)) {
                // This local id shadows the activity's id. zyid is preferred over the numeric id,
                // and an empty string is copied when both are null.
                val id = memberJson?.zyid ?: memberJson?.id ?: ""
                TBUtils.copyTxt(id.toString(), com.global.resource.R.string.copied)
            } else if (v == findViewById<MyPAGView>(R.id.iv_lottie_liveroom)) {
                // A video room takes precedence. show_room is tried only when video is null: if
                // video exists but either id is null, nothing opens, because this let block still
                // yields a non-null Unit.
                memberJson?.video?.let {
                    val roomId = it.video_room_id
                    val sessionId = it.video_session_id
                    if (roomId != null && sessionId != null){
                        LiveRoomSwitchManager.openVideoRoom(
                            this@UserDetails2Activity,
                            roomId,
                            sessionId,
                            "user_space"
                        )
                    }

                } ?:let {
                    memberJson?.show_room?.let { show_room ->
                        val roomId = show_room.room_id
                        OpenRoomUtils.openRoom(this@UserDetails2Activity, roomId, "user_space")
                    }
                }

            } else if (v == findViewById<AvatarExtView>(R.id.wiv_cover)) {
                // The browser gets a single image. When avatar_urls is null, only the type and
                // rect are set.
                val listImage = ArrayList<ImageJson>()
                val imageJson = ImageJson()
                val rect = Rect()
                // Records where the inner avatar is currently visible on screen, taken from
                // avatarView rather than the outer AvatarExtView.
                findViewById<AvatarExtView>(R.id.wiv_cover).avatarView.getGlobalVisibleRect(rect)
                imageJson.type = 0
                val urls = memberJson?.avatar_urls
                if (urls != null) {
                    imageJson.raw_url = urls.origin
                    imageJson.down_url = urls.origin
                    imageJson.thumb_url = urls.lowResolution
                }
                imageJson.rect = rect
                listImage.add(imageJson)
                MediaBrowseActivity.open(this, listImage)
                UserDetailsStat.stat("head", memberJson, isDress, this)
            } else if (v == findViewById<AvatarView>(R.id.wiv_cover_cp)) {
                // This local id shadows the activity's id. A missing partner falls back to 0, and
                // the id > 0 check then skips the open.
                val id =
                    memberJson?.top_rl_info?.member?.id ?: 0L
              if (id>0){
                  open(this, id, 1, 0)
              }

            } else if (v == findViewById<ImageView>(R.id.iv_post_create)) {
                // Until isShow is true, this button calls showPublic(0) instead of opening the
                // post editor.
                if (isShow) {
                    PostCreateActivity.open(this, 0, null, "discover_own_my_sapce")
                } else {
                    showPublic(0)
                }
            } else if (v == findViewById<FilletLinearLayout>(R.id.fl_bottom_post)) {
                PostCreateActivity.open(this, 0, null, "discover_own_my_sapce")
                UserDetailsStat.stat("post", memberJson, isDress, this)
            } else if (v == findViewById<UserGenderAndVipLayout2>(R.id.userGenderAndVipLayout).wealthLevelView) {
                SchemeUtils.openActivityByUrl(
                    this,
                    LiveConfig.liveConfig.web_url_config?.level_url,
                )
            } else if (v == findViewById<UserGenderAndVipLayout2>(R.id.userGenderAndVipLayout).charmLevelView) {
                SchemeUtils.openActivityByUrl(
                    this,
                    LiveConfig.liveConfig.web_url_config?.charm_url,
                )
            } else if (v == findViewById<FilletLinearLayout>(R.id.fll_user_status2)) {
                if (AccountManager.getInstance().isSelf(id)) {
                    // With a state already set, the owner picks between changing and ending it.
                    // Without one, the mood picker opens directly.
                    if (memberJson?.feeling != null) {
                        //修改状态
                        val optionData = java.util.ArrayList<BaseSelectBottomSheet.OptionItem>()
                        optionData.add(
                            BaseSelectBottomSheet.OptionItem(
                                getString(com.global.resource.R.string.Change_State),
                                com.global.resource.R.string.Change_State
                            )
                        )
                        optionData.add(
                            BaseSelectBottomSheet.OptionItem(
                                getString(com.global.resource.R.string.End_State),
                                com.global.resource.R.string.End_State
                            )
                        )
                        // Each option's tag is its own string resource id, which is what
                        // onSheetItemClicked switches on.
                        val selectSheet = SelectBottomSheet(
                            this,
                            object : BaseSelectBottomSheet.OnSheetItemClickListener {
                                override fun onSheetItemClicked(tag: Int, extra: JSONObject?) {
                                    when (tag) {
                                        com.global.resource.R.string.Change_State -> {
                                            //重新设置mood
                                            ChooseMoodSheet(
                                                this@UserDetails2Activity,
                                                memberJson?.feeling,
                                                false,
                                                "mood_state_mypage",
                                                {
                                                    //更新
                                                    memberJson?.feeling = it
                                                    setFeeling()
                                                    // type distinguishes change, end and new in the
                                                    // state_update event.
                                                    var map =
                                                        HashMap<String, Any?>().apply {
                                                            put("type", "change")
                                                            put("from", "mood_state_mypage")
                                                            put("mood_id", it?.id)
                                                        }
                                                    liveEvent(
                                                        this@UserDetails2Activity,
                                                        "click",
                                                        "state_update",
                                                        map
                                                    )
                                                }).showOption()
                                        }
                                        com.global.resource.R.string.End_State -> {
                                            // Ending the state sends 0 to the server, and the
                                            // local feeling is cleared and redrawn only in the
                                            // success callback, so a failed request leaves the
                                            // page unchanged.
                                            AccountApi().setFeeling(0).mainThread().compose(
                                                bindUntilEvent()
                                            ).progressSubscribe({
                                                    //成功
                                                    memberJson?.feeling = null
                                                    setFeeling()
                                                    var map =
                                                        HashMap<String, Any?>().apply {
                                                            put("type", "end")
                                                            put("from", "mood_state_mypage")
                                                        }
                                                    liveEvent(
                                                        this@UserDetails2Activity,
                                                        "click",
                                                        "state_update",
                                                        map
                                                    )
                                                }, this@UserDetails2Activity)

                                        }
                                        else -> {}
                                    }

                                }

                            })
                        selectSheet.addItems(optionData)
                        selectSheet.showOption()
                    } else {
                        // The picker starts empty because no state is set yet; its callback stores
                        // the chosen mood and redraws.
                        ChooseMoodSheet(
                            this,
                            null,
                            false,
                            "mood_state_mypage",
                            {
                                memberJson?.feeling = it
                                setFeeling()
                                var map =
                                    HashMap<String, Any?>().apply {
                                        put("type", "new")
                                        put("from", "mood_state_mypage")
                                        put("mood_id", it?.id)
                                    }
                                liveEvent(
                                    this@UserDetails2Activity,
                                    "click",
                                    "state_update",
                                    map
                                )
                            }).showOption()
                    }
                } else {
                    //用户查看别人的页面
                    OtherMoodCareSheet(this, memberJson).showOption()
                }
                // This event is logged on every status click, before any sheet choice, with the
                // mood id as it was at the click, which is null when no state is set.
                var map =
                    HashMap<String, Any?>().apply {
                        put("mood_id", memberJson?.feeling?.id)
                        put("me_other", AccountManager.getInstance().isSelf(id))
                    }
                liveEvent(this, "click", "mypage_state", map)
            } else if (v == findViewById<View>(R.id.fl_cp_container2)){
                SchemeUtils.openActivityByUrl(this, memberJson?.relation_info?.link_url)
            }

            else if (v == findViewById<LinearLayout>(R.id.ll_medal_container) || v == findViewById<LinearLayout>(R.id.ll_medal_title)){
                val url = LiveConfig.liveConfig.new_medal_config?.url
                val base = HiyaBase
                // On another user's page the member id is added as other_info JSON. On the user's
                // own page the configured url is kept as is.
                val finalUrl = if (!base.isSelf(memberJson?.id)) {
                    SchemeURIWrapper.addQueryParameterDecodeValue(
                        url,
                        "other_info",
                        """{"otherMid":${memberJson?.id ?: memberJson}}"""
                    )
                } else {
                    url
                }
                // The from marker is added whether or not the page is the user's own.
                val newUrl = SchemeURIWrapper.addQueryParameterDecodeValue(
                    finalUrl,
                    "other_info",
                    """{"from":"medal_me"}"""
                )
                SchemeUtils.openActivityByUrl(this, newUrl)

            }
        }
    }

}
