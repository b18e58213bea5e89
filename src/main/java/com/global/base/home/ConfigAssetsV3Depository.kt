package com.global.base.home

import com.global.base.json.live.FriendRoomTabJson
import com.global.base.json.live.TagJson

/**
 * The home v3 configuration that the home tabs read: the friends tab's sub-tabs, and the tag
 * shown for each recommend reason of a friend's room. Both stay null until the configuration
 * is loaded.
 */
object ConfigAssetsV3Depository {

    @JvmField
    var friendTabsV3: MutableList<FriendRoomTabJson>? = null

    @JvmField
    var friendFeedReasonTag: HashMap<Int, TagJson>? = null
}
