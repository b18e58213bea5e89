/*
 * Filters a user's medal list down to the tags that should be displayed. getCampaignTags keeps
 * union medals (type 5) according to the room's union info. It keeps every other medal only when
 * the current account's live config flags it as an anchor, chat worker or host.
 * getGroupChatCampaignTags keeps every entry, and both methods preserve input order.
 */
package com.global.live.widget

import com.global.live.ui.live.net.json.LiveMedalJson
import com.global.base.json.live.UserInfoTagConfig
import com.global.live.ui.live.utils.LiveConfig
import java.util.ArrayList

object UserInfoTagManager {

    fun getCampaignTags(originList: ArrayList<LiveMedalJson>?, userInfoTagConfig: UserInfoTagConfig? = null): ArrayList<LiveMedalJson>? {
        // Null or empty input is returned as the same reference, so null stays null and an empty
        // list stays empty.
        return if(originList.isNullOrEmpty()) {
            return originList
        } else {
            val result = ArrayList<LiveMedalJson>(originList.size)
            originList.forEach { liveMedalJson ->
                //公会的勋章可从房间信息中取，直播员和陪聊员只有勋章图标
                if (liveMedalJson.type == 5) {
                    // Without room details every union medal passes. With room details, a medal
                    // passes only if the room's union has is_new == false and its union_id equals
                    // the medal's union_id.
                    if (userInfoTagConfig?.roomDetailJson != null) {
                        if(userInfoTagConfig.roomDetailJson?.union_info?.let {
                                it.is_new == false
                                && it.union_id == liveMedalJson.union_id
                            } == true){
                            result.add(liveMedalJson)
                        }
                    } else {
                        result.add(liveMedalJson)
                    }
                } else if (LiveConfig.getLiveConfig().is_wnp_anchor == true
                            || LiveConfig.getLiveConfig().is_chat_job == true
                            || LiveConfig.getLiveConfig().chatting_config?.is_host == true
                            || LiveConfig.getLiveConfig().chatting_config?.is_union_host == true) {//只有直播员或这陪聊员才有称号
                    // The four flags come from the viewer's own config, not from the medal. So
                    // within one call, either every non-union medal passes or none of them does.
                    result.add(liveMedalJson)
                }
            }
            result
        }
    }

    //公会的勋章不可从房间信息中取，则全显示
    fun getGroupChatCampaignTags(originList: ArrayList<LiveMedalJson>?): ArrayList<LiveMedalJson>? {
        // Unlike getCampaignTags, an empty list yields null here. A non-empty list yields a new
        // list holding the same elements.
        return if(originList.isNullOrEmpty()) {
            return null
        } else {
            val result = ArrayList<LiveMedalJson>()
            originList.forEach {
                result.add(it)
            }
            result
        }
    }




}
