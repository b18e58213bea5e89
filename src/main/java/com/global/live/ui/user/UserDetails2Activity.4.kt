package com.global.live.ui.user

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.global.base.HiyaBase
import com.global.base.json.account.MemberJson
import com.global.live.accont.AccountManager
import com.global.live.analytics.liveEvent
import com.global.live.app.R
import com.global.live.base.BaseActivity
import com.global.live.common.AppController
import com.global.live.ui.post.SlideHideCallback
import com.global.live.utils.ReportUtils
import com.global.live.utils.RtlUtils
import com.global.live.utils.UserDetailsStat
import com.global.live.widget.GLAlertDialog
import com.global.live.widget.bottomSheet.bottom.BaseSelectBottomSheet
import com.global.live.widget.bottomSheet.bottom.SelectBottomSheet
import com.global.resource.R as ResR
import org.json.JSONObject

class UserDetails2Activity : BaseActivity(), View.OnClickListener,SlideHideCallback {


    var isDress:Boolean?=null
    var memberJson: MemberJson?=null
    private var from:Int?=-1
    private val fragments= ArrayList<Fragment>()

    fun eventShowProfile(){
        val from_post_id=intent.getLongExtra("from_post_id",0)
        // Viewing your own profile logs "my_profile". Anyone else's logs "other_profile" with
        // extra peer fields.
        if(AccountManager.getInstance().isSelf(id)){
            // A missing from (null) counts as -1, so neither a null nor the default -1 sends a
            // show event.
            if((from?:-1)>0){
                val map= HashMap<String, Any?>()
                map["from"]=from
                // A null isDress counts as "normal".
                map["page_type"]=if(isDress==true) "virtual" else "normal"
                // Tab order is mirrored in right-to-left layouts
                val _position=if(RtlUtils.isRtl()) fragments.size-findViewById<ViewPager>(R.id.viewpager).currentItem-1 else findViewById<ViewPager>(R.id.viewpager).currentItem
                map["tab"] = when(_position){
                    0->"post"
                    1->"relation"
                    2->"track"
                    3->"sviphonor"
                    else->null
                }
                map["peer_complete"] = memberJson?.profile_rate
                // The extra defaults to 0 when absent, so only a real positive post id is
                // recorded.
                if(from_post_id>0L){
                    map["from_post_id"]=from_post_id
                }
                map["mood_id"]=memberJson?.feeling?.id
                liveEvent(this@UserDetails2Activity,
                    "show",
                    "my_profile",
                    map)
            }
        }else{
            if((from?:-1)>0){
                val map= HashMap<String, Any?>()
                map["from"]=from
                map["page_type"]=if(isDress==true) "virtual" else "normal"
                map["from_id"]=HiyaBase.getMid()
                map["app_name"]=memberJson?.app_name
                // An unknown or null relation code is sent as an empty string, while an unknown
                // tab is sent as null.
                map["relation"]= when(memberJson?.relation){
                    0->"normal"
                    1->"follow"
                    2->"follow-back"
                    3->"fans"
                    else->""
                }
                // Tab order is mirrored in right-to-left layouts
                val _position=if(RtlUtils.isRtl()) fragments.size-findViewById<ViewPager>(R.id.viewpager).currentItem-1 else findViewById<ViewPager>(R.id.viewpager).currentItem
                map["tab"] = when(_position){
                    0->"post"
                    1->"relation"
                    2->"track"
                    3->"sviphonor"
                    else->null
                }
                map["peer_complete"] = memberJson?.profile_rate
                map["peer_gender"] = memberJson?.gender
                map["peer_id"] = memberJson?.id
                if(from_post_id>0L){
                    map["from_post_id"]=from_post_id
                }
                map["mood_id"]=memberJson?.feeling?.id
                liveEvent(this@UserDetails2Activity,
                    "show",
                    "other_profile",
                    map)
            }
        }
    }

    fun eventProfileTab(position: Int) {
        // Mirrors the pager index in right-to-left layouts. With 4 fragments, RTL position 0 gives
        // p = 4 - 0 - 1 = 3, which is "sviphonor".
        val p=if (RtlUtils.isRtl()) fragments.size - position - 1 else position
        // No tab event is logged until the member data is loaded.
        if(memberJson!=null) {
            val map = HashMap<String, Any?>()
            map["tab"] = when (p) {
                0 -> "post"
                1 -> "relation"
                2 -> "track"
                3->"sviphonor"
                else -> null
            }
            liveEvent(this, "show", "profile_tab", map)
        }
    }

    private fun checkOnePerson(){
        // The "more" stat is logged even when memberJson is null, but the sheet then never opens.
        UserDetailsStat.stat("more",memberJson,isDress,this)
        memberJson?.let {member->
            val data = ArrayList<BaseSelectBottomSheet.OptionItem>()

            data.add(
                BaseSelectBottomSheet.OptionItem(AppController.instance?.getString(ResR.string.Report),
                    ResR.string.Report)
            )
            // A null is_blocked counts as not blocked, so Block is offered.
            if (member.is_blocked != true){
                data.add(
                    BaseSelectBottomSheet.OptionItem(AppController.instance?.getString(ResR.string.Block),
                        ResR.string.Block)
                )
            }else{
                data.add(
                    BaseSelectBottomSheet.OptionItem(AppController.instance?.getString(ResR.string.Unblock),
                        ResR.string.Unblock)
                )
            }

            val dialog = SelectBottomSheet(this, object : BaseSelectBottomSheet.OnSheetItemClickListener{
                override fun onSheetItemClicked(tag: Int, extra: JSONObject?) {

                    // Each option's tag is its label's string resource id, so tags compare against
                    // those ids.
                    if (tag == ResR.string.Block) {
                        GLAlertDialog.Builder(this@UserDetails2Activity)
                            .setMessage(ResR.string.If_you_block_someone_unfollow_each_other,
                                ResR.string.Block_this_user)
                            .setConfirm(ResR.string.ok) { view: View? -> onBlock() }
                            .show()
                        // Logged when the confirmation dialog opens, whether or not the user
                        // confirms.
                        UserDetailsStat.stat("more_block",memberJson,isDress,this@UserDetails2Activity)
                    } else if (tag == ResR.string.Unblock) {
                        // Unblock runs straight away, with no confirmation dialog.
                        unblock()
                    }  else if (tag == ResR.string.Report) {
                        ReportUtils.report(this@UserDetails2Activity, "user", null, id)
                        UserDetailsStat.stat("more_report",memberJson,isDress,this@UserDetails2Activity)

                    }
                }

            })
            dialog.addItems(data)
            dialog.showOption()

        }
    }


}
